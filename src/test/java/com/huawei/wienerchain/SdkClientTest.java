/*
 * Exercises SdkClient against configs that writeConfig builds from a freshly generated EC key and
 * a self-signed certificate. It covers node lookup, signing of raw contract messages, identity
 * helpers, transaction hashes, and the check that the certificate's algorithm matches the
 * configured client type. writeConfig stores the key pair and both PEM strings in instance fields,
 * and the assertions compare against these, so each comparison refers to the most recent
 * writeConfig call. Signatures are checked independently with BouncyCastle, using the certificate
 * carried inside the signed message.
 */
package com.huawei.wienerchain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxHeader;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;
import com.huawei.wienerchain.security.CryptoX509;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SdkClientTest {
    static {
        // Registers BouncyCastle so that every getInstance call naming the "BC" provider resolves;
        // without it those calls throw NoSuchProviderException.
        Security.addProvider(new BouncyCastleProvider());
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaced on every writeConfig call, together with keyPem and certPem, so assertions must run
     * before the next call if they mean the earlier key.
     */
    private KeyPair keyPair;

    private String keyPem;

    private String certPem;

    @Test
    public void clientFindsConfiguredNodeAndSignsWithConfiguredKey() throws Exception {
        SdkClient sdk = new SdkClient(writeConfig("ecdsa_with_sha256", "secp256r1", "SHA256withECDSA"));
        // Only node-0.organization is listed in the YAML from writeConfig, so any other name, such
        // as node-1, must be rejected.
        HostInfo host = sdk.getWienerChainNode("node-0.organization").getHostInfo();
        assertEquals("127.0.0.1:13500", host.getHost() + ":" + host.getPort());
        assertThrows(InvalidParameterException.class, () -> sdk.getWienerChainNode("node-1"));

        ContractRawMessage builder = sdk.getContractRawMessage();
        RawMessage msg = builder.buildInvokeRawMsg("default", "c", "f", new String[] {"a"});
        // The signature carries the PEM cert text as UTF-8 bytes, exactly as written to user.crt.
        assertEquals(certPem, msg.getSignature().getCert().toStringUtf8());
        assertTrue(verify("SHA256withECDSA", msg));
        // The payload is the serialized Invocation, and its creator must show the org and id that
        // match O=org and CN=user of the default subject.
        Invocation signed = Invocation.parseFrom(msg.getPayload());
        assertEquals("org", signed.getHeader().getCreator().getOrg());
        assertEquals("user", signed.getHeader().getCreator().getId().toStringUtf8());
        // The programs build the Invocation themselves: it must be the one buildInvokeRawMsg signs.
        assertEquals(stripTime(signed), stripTime(builder.buildInvocation("default", "c", "f", new String[] {"a"})));
    }

    @Test
    public void identityHelpersAnswerFromConfiguredKeyAndCert() throws Exception {
        SdkClient sdk = new SdkClient(writeConfig("ecdsa_with_sha256", "secp256r1", "SHA256withECDSA"));
        assertEquals(keyPem, sdk.getPriKeyPem());
        assertEquals(certPem, sdk.getCertPem());
        assertEquals("org", sdk.getOrg());
        assertArrayEquals(keyPair.getPublic().getEncoded(), sdk.getPubKeyDer());
        // Writes a second key and a cert for O=other,CN=peer, so certPem and keyPair now hold
        // these. sdk was built from the first config and must still report org.
        writeConfig("ecdsa_with_sha256", "secp256r1", "SHA256withECDSA", "O=other,CN=peer");
        assertEquals("other", sdk.getOrgFromCert(certPem));
        assertArrayEquals(keyPair.getPublic().getEncoded(), sdk.getPubKeyDerFromCert(certPem));
        assertEquals("org", sdk.getOrg());

        // From platform 1.0 the tx hash is SHA-256 of the payload, before it SHA-256 of the whole tx.
        Transaction tx = tx("1.0");
        // Hex.toHexString gives lowercase hex, 64 characters for the 32-byte digest.
        assertEquals(Hex.toHexString(sha256(tx.getPayload().toByteArray())), sdk.getTxId(tx));
        Transaction old = tx("0.9");
        assertArrayEquals(sha256(old.toByteArray()), sdk.getTxHash(old));
    }

    @Test
    public void certAlgorithmOtherThanClientTypeIsRejected() throws Exception {
        // An ECDSA cert under an SM2 client type, and an SM2 cert under an ECDSA type, must both
        // fail construction with ConfigException.
        String ecdsaCert = writeConfig("sm2_with_sm3", "secp256r1", "SHA256withECDSA");
        assertThrows(ConfigException.class, () -> new SdkClient(ecdsaCert));
        String smCert = writeConfig("ecdsa_with_sha256", "sm2p256v1", "SM3withSM2");
        assertThrows(ConfigException.class, () -> new SdkClient(smCert));
    }

    @Test
    public void smTypesSignWithSm2AndHashWithSm3() throws Exception {
        // Both SM type names must behave alike: the signed message verifies with SM3withSM2, and
        // the public key DER equals the generated key's encoding.
        for (String type : new String[] {"sm2_with_sm3", "sm2_with_sm3_java"}) {
            SdkClient sdk = new SdkClient(writeConfig(type, "sm2p256v1", "SM3withSM2"));
            assertTrue(verify("SM3withSM2", sdk.getContractRawMessage().buildInvokeRawMsg("default", "c", "f",
                    new String[] {"a"})));
            assertArrayEquals(keyPair.getPublic().getEncoded(), sdk.getPubKeyDer());
            // SM3 test vector of GB/T 32905: "abc".
            assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
                    Hex.toHexString(CryptoX509.getCrypto(type, null, certPem.getBytes(StandardCharsets.UTF_8))
                            .getHash("abc".getBytes(StandardCharsets.UTF_8))));
        }
    }

    private String writeConfig(String type, String curve, String sigAlg) throws Exception {
        return writeConfig(type, curve, sigAlg, "O=org,CN=user");
    }

    /**
     * Writes a new key, a self-signed cert of the subject and a client YAML of the type; returns the
     * YAML path.
     */
    private String writeConfig(String type, String curve, String sigAlg, String subject) throws Exception {
        // Keys come from the BC provider so that both secp256r1 and sm2p256v1 are available by
        // name.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC", "BC");
        gen.initialize(new ECGenParameterSpec(curve));
        keyPair = gen.generateKeyPair();
        X500Name dn = new X500Name(subject);
        // Self-signed: the same name is issuer and subject, the serial is 1, and validity runs
        // from now for 86,400,000 ms, one day. The cert is signed with the given algorithm, so its
        // algorithm is the one the client type is checked against.
        byte[] cert = new JcaX509v3CertificateBuilder(dn, BigInteger.ONE, new Date(),
                new Date(System.currentTimeMillis() + 86_400_000L), dn, keyPair.getPublic())
                .build(new JcaContentSignerBuilder(sigAlg).setProvider("BC").build(keyPair.getPrivate()))
                .getEncoded();
        keyPem = pem("PRIVATE KEY", keyPair.getPrivate().getEncoded());
        certPem = pem("CERTIFICATE", cert);
        File key = write("user.key", keyPem);
        File crt = write("user.crt", certPem);
        return write("sdk.yaml", "client:\n  type: " + type + "\n  identity:\n    keyPath: " + key
                + "\n    certPath: " + crt + "\n  tls:\n    enable: false\n"
                + "nodes:\n  node-0.organization:\n    host: 127.0.0.1\n    port: 13500\n").getPath();
    }

    private File write(String name, String text) throws Exception {
        // Files go in the rule's temporary folder, which is removed after each test; writing the
        // same name again overwrites the earlier file.
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Encodes DER bytes as PEM text under the given label, the form written to the key and cert
     * files the YAML names.
     */
    private static String pem(String type, byte[] der) throws Exception {
        StringWriter out = new StringWriter();
        try (PemWriter writer = new PemWriter(out)) {
            writer.writeObject(new PemObject(type, der));
        }
        return out.toString();
    }

    /**
     * Checks the signature over the payload bytes with the public key of the cert embedded in the
     * message itself.
     */
    private boolean verify(String alg, RawMessage msg) throws Exception {
        Signature verifier = Signature.getInstance(alg, "BC");
        verifier.initVerify(CertificateFactory.getInstance("X.509", "BC").generateCertificate(
                new ByteArrayInputStream(msg.getSignature().getCert().toByteArray())));
        verifier.update(msg.getPayload().toByteArray());
        return verifier.verify(msg.getSignature().getSign().toByteArray());
    }

    /**
     * Timestamp and nonce differ between two builds of the same call, so both are cleared before
     * comparing.
     */
    private static Invocation stripTime(Invocation inv) {
        return inv.toBuilder().setHeader(inv.getHeader().toBuilder().clearTimestamp().clearNonce()).build();
    }

    /**
     * A transaction whose payload holds only a header version, which is enough for getTxId and
     * getTxHash to choose their hashing rule.
     */
    private static Transaction tx(String version) {
        TxPayload payload = TxPayload.newBuilder().setHeader(TxHeader.newBuilder().setVersion(version)).build();
        return Transaction.newBuilder().setPayload(payload.toByteString()).build();
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }
}
