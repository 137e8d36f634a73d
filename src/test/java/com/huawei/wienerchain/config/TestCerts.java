/*
 * Creates throwaway signing material for tests. `write` generates a P-256 EC key pair and a
 * self-signed X.509 certificate, then stores both as PEM text through `pem` and returns the
 * certificate's absolute path. `crypto` writes a pair named "user" and reads the two files back
 * into `CryptoX509.getCrypto`, so a test gets a ready signing identity from a single directory.
 */
package com.huawei.wienerchain.config;

import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.security.CryptoX509;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;

/**
 * Test certificates: a self-signed ECDSA P-256 certificate (O=org1, CN=name) and its PKCS#8 key,
 * written as PEM files name.crt and name.key.
 */
final class TestCerts {
    /**
     * No instances; every member is static.
     */
    private TestCerts() {
    }

    /** Writes name.crt and name.key into dir and returns the absolute certificate path. */
    static String write(File dir, String name) throws Exception {
        // The provider object is handed straight to `getInstance` and to the signer builder, so
        // nothing has to be registered in `java.security.Security`.
        BouncyCastleProvider bc = new BouncyCastleProvider();
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC", bc);
        gen.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair kp = gen.generateKeyPair();
        // The same name is used as subject and issuer below, which makes the certificate
        // self-signed.
        X500Name subject = new X500Name("O=org1,CN=" + name);
        long now = System.currentTimeMillis();
        // The serial number is the current time in milliseconds. Validity runs from 60000 ms (one
        // minute) before now to 86400000 ms (one day) after, so a certificate checked right after
        // creation is inside its window even if clocks differ slightly.
        byte[] cert = new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now), new Date(now - 60000L),
                new Date(now + 86400000L), subject, kp.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").setProvider(bc).build(kp.getPrivate()))
                .getEncoded();
        // `getEncoded` on an EC private key gives PKCS#8 DER, which matches the "PRIVATE KEY" PEM
        // label.
        pem(new File(dir, name + ".key"), "PRIVATE KEY", kp.getPrivate().getEncoded());
        return pem(new File(dir, name + ".crt"), "CERTIFICATE", cert);
    }

    /** An ecdsa_with_sha256 identity loaded through CryptoX509, as ClientConfig loads one. */
    static Crypto crypto(File dir) throws Exception {
        // Only the certificate path is returned, so the key file is found again by its fixed name
        // "user.key" in the same directory.
        String cert = write(dir, "user");
        return CryptoX509.getCrypto("ecdsa_with_sha256", Files.readAllBytes(new File(dir, "user.key").toPath()),
                Files.readAllBytes(new File(cert).toPath()));
    }

    static byte[] read(String path) throws Exception {
        return Files.readAllBytes(new File(path).toPath());
    }

    /**
     * The MIME encoder breaks the Base64 text into 64-character lines joined by a bare "\n" and
     * adds no final separator, which is why "\n" is written before the END line.
     */
    private static String pem(File file, String type, byte[] der) throws Exception {
        String text = "-----BEGIN " + type + "-----\n"
                + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(der)
                + "\n-----END " + type + "-----\n";
        // Headers and Base64 are pure ASCII, so US-ASCII encodes every character.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return file.getAbsolutePath();
    }
}
