/*
 * Sends chain management requests (join, quit, query one chain, query all chains) to a node over
 * gRPC and returns a ListenableFuture of the node's RawMessage reply. Each public call runs
 * msgCheck, then lazily builds the future stub on the inherited managedChannel, then issues one
 * unary RPC. The stubs are cached in volatile fields guarded by one lock, and reset nulls them so
 * the next call builds fresh stubs on whatever channel managedChannel holds at that time.
 */
package com.huawei.wienerchain.message.action;

import com.google.common.util.concurrent.ListenableFuture;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.ChainManagerGrpc;

import io.netty.handler.ssl.SslContext;

/**
 * 通道管理类消息
 * <code>ChainAction</code> object represents a particular endpoint(URL) to call chain action.
 * such as create chain, quit chain etc.
 */
public class ChainAction extends Action {

    /**
     * Async stub, built only by chainManagerStubCheck; volatile so a stub built under the lock is
     * fully visible to threads reading it outside the lock.
     */
    private volatile ChainManagerGrpc.ChainManagerStub chainManagerStub;

    /**
     * Future stub used by all four public calls; null until the first call and again after reset.
     */
    private volatile ChainManagerGrpc.ChainManagerFutureStub chainManagerFutureStub;

    private final Object lock = new Object();

    /**
     * Registering this instance with the Action base is what lets reset be invoked on it by that
     * base.
     */
    public ChainAction(String hostOverride, String host, int port, SslContext sslContext) {
        super(hostOverride, host, port, sslContext);
        register(this);
    }

    // chain action message
    // 入网
    public ListenableFuture<Message.RawMessage> joinChain(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        // msgCheck runs before any stub work, so if it throws InvalidParameterException no channel
        // or stub is touched for this call.
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        // Joining maps to the createChain RPC, just as quitting maps to deleteChain below.
        return chainManagerFutureStub.createChain(rawMessage);
    }

    // 退网
    public ListenableFuture<Message.RawMessage> quitChain(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        return chainManagerFutureStub.deleteChain(rawMessage);
    }

    // 查询单个通道
    public ListenableFuture<Message.RawMessage> queryChain(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        return chainManagerFutureStub.queryChainInfo(rawMessage);
    }

    // 查询所有通道
    public ListenableFuture<Message.RawMessage> queryAllChains(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        return chainManagerFutureStub.queryAllChainInfos(rawMessage);
    }

    @Override
    public void reset() {
        // Both stubs are cleared under the same lock that guards their creation, so a concurrent
        // check cannot see one half-cleared pair.
        synchronized (lock) {
            chainManagerStub = null;
            chainManagerFutureStub = null;
        }
    }

    /**
     * Double-checked lazy creation: the unlocked null test keeps the common path lock-free, and
     * the second test inside the lock stops two threads from each building a stub.
     */
    private void chainManagerFutureStubCheck() {
        channelCheck();
        if (chainManagerFutureStub == null) {
            synchronized (lock) {
                if (chainManagerFutureStub == null) {
                    chainManagerFutureStub = ChainManagerGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    private void chainManagerStubCheck() {
        channelCheck();
        if (chainManagerStub == null) {
            synchronized (lock) {
                if (chainManagerStub == null) {
                    chainManagerStub = ChainManagerGrpc.newStub(managedChannel);
                }
            }
        }
    }
}
