package com.huawei.wienerchain.security;

import com.google.common.hash.Hashing;
import com.huawei.wienerchain.exception.CryptoException;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.CertificateFactory;

/**
 * Identity of type ecdsa_with_sha256: SHA256withECDSA signatures and SHA-256 hashes.
 */
public class CryptoEcdsa extends CryptoX509 {

    /**
     * Hash with SHA-256.
     *
     * @param data the data
     * @return the hash
     */
    public static byte[] getHashSha256(byte[] data) {
        // Empty input still yields a full 32-byte SHA-256 digest. The static form lets callers
        // hash without building an instance.
        return Hashing.sha256().hashBytes(data).asBytes();
    }

    @Override
    public byte[] sign(byte[] data) throws CryptoException {
        // A certificate-only instance has no private key, and initSign then fails.
        try {
            // "BC" resolves only because CryptoX509 registers BouncyCastle in its static block
            // when the class loads.
            Signature signature = Signature.getInstance("SHA256withECDSA", "BC");
            signature.initSign(getPrivateKey());
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new CryptoException("sign error", e);
        }
    }

    @Override
    public byte[] getHash(byte[] data) {
        // This delegates to the static helper, so the instance and static paths always give the
        // same bytes.
        return getHashSha256(data);
    }

    @Override
    public CertificateFactory getCertificateFactory() throws CryptoException {
        try {
            return CertificateFactory.getInstance("X.509", "BC");
        } catch (GeneralSecurityException e) {
            throw new CryptoException("get certificate factory error", e);
        }
    }
}
