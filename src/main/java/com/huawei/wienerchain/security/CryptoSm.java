/*
 * Implements the SM2 signing, SM3 hashing and certificate-factory hooks of CryptoX509. Signing and
 * the factory look up the BC provider by name, so it must be registered before they run; otherwise
 * getInstance throws, and the error surfaces as CryptoException.
 */
package com.huawei.wienerchain.security;

import com.huawei.wienerchain.exception.CryptoException;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.CertificateFactory;

import org.bouncycastle.crypto.digests.SM3Digest;

/**
 * Identity of type sm2_with_sm3: SM3withSM2 signatures (default user id) and SM3 hashes, through
 * BouncyCastle.
 */
public class CryptoSm extends CryptoX509 {

    @Override
    public byte[] sign(byte[] data) throws CryptoException {
        // A certificate-only instance has no private key, and initSign then fails.
        try {
            Signature signature = Signature.getInstance("SM3withSM2", "BC");
            signature.initSign(getPrivateKey());
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new CryptoException("sign error", e);
        }
    }

    @Override
    public byte[] getHash(byte[] data) {
        // Uses the BouncyCastle digest class directly, so hashing needs no registered provider and
        // throws no checked exception; null data fails at data.length.
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        // The buffer is sized from getDigestSize, which is 32 bytes for SM3.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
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
