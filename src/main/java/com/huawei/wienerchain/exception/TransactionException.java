package com.huawei.wienerchain.exception;

import com.huawei.wienerchain.proto.common.Message;

/**
 * A transaction could not be built or a node answered it with a failure status.
 */
public class TransactionException extends SdkException {
    /**
     * Status the node answered with; null when the failure did not come with one.
     */
    private final Message.Status status;

    public TransactionException(String message) {
        super(message);
        this.status = null;
    }

    public TransactionException(String message, Throwable cause) {
        super(message, cause);
        this.status = null;
    }

    /**
     * The message is statusInfo. The status is kept so callers can read the node's answer.
     */
    public TransactionException(String statusInfo, Message.Status status) {
        super(statusInfo);
        this.status = status;
    }

    /**
     * Null unless the status constructor built this exception.
     */
    public Message.Status getStatus() {
        return status;
    }
}
