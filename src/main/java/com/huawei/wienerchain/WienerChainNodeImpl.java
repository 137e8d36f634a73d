package com.huawei.wienerchain;

import com.huawei.wienerchain.message.action.ArchiveAction;
import com.huawei.wienerchain.message.action.AsyncContractAction;
import com.huawei.wienerchain.message.action.ChainAction;
import com.huawei.wienerchain.message.action.ContractAction;
import com.huawei.wienerchain.message.action.EventAction;
import com.huawei.wienerchain.message.action.QueryAction;
import com.huawei.wienerchain.security.Crypto;

import io.netty.handler.ssl.SslContext;

/**
 * Each action is created on first request and then reused; all use the host and TLS context fixed
 * at construction, and only the event actions also get the identity.
 */
public class WienerChainNodeImpl implements WienerChainNode {
    /**
     * lazy InitLazy ChainAction
     */
    private volatile ChainAction chainAction;

    /**
     * lazy InitLazy ContractAction
     */
    private volatile ContractAction contractAction;

    /**
     * lazy InitLazy AsyncContractAction
     */
    private volatile AsyncContractAction asyncContractAction;

    /**
     * lazy InitLazy EventAction
     */
    private volatile EventAction eventAction;

    /**
     * lazy InitLazy AsyncEventAction
     */
    private volatile EventAction asyncEventAction;

    /**
     * lazy InitLazy QueryAction
     */
    private volatile QueryAction queryAction;

    /**
     * lazy InitLazy ArchiveAction
     */
    private volatile ArchiveAction archiveAction;

    /**
     * lock object
     */
    private final Object lock = new Object();

    /**
     * node name
     */
    private final String name;

    /**
     * host info
     */
    private HostInfo hostInfo;

    /**
     * crypto
     */
    private Crypto crypto;

    /**
     * tls
     */
    private SslContext sslContext;

    /**
     * construct
     *
     * @param name     node name
     * @param hostInfo host info
     */
    public WienerChainNodeImpl(String name, HostInfo hostInfo, SslContext sslContext, Crypto crypto) {
        this.name = name;
        this.hostInfo = hostInfo;
        this.sslContext = sslContext;
        this.crypto = crypto;
    }

    /**
     * get chain action service
     * lazy initialization
     *
     * @return ChainAction
     */
    @Override
    public ChainAction getChainAction() {
        // Double-checked locking on one shared lock; volatile fields make a fully built action
        // visible to threads that skip the lock.
        if (this.chainAction == null) {
            synchronized (lock) {
                if (this.chainAction == null) {
                    this.chainAction = new ChainAction(hostInfo, sslContext);
                }
            }
        }
        return this.chainAction;
    }

    /**
     * get contract action service
     * lazy initialization
     *
     * @return ContractAction
     */
    @Override
    public ContractAction getContractAction() {
        if (this.contractAction == null) {
            synchronized (lock) {
                if (this.contractAction == null) {
                    this.contractAction = new ContractAction(hostInfo, sslContext);
                }
            }
        }
        return this.contractAction;
    }

    /**
     * get async contract action service
     * lazy initialization
     *
     * @return AsyncContractAction
     */
    @Override
    public AsyncContractAction getAsyncContractAction() {
        if (this.asyncContractAction == null) {
            synchronized (lock) {
                if (this.asyncContractAction == null) {
                    this.asyncContractAction = new AsyncContractAction(hostInfo, sslContext);
                }
            }
        }
        return this.asyncContractAction;
    }

    /**
     * get event action service
     * lazy initialization
     *
     * @return AsyncEventAction
     */
    @Override
    public EventAction getAyncEventAction() {
        // Separate from the sync event action, so each getter returns its own connection object.
        if (this.asyncEventAction == null) {
            synchronized (lock) {
                if (this.asyncEventAction == null) {
                    this.asyncEventAction = new EventAction.AsyncEventAction(hostInfo, sslContext, crypto);
                }
            }
        }
        return this.asyncEventAction;
    }

    /**
     * get event action service
     * lazy initialization
     *
     * @return EventAction
     */
    @Override
    public EventAction getEventAction() {
        if (this.eventAction == null) {
            synchronized (lock) {
                if (this.eventAction == null) {
                    this.eventAction = new EventAction.SyncEventAction(hostInfo, sslContext, crypto);
                }
            }
        }
        return this.eventAction;
    }

    /**
     * get query action service
     * lazy initialization
     *
     * @return QueryAction
     */
    @Override
    public QueryAction getQueryAction() {
        if (this.queryAction == null) {
            synchronized (lock) {
                if (this.queryAction == null) {
                    this.queryAction = new QueryAction(hostInfo, sslContext);
                }
            }
        }
        return this.queryAction;
    }

    /**
     * get archive action service
     * lazy initialization
     *
     * @return ArchiveAction
     */
    @Override
    public ArchiveAction getArchiveAction() {
        if (this.archiveAction == null) {
            synchronized (lock) {
                if (this.archiveAction == null) {
                    this.archiveAction = new ArchiveAction(hostInfo, sslContext);
                }
            }
        }
        return this.archiveAction;
    }

    /**
     * get node name
     *
     * @return name
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * get host address
     *
     * @return hostInfo
     */
    @Override
    public HostInfo getHostInfo() {
        return this.hostInfo;
    }

    /**
     * shut down all created actions, with force if requested
     */
    @Override
    public void shutdown(boolean isForce) {
        // Every created action is closed here; ones never requested are
        // skipped rather than built.
        if (this.chainAction != null) {
            // Fields are not cleared, so getters keep returning the same shut-down instances
            // afterwards.
            this.chainAction.shutdown(isForce);
        }
        if (this.contractAction != null) {
            this.contractAction.shutdown(isForce);
        }
        if (this.queryAction != null) {
            this.queryAction.shutdown(isForce);
        }
        if (this.asyncContractAction != null) {
            this.asyncContractAction.shutdown(isForce);
        }
        if (this.eventAction != null) {
            this.eventAction.shutdown(isForce);
        }
        if (this.asyncEventAction != null) {
            this.asyncEventAction.shutdown(isForce);
        }
        if (this.archiveAction != null) {
            this.archiveAction.shutdown(isForce);
        }
    }
}
