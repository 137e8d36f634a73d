package com.huawei.wienerchain.security;

import com.huawei.wienerchain.exception.CryptoException;

/**
 * Client identity: private key and certificate, and the sign and hash algorithms of its type.
 */
public interface Crypto {
    /**
     * Load the private key.
     *
     * @param pemKey PEM PKCS#8 private key
     * @throws CryptoException the key cannot be parsed
     */
    void loadPrivateKey(byte[] pemKey) throws CryptoException;

    /**
     * Load the certificate.
     *
     * @param cert PEM X.509 certificate
     */
    void loadPublicKey(byte[] cert);

    /**
     * Sets the identity type that getType returns. The sign and hash algorithms follow this type.
     */
    void setType(String type);

    /**
     * Get the identity type, for example "ecdsa_with_sha256".
     *
     * @return the type
     */
    String getType();

    /**
     * Get the certificate bytes as loaded.
     *
     * @return the certificate
     */
    byte[] getCertificate();

    /**
     * Get the common name of the certificate subject.
     *
     * @return the common name
     * @throws CryptoException the certificate cannot be parsed
     */
    String getCommonName() throws CryptoException;

    /**
     * Get the organization of the certificate subject.
     *
     * @return the organization
     * @throws CryptoException the certificate cannot be parsed
     */
    String getOrg() throws CryptoException;

    /**
     * Gives the loaded private key in PEM form, so the caller then holds the key material.
     */
    byte[] getPriKeyPem() throws CryptoException;

    /**
     * Gives the certificate as PEM, unlike getCertificate, which returns the bytes as loaded.
     */
    byte[] getCertPem() throws CryptoException;

    /**
     * Sign the data with the private key, hashing it first.
     *
     * @param data the data
     * @return the signature
     * @throws CryptoException no private key, or signing failed
     */
    byte[] sign(byte[] data) throws CryptoException;

    /**
     * Hash the data with the hash algorithm of the identity type.
     *
     * @param data the data
     * @return the hash
     */
    byte[] getHash(byte[] data);

    /**
     * Get the public key of the certificate.
     *
     * @return DER encoded SubjectPublicKeyInfo
     * @throws CryptoException the certificate cannot be parsed
     */
    byte[] getPubKeyDer() throws CryptoException;
}
