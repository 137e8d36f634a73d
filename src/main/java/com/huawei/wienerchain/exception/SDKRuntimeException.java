package com.huawei.wienerchain.exception;

/**
 * Unchecked SDK failure, for code that cannot throw checked exceptions.
 */
public class SDKRuntimeException extends RuntimeException {
    /**
     * Unchecked, so Helper can throw it inside lambdas without a throws clause.
     */
    public SDKRuntimeException(String message) {
        super(message);
    }

    public SDKRuntimeException(Throwable cause) {
        super(cause);
    }

    public SDKRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
