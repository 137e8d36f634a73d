/*
 * Checked SdkException raised while listening for transaction events; the second constructor keeps
 * the cause.
 */
package com.huawei.wienerchain.exception;

/**
 * Failure while listening for transaction events.
 */
public class TxEventException extends SdkException {
    public TxEventException(String message) {
        super(message);
    }

    public TxEventException(String message, Throwable cause) {
        super(message, cause);
    }
}
