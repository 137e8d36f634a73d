package com.huawei.wienerchain.sender;

/**
 * Where a sender sends: the chain and the node name.
 */
public class Target {
    /**
     * Both fields are package-private and read directly by Service.
     */
    final String chainId;
    final String nodeName;

    public Target(String chainId, String nodeName) {
        this.chainId = chainId;
        this.nodeName = nodeName;
    }
}
