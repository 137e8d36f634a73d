package com.huawei.wienerchain.exception;

/**
 * A parameter given to the SDK is not valid.
 */
public class InvalidParameterException extends SdkException {
    /**
     * Action.msgCheck throws this for a null RawMessage.
     */
    public InvalidParameterException(String message) {
        super(message);
    }

    public InvalidParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
