package com.huawei.wienerchain.exception;

/**
 * Failure to supply the latest block number.
 */
public class SupplierException extends SdkException {
    /**
     * The only constructor takes a cause, so one is always passed, though it may be null.
     */
    public SupplierException(String message, Throwable cause) {
        super(message, cause);
    }
}
