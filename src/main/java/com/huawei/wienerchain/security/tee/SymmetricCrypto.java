/*
 * Holds one AES key for authenticated encryption with AES-GCM and for export. The key comes from
 * generateKey, from a raw key file read by loadSecretKey, or from the caller, and is passed to the
 * constructor; saveSecretKey writes the same raw bytes back. encrypt and decrypt share a framed
 * layout of IV length, IV, and ciphertext with its tag. setPubKey must be called before
 * getRsaDecryptedSecretKey, which encrypts the raw AES key under that RSA public key.
 */
package com.huawei.wienerchain.security.tee;

import com.huawei.wienerchain.exception.CryptoException;

import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

public class SymmetricCrypto {
    private final SecretKey secretKey;

    private static final String KEY_ALGORITHM = "AES";

    private static final String AES_CIPHER_ALGORITHM = "AES/GCM/NoPadding";

    /**
     * Serves both as the AES key size and as the GCM tag length in bits, so every ciphertext
     * carries a 16-byte tag.
     */
    private static final int AES_LEN = 128;

    private static final int IV_LEN = 12;

    private byte[] pubKey;

    public SymmetricCrypto(SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    public static SecretKey generateKey() throws NoSuchAlgorithmException {
        final KeyGenerator keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM);
        keyGenerator.init(AES_LEN);

        return keyGenerator.generateKey();

    }

    /**
     * Reads the whole file as raw key bytes with no format check; the key length is only validated
     * when a cipher is initialised with it.
     */
    public static SecretKey loadSecretKey(String file) throws IOException {
        final Path path = Paths.get(file);
        final byte[] keyBytes = Files.readAllBytes(path);
        return new SecretKeySpec(keyBytes, KEY_ALGORITHM);
    }

    public void saveSecretKey(String file) throws IOException {
        final Path path = Paths.get(file);
        final byte[] bytes = secretKey.getEncoded();
        Files.write(path, bytes);
    }

    /**
     * A fresh random IV on each call keeps key and IV pairs from repeating. For example, 5
     * plaintext bytes give 5 + 16 tag = 21 encrypted bytes, and the result is 4 + 12 + 21 = 37
     * bytes, starting with the big-endian int 12.
     */
    public byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        final byte[] iv = new byte[IV_LEN];
        final SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
        secureRandom.nextBytes(iv);
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(AES_LEN, iv);
        final Cipher cipher = Cipher.getInstance(AES_CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec);

        final byte[] encryptData = cipher.doFinal(plaintext);

        // Layout: iv length (int), iv, ciphertext
        final ByteBuffer byteBuffer = ByteBuffer.allocate(4 + iv.length +encryptData.length);
        byteBuffer.putInt(iv.length);
        byteBuffer.put(iv);
        byteBuffer.put(encryptData);
        return byteBuffer.array();
    }

    /**
     * Reverses encrypt's layout, and null or empty input returns an empty array instead of
     * failing. GCM checks the tag in doFinal, so altered data or a wrong key throws
     * AEADBadTagException, which is a GeneralSecurityException.
     */
    public byte[] decrypt(byte[] cipherText) throws GeneralSecurityException {
        if (cipherText == null || cipherText.length == 0) {
            return new byte[0];
        }
        final ByteBuffer byteBuffer = ByteBuffer.wrap(cipherText);
        final int ivLen = byteBuffer.getInt();
        final byte[] iv = new byte[ivLen];
        byteBuffer.get(iv);
        final byte[] realText = new byte[byteBuffer.remaining()];
        byteBuffer.get(realText);

        final Cipher cipher = Cipher.getInstance(AES_CIPHER_ALGORITHM);

        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(AES_LEN, iv));

        return cipher.doFinal(realText);
    }

    /**
     * Encrypts the raw AES key bytes with RSA-OAEP using SHA-256, under the public key from
     * setPubKey read as the first PEM block holding an X.509 SubjectPublicKeyInfo. The output
     * length equals the RSA modulus size, for example 256 bytes for a 2048-bit key.
     */
    public byte[] getRsaDecryptedSecretKey() throws GeneralSecurityException, CryptoException {
        if (pubKey == null) {
            throw new CryptoException("Do not set public key. ");
        }
        PemReader pemReader = new PemReader(new StringReader(new String(pubKey, StandardCharsets.UTF_8)));
        final PemObject pemObj;
        try {
            pemObj = pemReader.readPemObject();
        } catch (IOException e) {
            throw new CryptoException("failed to read pem file", e);
        }

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pemObj.getContent());
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        final Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-256ANDMGF1PADDING");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return cipher.doFinal(secretKey.getEncoded());
    }

    /**
     * Copies the bytes, so later changes to the caller's array do not affect the key used by
     * getRsaDecryptedSecretKey.
     */
    public void setPubKey(byte[] pubKey) {
        this.pubKey = new byte[pubKey.length];
        System.arraycopy(pubKey, 0, this.pubKey, 0, pubKey.length);
    }
}
