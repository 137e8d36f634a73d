/*
 * Issues contract invocations, contract queries, contract import and removal, state queries, TEE
 * public key requests and raw transaction sends to a node over gRPC. Calls that return a
 * ListenableFuture use the Contract or TransactionSender future stub; the overloads taking a
 * StreamObserver use the matching async stub and deliver the reply to that observer instead of
 * returning it. All four stubs are created lazily from managedChannel on first use and cached, and
 * reset clears them together under one lock so the next call rebuilds them.
 */
package com.huawei.wienerchain.message.action;

import com.google.common.util.concurrent.ListenableFuture;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.ContractGrpc;
import com.huawei.wienerchain.proto.nodeservice.TransactionSenderGrpc;

import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

/**
 * 合约交易调用、查询及智能合约导入导出
 * <code>ContractAction</code> object represents a particular endpoint(URL) to call tx action.
 * such as import contract, unimport contract etc.
 */
public class ContractAction extends Action {

    /**
     * Async Contract stub, used only by the observer-based invoke and query overloads.
     */
    private volatile ContractGrpc.ContractStub contractStub;

    /**
     * Future Contract stub shared by invoke, query, import, removal, state and TEE key calls.
     */
    private volatile ContractGrpc.ContractFutureStub contractFutureStub;

    /**
     * Async TransactionSender stub, used only by the observer-based transaction overload.
     */
    private volatile TransactionSenderGrpc.TransactionSenderStub transactionSenderStub;

    /**
     * Future TransactionSender stub used by the future-returning transaction call.
     */
    private volatile TransactionSenderGrpc.TransactionSenderFutureStub transactionSenderFutureStub;

    /**
     * Single lock for creating and clearing all four stubs, so reset cannot interleave with a
     * half-finished creation.
     */
    private final Object lock = new Object();

    /**
     * Registering this instance with the Action base is what lets reset be invoked on it by that
     * base.
     */
    public ContractAction(String hostOverride, String host, int port, SslContext sslContext) {
        super(hostOverride, host, port, sslContext);
        register(this);
    }

    // 合约调用
    public ListenableFuture<Message.RawMessage> invoke(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        // msgCheck comes first so an exception from it leaves every stub untouched.
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.invoke(rawMessage);
    }

    /**
     * Same invoke RPC as above, but the reply and any error arrive on responseObserver and this
     * method returns as soon as the call is started.
     */
    public void invoke(Message.RawMessage rawMessage, StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractStubCheck();
        contractStub.invoke(rawMessage, responseObserver);
    }

    // 合约查询
    public ListenableFuture<Message.RawMessage> query(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.query(rawMessage);
    }

    /**
     * Observer-based query: the result is pushed to responseObserver rather than returned.
     */
    public void query(Message.RawMessage rawMessage, StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractStubCheck();
        contractStub.query(rawMessage, responseObserver);
    }

    // 合约导入
    public ListenableFuture<Message.RawMessage> contractImport(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        // The generated method carries a trailing underscore because import is a Java keyword.
        return contractFutureStub.import_(rawMessage);
    }

    // 合约导出
    public ListenableFuture<Message.RawMessage> contractUnImport(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        // Removal of an imported contract maps to the unImport RPC.
        return contractFutureStub.unImport(rawMessage);
    }

    // 合约状态值查询
    public ListenableFuture<Message.RawMessage> queryState(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.queryState(rawMessage);
    }

    // 获取tee节点公钥
    public ListenableFuture<Message.RawMessage> getTeePubKey(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.getTeePubKey(rawMessage);
    }

    // 交易
    public ListenableFuture<Message.RawMessage> transaction(Message.RawMessage rawMessage)
        throws InvalidParameterException {
        // Transactions go to the TransactionSender service, not the Contract service, so they
        // build and use a different stub.
        msgCheck(rawMessage);
        transactionSenderFutureStubCheck();
        return transactionSenderFutureStub.sendTransaction(rawMessage);
    }

    /**
     * Observer-based send: the node's reply is delivered to responseObserver and the method
     * returns after starting the call.
     */
    public void transaction(Message.RawMessage rawMessage, StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        transactionSenderStubCheck();
        transactionSenderStub.sendTransaction(rawMessage, responseObserver);
    }

    @Override
    public void reset() {
        // All four stubs are cleared together so none is left bound to a channel that the others
        // no longer use.
        synchronized (lock) {
            contractStub = null;
            contractFutureStub = null;

            transactionSenderStub = null;
            transactionSenderFutureStub = null;
        }
    }

    /**
     * Double-checked lazy creation: the unlocked null test skips locking once the stub exists, and
     * the locked re-test stops two threads from both creating it.
     */
    private void contractFutureStubCheck() {
        channelCheck();
        if (contractFutureStub == null) {
            synchronized (lock) {
                if (contractFutureStub == null) {
                    contractFutureStub = ContractGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    /**
     * Same double-checked pattern for the async Contract stub, built on the current
     * managedChannel.
     */
    private void contractStubCheck() {
        channelCheck();
        if (this.contractStub == null) {
            synchronized (this.lock) {
                if (this.contractStub == null) {
                    this.contractStub = ContractGrpc.newStub(managedChannel);
                }
            }
        }
    }

    /**
     * Lazily builds the TransactionSender future stub under the shared lock.
     */
    private void transactionSenderFutureStubCheck() {
        channelCheck();
        if (transactionSenderFutureStub == null) {
            synchronized (lock) {
                if (transactionSenderFutureStub == null) {
                    transactionSenderFutureStub = TransactionSenderGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    /**
     * Lazily builds the async TransactionSender stub under the shared lock.
     */
    private void transactionSenderStubCheck() {
        channelCheck();
        if (transactionSenderStub == null) {
            synchronized (lock) {
                if (transactionSenderStub == null) {
                    transactionSenderStub = TransactionSenderGrpc.newStub(managedChannel);
                }
            }
        }
    }
}
