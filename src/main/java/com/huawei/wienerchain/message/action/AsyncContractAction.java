/*
 * Sends contract proposals and transactions through the async gRPC stubs and delivers replies to
 * caller-supplied observers, with an optional per-call deadline set by withDeadlineAfter. Stubs
 * are created lazily under a shared lock and cleared by reset.
 */
package com.huawei.wienerchain.message.action;

import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.nodeservice.ContractGrpc;
import com.huawei.wienerchain.proto.nodeservice.ContractGrpc.ContractStub;
import com.huawei.wienerchain.proto.nodeservice.TransactionSenderGrpc;
import com.huawei.wienerchain.proto.nodeservice.TransactionSenderGrpc.TransactionSenderStub;

import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

import java.util.concurrent.TimeUnit;

/**
 * AsyncContractAction defines methods of ContractGrpc and transactionSender's async methods.
 */
public class AsyncContractAction extends Action {

    private final Object lock = new Object();

    private volatile ContractStub propStub;

    private volatile TransactionSenderStub txStub;

    /**
     * Deadline length applied to each call; zero, which is the default, or any negative value
     * means no deadline is set.
     */
    private long timeout;

    private TimeUnit unit;

    /**
     * constructor.
     * 
     * @param hostInfo
     *            host info
     * @param sslcontext
     *            ssl context
     */
    public AsyncContractAction(HostInfo hostInfo, SslContext sslcontext) {
        super(hostInfo, sslcontext);
        register(this);
    }

    /**
     * asynchronously invoke a transaction
     * 
     * @param propMsg
     *            proposal message
     * @param responseObserver
     *            async callback
     */
    public void invoke(RawMessage propMsg, StreamObserver<RawMessage> responseObserver) throws InvalidParameterException {
        msgCheck(propMsg);
        propStubCheck();
        // Copied to a local so that the deadline-bearing stub made below is used for this call
        // only and never replaces the shared stub.
        ContractStub stub = propStub;
        if (timeout > 0) {
            // The deadline is computed here, once per call: with timeout 5 and SECONDS, this
            // invoke fails if no reply arrives within 5 seconds of this line.
            stub = stub.withDeadlineAfter(timeout, unit);
        }
        stub.invoke(propMsg, responseObserver);
    }

    /**
     * asynchronously send a transaction
     * 
     * @param txMsg
     *            transaction message
     * @param responseObserver
     *            async callback
     */
    public void transaction(RawMessage txMsg, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(txMsg);
        txStubCheck();
        TransactionSenderStub stub = txStub;
        if (timeout > 0) {
            stub = stub.withDeadlineAfter(timeout, unit);
        }
        stub.sendTransaction(txMsg, responseObserver);
    }

    /**
     * Stores the deadline for later invoke and transaction calls; calls already started keep their
     * own deadline, and passing 0 turns the deadline off.
     */
    public void withDeadlineAfter(long timeout, TimeUnit unit) {
        synchronized (lock) {
            this.timeout = timeout;
            this.unit = unit;
        }
    }

    @Override
    public void reset() {
        synchronized (lock) {
            propStub = null;
            txStub = null;
        }
    }

    private void propStubCheck() {
        channelCheck();
        if (propStub == null) {
            synchronized (lock) {
                if (propStub == null) {
                    propStub = ContractGrpc.newStub(managedChannel);
                }
            }
        }
    }

    /**
     * Same double-checked creation as propStubCheck, with channelCheck run first on every call.
     */
    private void txStubCheck() {
        channelCheck();
        if (txStub == null) {
            synchronized (lock) {
                if (txStub == null) {
                    txStub = TransactionSenderGrpc.newStub(managedChannel);
                }
            }
        }
    }

}
