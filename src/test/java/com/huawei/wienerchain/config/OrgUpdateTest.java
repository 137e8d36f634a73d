/*
 * Writes org-update YAML files, builds update transactions from them with ConfigRawMessage, and
 * unpacks the result. The layers are Transaction, TxPayload, VoteTxData with the update handler,
 * and the ConfigSet's list of org updates. A valid file with append, replace and remove entries
 * must give one update per entry, in file order, with cert bytes read from the named files. Files
 * with an unknown option or an incomplete append must fail with ConfigException, and a non-list
 * Orgs with SDKRuntimeException.
 */
package com.huawei.wienerchain.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder.TxRawMsg;
import com.huawei.wienerchain.message.build.ConfigRawMessage;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ConfigSet;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ConfigSet.OrgUpdate;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.security.Crypto;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ConfigRawMessage.buildUpdateOrgRawMessage on an org-update YAML file.
 */
public class OrgUpdateTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call writes a new temporary file and builds for chain c1, so cases in a loop never see
     * each other's YAML.
     */
    private TxRawMsg build(Crypto crypto, String yaml) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
        return new ConfigRawMessage(crypto).buildUpdateOrgRawMessage("c1", file.getAbsolutePath(),
                Function.identity());
    }

    @Test
    public void orgUpdateFromYaml() throws Exception {
        File dir = tmp.getRoot();
        String ca = TestCerts.write(dir, "ca");
        String admin = TestCerts.write(dir, "admin");
        String tls = TestCerts.write(dir, "tls");
        // org2 is appended with all three cert paths, org1 replaces only its TLS root cert, and
        // org3 is removed with no paths.
        TxRawMsg tx = build(TestCerts.crypto(dir), "Orgs:\n"
                + "  - {Option: append, Name: org2, RootPath: " + ca + ", AdminPath: " + admin + ", TlsPath: " + tls + "}\n"
                + "  - {Option: replace, Name: org1, TlsPath: " + tls + "}\n"
                + "  - {Option: remove, Name: org3}\n");

        TransactionOuterClass.Transaction t = TransactionOuterClass.Transaction.parseFrom(tx.msg.getPayload());
        // tx.hash must be SHA-256 of the transaction's payload bytes, not of the whole
        // transaction.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(t.getPayload().toByteArray()), tx.hash);
        TransactionOuterClass.TxPayload payload = TransactionOuterClass.TxPayload.parseFrom(t.getPayload());
        assertEquals("c1", payload.getHeader().getChainId());
        assertEquals(TransactionOuterClass.TxType.VOTE_TRANSACTION, payload.getHeader().getType());
        TransactionOuterClass.VoteTxData vote = TransactionOuterClass.VoteTxData.parseFrom(payload.getData());
        assertEquals("update", vote.getHandler());
        List<OrgUpdate> updates = ConfigSet.parseFrom(vote.getPayload()).getOrgUpdates().getOrgUpdateList();
        // One update per YAML entry, in the order written.
        assertEquals(3, updates.size());

        OrgUpdate append = updates.get(0);
        assertEquals(ConfigSet.Operation.OP_APPEND, append.getOperation());
        assertEquals("org2", append.getOrganization().getName());
        assertArrayEquals(TestCerts.read(ca), append.getOrganization().getRootCert().toByteArray());
        assertArrayEquals(TestCerts.read(admin), append.getOrganization().getAdminCert().toByteArray());
        assertArrayEquals(TestCerts.read(tls), append.getOrganization().getTLSRootCert().toByteArray());
        OrgUpdate replace = updates.get(1);
        assertEquals(ConfigSet.Operation.OP_REPLACE, replace.getOperation());
        assertArrayEquals(TestCerts.read(tls), replace.getOrganization().getTLSRootCert().toByteArray());
        // A replace carries only the certs the file gives; the root cert it did not name stays
        // empty.
        assertTrue(replace.getOrganization().getRootCert().isEmpty());
        assertEquals(ConfigSet.Operation.OP_REMOVE, updates.get(2).getOperation());
        assertEquals("org3", updates.get(2).getOrganization().getName());
    }

    @Test
    public void rejectsBadOrgFile() throws Exception {
        Crypto crypto = TestCerts.crypto(tmp.getRoot());
        String ca = TestCerts.write(tmp.getRoot(), "ca");
        // The cases are the unknown option rename, an append with root and admin paths but no
        // TlsPath, and the unknown option freeze.
        String[] bad = {
            "Orgs:\n  - {Option: rename, Name: org1, RootPath: " + ca + "}\n",
            "Orgs:\n  - {Option: append, Name: org2, RootPath: " + ca + ", AdminPath: " + ca + "}\n",
            "Orgs:\n  - {Option: freeze, Name: org1}\n",
        };
        for (String yaml : bad) {
            try {
                build(crypto, yaml);
                fail("accepted " + yaml);
            } catch (ConfigException e) {
                // expected
            }
        }
        // Orgs must be a list
        try {
            // A scalar where a list is expected fails with SDKRuntimeException naming the key, not
            // with ConfigException.
            build(crypto, "Orgs: org1\n");
            fail("accepted Orgs: org1");
        } catch (SDKRuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Orgs"));
        }
    }
}
