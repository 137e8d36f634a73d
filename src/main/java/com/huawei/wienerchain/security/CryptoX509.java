/*
 * Builds signing identities and client TLS contexts from PEM keys and X.509 certificates.
 * getCrypto first parses the certificate with BouncyCastle and checks its signature algorithm
 * against the configured type. It then picks a concrete subclass, loads the optional private key
 * and the certificate bytes, and stores the subclass's certificate factory and the type. Each
 * instance keeps the key PEM, the parsed key and the certificate bytes, and its subject and
 * public-key queries parse the stored certificate again on each call. getSslContext uses no
 * instance state and builds a client context from a key, a certificate and trusted roots.
 */
package com.huawei.wienerchain.security;

import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;

import io.grpc.netty.GrpcSslContexts;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

/**
 * crypto tool box.
 */
public abstract class CryptoX509 implements Crypto {

    private static final String TYPE = "X.509";

    private static final String BC_PROVIDER_SHORT_NAME = "BC";

    private static final String SUN_EC_NAME = "SunEC";

    /**
     * Key parsed from priKey; stays null when getCrypto was given no key.
     */
    private PrivateKey privateKey;

    /**
     * Copy of the PEM bytes given to loadPrivateKey, returned as is by getPriKeyPem.
     */
    private byte[] priKey;

    /**
     * Copy of the certificate bytes; every subject and public-key query parses this again.
     */
    private byte[] certBytes;

    /**
     * Set only by getCrypto and read by getLdapName, so getCommonName and getOrg need an instance
     * built through getCrypto.
     */
    private CertificateFactory certificateFactory;

    private String type;

    static {
        // BouncyCastle takes the place of SunEC as the EC provider.
        Security.removeProvider(SUN_EC_NAME);
        // Runs once when the class loads, before any method, so every later lookup by the "BC"
        // name finds BouncyCastle; adding and removing providers changes the provider list for the
        // whole JVM.
        Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }

    /**
     * Maps the certificate's signature algorithm to the config spelling and compares it with type.
     * For example, SHA256WITHECDSA becomes ecdsa_with_sha256 and must equal type, while SM3WITHSM2
     * becomes sm2_with_sm3 and is accepted for type sm2_with_sm3_java as well. Any other
     * algorithm, or a non-X.509 certificate whose name falls back to "", raises CryptoException; a
     * mismatch raises ConfigException.
     */
    private static boolean checkCertSignAlgWithCfg(byte[] cert, String type)
    throws CryptoException, ConfigException
    {
        String normalizedAlgName;
        final ByteArrayInputStream certStream = new ByteArrayInputStream(cert);
        Certificate certificate;
        try {
            final CertificateFactory cfIns = CertificateFactory.getInstance(TYPE, BC_PROVIDER_SHORT_NAME);
            certificate = cfIns.generateCertificate(certStream);
        } catch (final CertificateException | NoSuchProviderException e) {
            throw new CryptoException("Get cert error", e);
        }

        final String algName = (certificate instanceof X509Certificate) ?
                ((X509Certificate)certificate).getSigAlgName() : "";
        switch (algName) {
            case "SHA256WITHECDSA":
                normalizedAlgName = "ecdsa_with_sha256";
                break;
            case "SM3WITHSM2":
                normalizedAlgName = "sm2_with_sm3";
                break;
            default:
                throw new CryptoException("Unknown certificate alg type");
        }
        // java国密算法对应证书算法为sm2_with_sm3，对应配置为sm2_with_sm3_java
        String normalizedType = type;
        if ("sm2_with_sm3_java".equals(type)) {
            normalizedType = "sm2_with_sm3";
        }

        if (!normalizedAlgName.equals(normalizedType))
        {
            throw new ConfigException("The sign algorithm of cert is "+normalizedAlgName +
                    ", not consistent with sign algorithm"+normalizedType + "in config");
        }
        return normalizedAlgName.equals(normalizedType);
    }

    /**
     * The certificate check runs before the type switch, so an unknown type such as "rsa" with an
     * ECDSA certificate already fails in the comparison with ConfigException. key may be null,
     * giving an instance whose getPrivateKey returns null; cert is required. The certificate
     * factory comes from the chosen subclass and is stored for later subject lookups.
     */
    public static Crypto getCrypto(String type, byte[] key, byte[] cert)
    throws CryptoException, ConfigException
    {
        if (!checkCertSignAlgWithCfg(cert, type)) {
            throw new ConfigException("The sign algorithm of cert is not consistent with sign algorithm in config");
        }
        CryptoX509 crypto;
        switch (type) {
            case "ecdsa_with_sha256":
                crypto = new CryptoEcdsa();
                break;
            case "sm2_with_sm3":
                crypto = new CryptoSm();
                break;
            case "sm2_with_sm3_java":
                crypto = new CryptoSmJava();
                break;
            default:
                throw new ConfigException("Client ssl type not support!");
        }
        if (key != null ) {
            crypto.loadPrivateKey(key);
        }
        crypto.loadPublicKey(cert);
        crypto.setCertificateFactory(crypto.getCertificateFactory());
        crypto.setType(type);
        return crypto;
    }

    /**
     * Builds a client-side TLS context on the OpenSSL provider in the form gRPC expects. The
     * private key and the certificate form the client's own chain of one certificate, and each
     * entry of roots becomes a trusted certificate. Any root or client certificate that is not
     * X.509 aborts with CryptoException, and parsing and key errors are wrapped in CryptoException
     * too.
     */
    public static SslContext getSslContext(byte[] key, byte[] certificate, byte[][] roots) throws CryptoException {
        final SslContextBuilder builder = GrpcSslContexts.configure(SslContextBuilder.forClient(), SslProvider.OPENSSL);

        try {
            final CertificateFactory certFactory = CertificateFactory.getInstance(TYPE, BC_PROVIDER_SHORT_NAME);
            final PrivateKey sslPriKey = parsePrivateKey(key);
            final ByteArrayInputStream certStream = new ByteArrayInputStream(certificate);
            Certificate sslCert = certFactory.generateCertificate(certStream);
            if (!(sslCert instanceof X509Certificate)) {
                throw new CryptoException("the certificate is not X.509 certificate");
            }
            builder.keyManager(sslPriKey, new X509Certificate[]{(X509Certificate)sslCert});

            final int len = roots.length;
            final X509Certificate[] certificates = new X509Certificate[len];

            for (int i = 0; i < len; i++) {
                final ByteArrayInputStream rootStream = new ByteArrayInputStream(roots[i]);
                Certificate cert = certFactory.generateCertificate(rootStream);
                if (!(cert instanceof X509Certificate)) {
                    throw new CryptoException("the cert is not X509Certificate");
                }
                certificates[i] = (X509Certificate) cert;
            }

            builder.trustManager(certificates);

            return builder.build();
        } catch (final CertificateException | NoSuchProviderException | NoSuchAlgorithmException
            | InvalidKeySpecException| IOException e) {
            throw new CryptoException("Get SslContext error", e);
        }
    }

    /**
     * Stores the copy before parsing, so if parsing fails priKey already holds the new bytes while
     * privateKey keeps its previous value.
     */
    @Override
    public void loadPrivateKey(byte[] keyBytes) throws CryptoException {
        this.priKey = new byte[keyBytes.length];
        System.arraycopy(keyBytes, 0, this.priKey, 0, keyBytes.length);

        try {
            this.privateKey = parsePrivateKey(keyBytes);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IOException e) {
            throw new CryptoException("load private key error", e);
        }
    }

    /**
     * Reads only the first PEM block and treats its content as PKCS#8; the ECDSA key factory is
     * used whatever the configured type, including the SM2 ones.
     */
    private static PrivateKey parsePrivateKey(byte[] keyBytes)
        throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        final PemReader pemReader = new PemReader(new StringReader(new String(keyBytes, StandardCharsets.UTF_8)));
        final PemObject pemObj = pemReader.readPemObject();
        final KeyFactory keyFactory = KeyFactory.getInstance("ECDSA");
        return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(pemObj.getContent()));
    }

    /**
     * Only copies the bytes and parses nothing, so a malformed certificate passed here surfaces
     * later in the queries that parse it.
     */
    @Override
    public void loadPublicKey(byte[] certificate) {
        this.certBytes = new byte[certificate.length];
        System.arraycopy(certificate, 0, this.certBytes, 0, certificate.length);
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public byte[] getCertificate() { return this.certBytes; }

    /**
     * Supplied by each subclass; getCrypto stores its result once, while getPubKeyDer asks for a
     * factory again on each call.
     */
    public abstract CertificateFactory getCertificateFactory() throws CryptoException;

    private void setCertificateFactory(CertificateFactory certificateFactory) {
        this.certificateFactory = certificateFactory;
    }

    /**
     * Returns the first CN in getRdns order, which LdapName lists from the rightmost RDN of the DN
     * string; for a subject "CN=node1,O=org1" this gives "node1". Returns "" when the subject has
     * no CN.
     */
    @Override
    public String getCommonName() throws CryptoException {
        LdapName ldapDn = getLdapName();
        for(Rdn rdn: ldapDn.getRdns()) {
            if("CN".equals(rdn.getType())) {
                return rdn.getValue().toString();
            }
        }
        return "";
    }

    /**
     * Same scan as getCommonName but for the O attribute; with "CN=node1,O=org1" it returns
     * "org1", and "" when the attribute is absent.
     */
    @Override
    public String getOrg() throws CryptoException {
        LdapName ldapDn = getLdapName();
        for(Rdn rdn: ldapDn.getRdns()) {
            if("O".equals(rdn.getType())) {
                return rdn.getValue().toString();
            }
        }
        return "";
    }

    @Override
    public String getType(){ return this.type; }

    public PrivateKey getPrivateKey() { return this.privateKey; }

    @Override
    public byte[] getPriKeyPem() throws CryptoException {
        return this.priKey;
    }

    @Override
    public byte[] getCertPem() throws CryptoException {
        return this.certBytes;
    }

    /**
     * Parses the stored certificate on every call and returns the public key's default encoding,
     * which for public keys is the DER SubjectPublicKeyInfo.
     */
    @Override
    public byte[] getPubKeyDer() throws CryptoException {
        try {
            return getCertificateFactory().generateCertificate(new ByteArrayInputStream(certBytes))
                    .getPublicKey().getEncoded();
        } catch (CertificateException e) {
            throw new CryptoException("get public key error", e);
        }
    }

    /**
     * Rebuilds the subject DN from the stored bytes through the factory set by getCrypto. A DN
     * string that LdapName cannot parse is rethrown as CryptoException.
     */
    private LdapName getLdapName() throws CryptoException {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(certBytes);
            Certificate certTmp = certificateFactory.generateCertificate(byteArrayInputStream);
            if (!(certTmp instanceof X509Certificate)) {
                throw new CryptoException("the cert is not X509Certificate");
            }
            X509Certificate certificate = (X509Certificate)certTmp;
            String dn = certificate.getSubjectDN().getName();
            return new LdapName(dn);
        } catch (final CertificateException | InvalidNameException e) {
            throw new CryptoException("get Ldap name exception", e);
        }
    }
}
