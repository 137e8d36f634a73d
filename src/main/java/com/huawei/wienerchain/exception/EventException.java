/*
 * Checked SdkException for subscription failures; the second constructor chains the underlying
 * cause.
 */
package com.huawei.wienerchain.exception;

/**
 * Failure of an event subscription.
 */
public class EventException extends SdkException {
    public EventException(String message) {
        super(message);
    }

    public EventException(String message, Throwable cause) {
        super(message, cause);
    }
}
