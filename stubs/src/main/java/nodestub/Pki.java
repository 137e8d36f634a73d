package nodestub;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Key material of the node stand-in: a self-signed CA that issues EC P-256 identities (certificates
 * signed SHA256withECDSA, subject O=org, CN=name), written as PKCS#8 / X.509 PEM.
 */
final class Pki {
    /** BouncyCastle, passed by instance: the SDK removes SunEC from the JVM's providers. */
    static final Provider BC = new BouncyCastleProvider();

    private static final String SIG_ALG = "SHA256withECDSA";

    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());

    private final Identity ca;

    Pki(String org) throws GeneralSecurityException {
        KeyPair pair = newKey();
        X500Name name = name(org, "ca." + org);
        ca = new Identity(pair.getPrivate(), build(name, pair, name, pair.getPrivate(), true, new GeneralName[0]));
    }

    Identity ca() {
        return ca;
    }

    /** Issues an identity signed by the CA; sans are DNS names, or IP addresses when they start with a digit. */
    Identity issue(String org, String cn, String... sans) throws GeneralSecurityException {
        GeneralName[] names = new GeneralName[sans.length];
        for (int i = 0; i < sans.length; i++) {
            boolean isIp = Character.isDigit(sans[i].charAt(0));
            names[i] = new GeneralName(isIp ? GeneralName.iPAddress : GeneralName.dNSName, sans[i]);
        }
        KeyPair pair = newKey();
        X509Certificate cert = build(name(org, cn), pair, X500Name.getInstance(ca.cert.getSubjectX500Principal().getEncoded()),
            ca.key, false, names);
        return new Identity(pair.getPrivate(), cert);
    }

    private static KeyPair newKey() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    private static X500Name name(String org, String cn) {
        return new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.O, org).addRDN(BCStyle.CN, cn).build();
    }

    private static X509Certificate build(X500Name subject, KeyPair pair, X500Name issuer, PrivateKey issuerKey,
            boolean isCa, GeneralName[] sans) throws GeneralSecurityException {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuer,
            BigInteger.valueOf(SERIAL.incrementAndGet()), new Date(now - 60_000L), new Date(now + 3650L * 86_400_000L),
            subject, pair.getPublic());
        try {
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(isCa));
            if (sans.length > 0) {
                builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(sans));
            }
            return new JcaX509CertificateConverter().setProvider(BC)
                .getCertificate(builder.build(new JcaContentSignerBuilder(SIG_ALG).setProvider(BC).build(issuerKey)));
        } catch (IOException | org.bouncycastle.operator.OperatorCreationException e) {
            throw new GeneralSecurityException("cannot build certificate", e);
        }
    }

    static byte[] pem(String type, byte[] der) {
        StringWriter out = new StringWriter();
        try (PemWriter writer = new PemWriter(out)) {
            writer.writeObject(new PemObject(type, der));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A private key and its certificate.
     */
    static final class Identity {
        final PrivateKey key;

        final X509Certificate cert;

        Identity(PrivateKey key, X509Certificate cert) {
            this.key = key;
            this.cert = cert;
        }

        byte[] keyPem() {
            return pem("PRIVATE KEY", key.getEncoded());
        }

        byte[] certPem() {
            try {
                return pem("CERTIFICATE", cert.getEncoded());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        byte[] sign(byte[] data) {
            try {
                Signature signer = Signature.getInstance(SIG_ALG, BC);
                signer.initSign(key);
                signer.update(data);
                return signer.sign();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
