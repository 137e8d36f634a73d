/*
 * Runs the same commit-then-read round trip as the plain tests, over TLS. The rule is built with
 * tls set, so the node serves TLS and the config it writes points the client at its TLS files. The
 * test passes only if both the transaction send and the getMarble invoke succeed over that
 * channel.
 */
package nodestub;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static nodestub.NodeStandInRule.CHAIN;
import static nodestub.NodeStandInRule.CONTRACT;
import static nodestub.NodeStandInRule.NODE;
import static nodestub.NodeStandInRule.commit;
import static org.junit.Assert.assertEquals;

import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Submit and read back over mutual TLS, with the TLS files the node stand-in writes for client.tls.
 */
public class TlsJobTest {
    /**
     * true makes the node serve TLS and write the client TLS settings into the config before each
     * test.
     */
    @Rule
    public final NodeStandInRule stand = new NodeStandInRule(true);

    @Rule
    public final Timeout timeout = Timeout.seconds(60);

    @Test
    public void submitAndReadOverTls() throws Exception {
        // Built inside the test, since this class has no @Before; the path is valid once the rule
        // has run.
        SdkClient sdk = new SdkClient(stand.configPath());
        assertEquals(TxStatus.VALID, commit(sdk, "user1", "blue").getStatus());
        ContractRawMessage builder = sdk.getContractRawMessage();
        // The read-back uses the same TLS connection as the commit, and confirms the committed
        // value.
        byte[] value = ContractRawMessage.getResult(sdk.getWienerChainNode(NODE).getContractAction()
            .invoke(builder.buildInvokeRawMsg(CHAIN, CONTRACT, "getMarble", new String[] {"user1"})).get(20, SECONDS));
        assertEquals("blue", new String(value, UTF_8));
    }
}
