package com.huawei.wienerchain;

/**
 * Address of a node: host and port, plus the authority that TLS checks the node certificate
 * against.
 */
public class HostInfo {
    /**
     * TLS authority override; "" when none is given.
     */
    private final String hostOverride;

    private final String host;

    private final int port;

    /**
     * Host and port are stored as given, with no check.
     */
    public HostInfo(String hostOverride, String host, int port) {
        // A null override reads as "", since the actions call isEmpty() on it.
        this.hostOverride = hostOverride == null ? "" : hostOverride;
        this.host = host;
        this.port = port;
    }

    public String getHostOverride() {
        return hostOverride;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
