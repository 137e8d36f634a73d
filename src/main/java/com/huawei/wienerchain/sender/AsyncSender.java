/*
 * Pairs a Service with its send parameters; the one-argument constructor builds the parameters
 * from the service's own timeout. Both fields are final and package-private.
 */
package com.huawei.wienerchain.sender;

/**
 * Asynchronous sender over a service.
 */
public class AsyncSender {
    final Service service;
    final AsyncSenderParams params;

    public AsyncSender(Service service) {
        // Reads service.timeout before anything is stored, so a null service throws
        // NullPointerException here.
        this(service, new AsyncSenderParams(service.timeout));
    }

    public AsyncSender(Service service, AsyncSenderParams params) {
        this.service = service;
        this.params = params;
    }

    /**
     * Parameters of an async sender.
     */
    public static class AsyncSenderParams {
        private final int timeout;

        public AsyncSenderParams(int timeout) {
            this.timeout = timeout;
        }

        /**
         * @return timeout in seconds
         */
        public int getTimeout() {
            return timeout;
        }
    }
}
