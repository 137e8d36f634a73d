package com.huawei.wienerchain.message.action;

import com.google.common.util.concurrent.ListenableFuture;
import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.nodeservice.ChainManagerGrpc;
import com.huawei.wienerchain.proto.nodeservice.ChainManagerGrpc.ChainManagerFutureStub;
import com.huawei.wienerchain.proto.nodeservice.ChainManagerGrpc.ChainManagerStub;

import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

/**
 * ChainAction defines all the methods of ChainManagerGrpc and creates its stubs lazily under a lock
 */
public class ChainAction extends Action {

    /**
     * Shared by the lazy creation of both stubs and by reset, so creation and clearing never
     * interleave.
     */
    private final Object lock = new Object();

    /**
     * Volatile so the unlocked null test in the check methods only sees a fully published stub.
     */
    private volatile ChainManagerFutureStub chainManagerFutureStub;

    private volatile ChainManagerStub chainManagerStub;

    /**
     * constructor.
     * 
     * @param hostInfo
     *            host info
     * @param sslcontext
     *            ssl context
     */
    public ChainAction(HostInfo hostInfo, SslContext sslcontext) {
        super(hostInfo, sslcontext);
        // Only this constructor registers the instance; one built from a ManagedChannel is not
        // registered.
        register(this);
    }

    /**
     * Uses the given channel through the base class and does not call register.
     */
    public ChainAction(ManagedChannel managedChannel) {
        super(managedChannel);
    }

    /**
     * create a chain
     *
     * @param rawMessage
     *            request message
     * @return response message
     */
    public ListenableFuture<RawMessage> joinChain(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        // Reads the field after the check, so a reset in between could leave it null.
        return chainManagerFutureStub.createChain(rawMessage);
    }

    /**
     * create a chain asynchronously
     *
     * @param rawMessage
     *            request message
     * @param responseObserver
     *            async callback
     */
    public void joinChain(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerStubCheck();
        chainManagerStub.createChain(rawMessage, responseObserver);
    }

    /**
     * delete a chain
     *
     * @param rawMessage
     *            request message
     * @return response message
     */
    public ListenableFuture<RawMessage> quitChain(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        return chainManagerFutureStub.deleteChain(rawMessage);
    }

    /**
     * delete a chain asynchronously
     *
     * @param rawMessage
     *            request message
     * @param responseObserver
     *            async callback
     */
    public void quitChain(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerStubCheck();
        chainManagerStub.deleteChain(rawMessage, responseObserver);
    }

    /**
     * query chain info
     *
     * @param rawMessage
     *            request message
     * @return response message
     */
    public ListenableFuture<RawMessage> queryChain(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        return chainManagerFutureStub.queryChainInfo(rawMessage);
    }

    /**
     * query chain info asynchronously
     *
     * @param rawMessage
     *            request message
     * @param responseObserver
     *            async callback
     */
    public void queryChain(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerStubCheck();
        chainManagerStub.queryChainInfo(rawMessage, responseObserver);
    }

    /**
     * query all chains info
     *
     * @param rawMessage
     *            request message
     * @return response message
     */
    public ListenableFuture<RawMessage> queryAllChains(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerFutureStubCheck();
        return chainManagerFutureStub.queryAllChainInfos(rawMessage);
    }

    /**
     * query all chains info asynchronously
     *
     * @param rawMessage
     *            request message
     * @param responseObserver
     *            async callback
     */
    public void queryAllChains(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        chainManagerStubCheck();
        chainManagerStub.queryAllChainInfos(rawMessage, responseObserver);
    }

    @Override
    public void reset() {
        synchronized (lock) {
            chainManagerStub = null;
            chainManagerFutureStub = null;
        }
    }

    /**
     * Checks the channel first because the stub is built from managedChannel; the inner null test
     * stops two racing threads from both creating one.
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
