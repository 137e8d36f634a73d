/*
 * Describes one chain node by name, host, port and host override, and lazily builds one connection
 * action of each kind (chain, contract, query, sync event, async event) from the same host
 * settings and TLS context. Each getter caches its instance with double-checked locking on one
 * shared lock and volatile fields, so repeated calls return the same object. shutdown closes
 * whichever actions were created.
 */
package com.huawei.wienerchain;

import com.huawei.wienerchain.message.action.ChainAction;
import com.huawei.wienerchain.message.action.ContractAction;
import com.huawei.wienerchain.message.action.EventAction;
import com.huawei.wienerchain.message.action.QueryAction;

import io.netty.handler.ssl.SslContext;

public class WienerChainNode {

    /**
     * Null until its getter is first called; the same holds for the other action fields.
     */
    private volatile ChainAction chainAction;

    private volatile ContractAction contractAction;

    private volatile EventAction eventAction;

    private volatile EventAction asyncEventAction;

    private volatile QueryAction queryAction;

    /**
     * One lock guards the creation of all five actions, so building one kind briefly blocks
     * building any other.
     */
    private final Object lock = new Object();

    private final String name;
    private final String hostOverride;
    private final String host;
    private final int port;
    /**
     * Set once by the constructor from the client; it is null when no TLS context had been set
     * before the node was created.
     */
    private SslContext sslContext;

    public WienerChainNode(String name, String hostOverride, String host, int port, SslContext sslContext) {
        this.name = name;
        this.hostOverride = hostOverride;
        this.host = host;
        this.port = port;
        this.sslContext = sslContext;
    }

    public ChainAction getChainAction() {
        if (this.chainAction == null) {
            synchronized (this.lock) {
                if (this.chainAction == null) {
                    this.chainAction = new ChainAction(this.hostOverride, this.host, this.port, this.sslContext);
                }
            }
        }
        return this.chainAction;
    }

    public ContractAction getContractAction() {
        if (this.contractAction == null) {
            synchronized (this.lock) {
                if (this.contractAction == null) {
                    this.contractAction = new ContractAction(this.hostOverride, this.host, this.port, this.sslContext);
                }
            }
        }
        return this.contractAction;
    }

    /**
     * Cached in its own field, separate from getEventAction, so one node can hold both a sync and
     * an async event action at the same time.
     */
    public EventAction getAyncEventAction() {
        if (this.asyncEventAction == null) {
            synchronized (this.lock) {
                if (this.asyncEventAction == null) {
                    this.asyncEventAction = new EventAction.AsyncEventAction(this.hostOverride, this.host, this.port, this.sslContext);
                }
            }
        }
        return this.asyncEventAction;
    }

    public EventAction getEventAction() {
        if (this.eventAction == null) {
            synchronized (this.lock) {
                if (this.eventAction == null) {
                    this.eventAction = new EventAction.SyncEventAction(this.hostOverride, this.host, this.port, this.sslContext);
                }
            }
        }
        return this.eventAction;
    }

    public QueryAction getQueryAction() {
        if (this.queryAction == null) {
            synchronized (this.lock) {
                if (this.queryAction == null) {
                    this.queryAction = new QueryAction(this.hostOverride, this.host, this.port, this.sslContext);
                }
            }
        }
        return this.queryAction;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Every action that already exists is shut down. The fields are not cleared, so a later getter
     * returns the instance that was shut down.
     */
    public void shutdown(boolean isForce) {
        // Each null test skips an action that was never requested, so shutdown does not open a
        // connection just to close it.
        if (this.chainAction != null) {
            this.chainAction.shutdown(isForce);
        }
        if (this.contractAction != null) {
            this.contractAction.shutdown(isForce);
        }
        if (this.queryAction != null) {
            this.queryAction.shutdown(isForce);
        }
        if (this.eventAction != null) {
            this.eventAction.shutdown(isForce);
        }
        if (this.asyncEventAction != null) {
            this.asyncEventAction.shutdown(isForce);
        }
    }
}
