/*
 * Wraps the archive gRPC service for one node connection. Every public method first validates the
 * request with msgCheck, then makes sure the matching stub exists, then forwards the RawMessage
 * unchanged. Each operation comes in two forms: one returns a ListenableFuture from the future
 * stub, and one pushes the reply into a caller-supplied StreamObserver through the async stub.
 * Both stubs are built on first use from managedChannel using double-checked locking on a shared
 * lock. reset clears them, so the next call rebuilds them from whatever channel is current.
 */
package com.huawei.wienerchain.message.action;

import com.google.common.util.concurrent.ListenableFuture;
import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.nodeservice.ArchiveServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.ArchiveServiceGrpc.ArchiveServiceFutureStub;
import com.huawei.wienerchain.proto.nodeservice.ArchiveServiceGrpc.ArchiveServiceStub;

import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

/**
 * ArchiveAction defines all the methods of ArchiveServiceGrpc and creates its stubs lazily under a lock
 */
public class ArchiveAction extends Action {

    /**
     * Guards both creating and clearing the two stubs, so reset cannot interleave with a lazy
     * creation that is still in progress.
     */
    private final Object lock = new Object();

    /**
     * Volatile so that a stub published inside the lock is seen fully built by threads that read
     * it outside the lock; it stays null until the first future-style call, and again after reset.
     */
    private volatile ArchiveServiceFutureStub archiveServiceFutureStub;

    private volatile ArchiveServiceStub archiveServiceStub;

    /**
     * constructor.
     * 
     * @param hostInfo host info
     * @param sslcontext ssl context
     */
    public ArchiveAction(HostInfo hostInfo, SslContext sslcontext) {
        super(hostInfo, sslcontext);
        register(this);
    }

    /**
     * The returned future completes with the service's reply; every overload below follows the
     * same order of check message, build stub, forward.
     */
    public ListenableFuture<RawMessage> snapshot(RawMessage rawMsg) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceFutureStubCheck();
        return archiveServiceFutureStub.snapshot(rawMsg);
    }

    public void snapshot(RawMessage rawMsg, StreamObserver<RawMessage> responseObserver) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceStubCheck();
        archiveServiceStub.snapshot(rawMsg, responseObserver);
    }

    public ListenableFuture<RawMessage> store(RawMessage rawMsg) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceFutureStubCheck();
        return archiveServiceFutureStub.store(rawMsg);
    }

    public void store(RawMessage rawMsg, StreamObserver<RawMessage> responseObserver) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceStubCheck();
        archiveServiceStub.store(rawMsg, responseObserver);
    }

    public ListenableFuture<RawMessage> recover(RawMessage rawMsg) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceFutureStubCheck();
        return archiveServiceFutureStub.recover(rawMsg);
    }

    public void recover(RawMessage rawMsg, StreamObserver<RawMessage> responseObserver) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceStubCheck();
        archiveServiceStub.recover(rawMsg, responseObserver);
    }

    public ListenableFuture<RawMessage> delete(RawMessage rawMsg) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceFutureStubCheck();
        return archiveServiceFutureStub.delete(rawMsg);
    }

    public void delete(RawMessage rawMsg, StreamObserver<RawMessage> responseObserver) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceStubCheck();
        archiveServiceStub.delete(rawMsg, responseObserver);
    }

    /**
     * Forwards to the service's getCurTasks call; the query method names in this class differ from
     * the RPC names they map to.
     */
    public ListenableFuture<RawMessage> queryCurTasks(RawMessage rawMsg) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceFutureStubCheck();
        return archiveServiceFutureStub.getCurTasks(rawMsg);
    }

    public void queryCurTasks(RawMessage rawMsg, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceStubCheck();
        archiveServiceStub.getCurTasks(rawMsg, responseObserver);
    }

    public ListenableFuture<RawMessage> queryOnChainCheckPoints(RawMessage rawMsg) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceFutureStubCheck();
        return archiveServiceFutureStub.getOnChainCheckpoints(rawMsg);
    }

    public void queryOnChainCheckPoints(RawMessage rawMsg, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceStubCheck();
        archiveServiceStub.getOnChainCheckpoints(rawMsg, responseObserver);
    }

    public ListenableFuture<RawMessage> queryOffChainCheckPoints(RawMessage rawMsg) throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceFutureStubCheck();
        return archiveServiceFutureStub.getOffChainCheckpoints(rawMsg);
    }

    public void queryOffChainCheckPoints(RawMessage rawMsg, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        archiveServiceStubCheck();
        archiveServiceStub.getOffChainCheckpoints(rawMsg, responseObserver);
    }

    /**
     * channelCheck runs on every call, before the null test, so the channel is checked even when
     * the stub already exists.
     */
    private void archiveServiceFutureStubCheck() {
        channelCheck();
        if (archiveServiceFutureStub == null) {
            synchronized (lock) {
                // The second null test inside the lock matters because two threads that both saw
                // null reach this point in turn, and only the first one builds a stub.
                if (archiveServiceFutureStub == null) {
                    archiveServiceFutureStub = ArchiveServiceGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    private void archiveServiceStubCheck() {
        channelCheck();
        if (archiveServiceStub == null) {
            synchronized (lock) {
                if (archiveServiceStub == null) {
                    archiveServiceStub = ArchiveServiceGrpc.newStub(managedChannel);
                }
            }
        }
    }

    /**
     * Clears both stubs under the same lock used to create them. The channel itself is not touched
     * here, and the next call rebuilds a stub through the check methods.
     */
    @Override
    public void reset() {
        synchronized (lock) {
            archiveServiceFutureStub = null;
            archiveServiceStub = null;
        }
    }

}
