package com.huawei.wienerchain.exception;

/**
 * Base of the checked exceptions the SDK throws.
 */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message becomes the cause's toString(), as with Exception(Throwable).
     */
    public SdkException(Throwable cause) {
        super(cause);
    }
}
