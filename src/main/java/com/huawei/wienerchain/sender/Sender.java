package com.huawei.wienerchain.sender;

/**
 * Synchronous sender over a service.
 */
public class Sender {
    /**
     * This is the only state; unlike AsyncSender there is no separate params object.
     */
    final Service service;

    public Sender(Service service) {
        this.service = service;
    }
}
