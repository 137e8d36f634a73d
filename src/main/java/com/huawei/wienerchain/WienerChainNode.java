package com.huawei.wienerchain;

import com.huawei.wienerchain.message.action.ArchiveAction;
import com.huawei.wienerchain.message.action.AsyncContractAction;
import com.huawei.wienerchain.message.action.ChainAction;
import com.huawei.wienerchain.message.action.ContractAction;
import com.huawei.wienerchain.message.action.EventAction;
import com.huawei.wienerchain.message.action.QueryAction;

/**
 * {@class WienerChainNode} get product
 */
public interface WienerChainNode {

    /**
     * get node chain action
     *
     * @return ChainAction
     */
    ChainAction getChainAction();

    /**
     * get contract action
     *
     * @return ContractAction
     */
    ContractAction getContractAction();

    /**
     * get async contract action
     *
     * @return AsyncContractAction
     */
    AsyncContractAction getAsyncContractAction();

    /**
     * get event action
     *
     * @return AsyncEventAction
     */
    EventAction getAyncEventAction();

    /**
     * get event action
     *
     * @return EventAction
     */
    EventAction getEventAction();

    /**
     * get query action
     *
     * @return QueryAction
     */
    QueryAction getQueryAction();

    /**
     * get archive action
     *
     * @return ArchiveAction
     */
    ArchiveAction getArchiveAction();

    /**
     * get name
     *
     * @return node name
     */
    String getName();

    /**
     * get host info
     *
     * @return host info
     */
    HostInfo getHostInfo();

    /**
     * Shutdown channels with force or nice
     *
     * @param isForce true if shutdown with force
     */
    void shutdown(boolean isForce);
}
