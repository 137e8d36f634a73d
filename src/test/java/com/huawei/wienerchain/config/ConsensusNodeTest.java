/*
 * Builds an add-voter consensus configuration transaction from a node description file, then
 * unpacks it layer by layer to check that each consenter field came from the file. The file names
 * two cert files written by TestCerts, and the builder signs with TestCerts.crypto over the same
 * temporary folder. The same builder is then given a command for a different node, which shows
 * that the name in the file must match the node the command names.
 */
package com.huawei.wienerchain.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.message.Builder.TxRawMsg;
import com.huawei.wienerchain.message.build.ConsensusConfigCommand;
import com.huawei.wienerchain.message.build.ConsensusRawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.consensus.Config;
import com.huawei.wienerchain.proto.consensus.Consensus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ConsensusRawMessage.buildConfChangeRawMessage, which reads a consensus-node file through
 * ConsensusNodeConfig.createConsenterConfig.
 */
public class ConsensusNodeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void addVoterFromNodeFile() throws Exception {
        File dir = tmp.getRoot();
        String ree = TestCerts.write(dir, "ree");
        String tee = TestCerts.write(dir, "tee");
        File file = tmp.newFile();
        // The YAML keys map to Consenter fields: name, org, addr to host, port, req_port and
        // rest_port to the request and REST ports. ree_cert and tee_cert are paths, and the bytes
        // of those files are embedded.
        Files.write(file.toPath(), ("name: node-3\norg: org1\naddr: 127.0.0.1\nport: 12000\nreq_port: 12001\n"
                + "rest_port: 12002\nree_cert: " + ree + "\ntee_cert: " + tee + "\n").getBytes(StandardCharsets.UTF_8));
        ConsensusRawMessage builder = new ConsensusRawMessage(TestCerts.crypto(dir));

        TxRawMsg tx = builder.buildConfChangeRawMessage("add", "c1", file.getAbsolutePath(),
                new ConsensusConfigCommand("add", "voter", "vote", "node-3"));
        // The signed message payload is a Transaction, whose payload is a TxPayload, whose data is
        // VoteTxData, whose payload is the ConfigChange; each layer must be parsed in this order.
        TransactionOuterClass.TxPayload payload = TransactionOuterClass.TxPayload.parseFrom(
                TransactionOuterClass.Transaction.parseFrom(tx.msg.getPayload()).getPayload());
        TransactionOuterClass.VoteTxData vote = TransactionOuterClass.VoteTxData.parseFrom(payload.getData());
        assertEquals("consensus_vote", vote.getHandler());
        Consensus.ConfigChange change = Consensus.ConfigChange.parseFrom(vote.getPayload());
        assertEquals(Config.ConfOp.AddVoter, change.getOp());
        Config.Consenter node = change.getConsenter();
        assertEquals("node-3 org1 127.0.0.1 12000 12001 12002", String.join(" ", node.getName(), node.getOrg(),
                node.getHost(), "" + node.getPort(), "" + node.getReqPort(), "" + node.getRestPort()));
        assertArrayEquals(TestCerts.read(ree), node.getReeCert().toByteArray());
        assertArrayEquals(TestCerts.read(tee), node.getTeeCert().toByteArray());

        // the file must describe the node the command names
        try {
            // Same file, but the command now names node-4; the mismatch must raise
            // ConfigException.
            builder.buildConfChangeRawMessage("add", "c1", file.getAbsolutePath(),
                    new ConsensusConfigCommand("add", "voter", "vote", "node-4"));
            fail("accepted the file of node-3 for node-4");
        } catch (ConfigException e) {
            // expected
        }
    }
}
