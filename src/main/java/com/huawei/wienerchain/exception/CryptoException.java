package com.huawei.wienerchain.exception;

/**
 * Signing, hashing, key or certificate failure.
 */
public class CryptoException extends SdkException {
    /**
     * Checked, like every SdkException, so callers must declare or handle it.
     */
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
