package com.huawei.wienerchain.sender;

import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SupplierException;

/**
 * Binds a client to a target: the target's node, a block number supplier for its chain and the
 * per-call timeout in seconds.
 */
public class Service {
    /**
     * The value is in seconds. The same timeout is also handed to the block number supplier.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    final SdkClient sdk;
    final Target target;
    final int timeout;
    final WienerChainNode node;
    final BlockNumSupplier supplier;

    public Service(SdkClient sdk, Target target) throws InvalidParameterException, SupplierException {
        this(sdk, target, DEFAULT_TIMEOUT);
    }

    public Service(SdkClient sdk, Target target, int timeout) throws InvalidParameterException, SupplierException {
        this.sdk = sdk;
        this.target = target;
        this.timeout = timeout;
        this.node = sdk.getWienerChainNode(target.nodeName);
        // The supplier is built here, so a supplier failure makes construction throw
        // SupplierException.
        this.supplier = sdk.getSingleBlockNumSupplier(target.nodeName, target.chainId, timeout);
    }
}
