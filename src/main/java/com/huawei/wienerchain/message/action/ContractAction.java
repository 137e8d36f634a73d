/*
 * Client for the contract and transaction-sender gRPC services of one node. Each public call
 * validates its RawMessage with msgCheck, lazily builds the stub it needs and forwards the
 * message, then either returns a ListenableFuture or feeds a caller-supplied StreamObserver.
 * queryStream is the one streaming path: it opens a stream, wraps replies in a StreamQueryIterator
 * through createStream, sends the single request and returns the iterator. Four stubs are kept in
 * volatile fields, created with double-checked locking on one lock and cleared together by reset.
 */
package com.huawei.wienerchain.message.action;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.nodeservice.ContractGrpc;
import com.huawei.wienerchain.proto.nodeservice.ContractGrpc.ContractFutureStub;
import com.huawei.wienerchain.proto.nodeservice.ContractGrpc.ContractStub;
import com.huawei.wienerchain.proto.nodeservice.TransactionSenderGrpc;
import com.huawei.wienerchain.proto.nodeservice.TransactionSenderGrpc.TransactionSenderFutureStub;
import com.huawei.wienerchain.proto.nodeservice.TransactionSenderGrpc.TransactionSenderStub;

import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ContractAction defines all the methods of ContractGrpc and transactionSender and creates its stubs lazily
 * under a lock
 */
public class ContractAction extends Action {
    /**
     * Shared by all instances; used only to log interrupted enqueues in the stream observer.
     */
    private static final Logger logger = LoggerFactory.getLogger(ContractAction.class);

    /**
     * One lock for all four stubs, shared by the check methods and reset.
     */
    private final Object lock = new Object();

    /**
     * Volatile fields let a stub built inside the lock be read without locking; each stays null
     * until its first use, and again after reset.
     */
    private volatile ContractFutureStub contractFutureStub;

    private volatile ContractStub contractStub;

    private volatile TransactionSenderFutureStub transactionSenderFutureStub;

    private volatile TransactionSenderStub transactionSenderStub;

    /**
     * constructor.
     * 
     * @param hostInfo
     *            host info
     * @param sslcontext
     *            ssl context
     */
    public ContractAction(HostInfo hostInfo, SslContext sslcontext) {
        super(hostInfo, sslcontext);
        register(this);
    }

    /**
     * constructor.
     * 
     * @param managedChannel
     *            managed channel
     */
    public ContractAction(ManagedChannel managedChannel) {
        // Unlike the HostInfo constructor, this one does not call register(this).
        super(managedChannel);
    }

    /**
     * invoke a transaction
     *
     * @param rawMessage
     *            request message
     * @return response message
     */
    public ListenableFuture<RawMessage> invoke(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.invoke(rawMessage);
    }

    /**
     * query a stream for data
     *
     * @param rawMessage incoming query
     * @return iterator to the stream received from the server
     * @throws InvalidParameterException when invalid parameter is found in the method
     */
    public StreamQueryIterator queryStream(RawMessage rawMessage) throws InvalidParameterException {
        // Validation and stub creation happen before any stream is opened, so a bad message throws
        // without contacting the server.
        msgCheck(rawMessage);
        contractStubCheck();

        // The iterator is made first because the response observer holds it and starts filling its
        // queue as soon as replies arrive.
        StreamQueryIterator itr = new StreamQueryIterator();
        StreamObserver<RawMessage> responseObserver = createStream(itr);

        // Opening the call yields the request side, which is handed to the iterator before the
        // first message goes out.
        StreamObserver<RawMessage> requestObserver = contractStub.queryStream(responseObserver);
        itr.setRequestObserver(requestObserver);

        // Exactly one request is sent, and the method then returns at once; replies reach the
        // caller only by reading the iterator.
        requestObserver.onNext(rawMessage);
        return itr;
    }

    // create a response observer that feeds every message into the StreamQueryIterator;
    // errors and the end of the stream are queued as "ERROR : " payloads
    static StreamObserver<RawMessage> createStream(StreamQueryIterator itr) {
        // Each callback hands its item to queueAdd, which can throw InterruptedException; if it
        // does, the event is logged and that item is not queued.
        return new StreamObserver<RawMessage>() {

            @Override
            public void onNext(RawMessage rawMessage) {
                try {
                    itr.queueAdd(rawMessage);
                } catch (InterruptedException e) {
                    logger.error("stream observer onNext", e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    // Example: a failure whose message is "deadline exceeded" is queued as a
                    // payload reading "ERROR : deadline exceeded"; if getMessage returns null,
                    // string concatenation gives "ERROR : null".
                    String errMsg = "ERROR : " + throwable.getMessage();
                    itr.queueAdd(RawMessage.newBuilder()
                            .setPayload(ByteString.copyFrom(errMsg.getBytes(StandardCharsets.UTF_8))).build());
                } catch (InterruptedException e) {
                    logger.error("stream observer onError", e);
                }
            }

            @Override
            public void onCompleted() {
                try {
                    // Normal completion uses the same prefix as errors, and the fixed text "ERROR
                    // : EOF" is what marks the end of the stream in the queue.
                    String errMsg = "ERROR : EOF";
                    itr.queueAdd(RawMessage.newBuilder()
                            .setPayload(ByteString.copyFrom(errMsg.getBytes(StandardCharsets.UTF_8))).build());
                } catch (InterruptedException e) {
                    logger.error("stream observer onCompleted", e);
                }
            }
        };
    }

    /**
     * invoke a transaction asynchronously
     *
     * @param rawMessage
     *            request message
     * @param responseObserver
     *            async callback
     */
    public void invoke(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractStubCheck();
        contractStub.invoke(rawMessage, responseObserver);
    }

    /**
     * query a contract
     *
     * @param rawMessage
     *            request message
     * @return response message
     */
    public ListenableFuture<RawMessage> query(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.query(rawMessage);
    }

    /**
     * query a contract asynchronously
     *
     * @param rawMessage
     *            request message
     * @param responseObserver
     *            async callback
     */
    public void query(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractStubCheck();
        contractStub.query(rawMessage, responseObserver);
    }

    /**
     * Forwards to the generated import_ method, because import is a Java keyword and gRPC appends
     * an underscore to such names.
     */
    public ListenableFuture<RawMessage> contractImport(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.import_(rawMessage);
    }

    /**
     * Future form only; no observer overload for unImport is defined here.
     */
    public ListenableFuture<RawMessage> contractUnImport(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.unImport(rawMessage);
    }

    public void contractImport(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        contractStubCheck();
        contractStub.import_(rawMessage, responseObserver);
    }

    /**
     * queryState and getTeePubKey follow the same order of validate, build, forward as query, each
     * with a future form and an observer form.
     */
    public ListenableFuture<RawMessage> queryState(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.queryState(rawMessage);
    }

    public void queryState(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
            throws InvalidParameterException {
        msgCheck(rawMessage);
        contractStubCheck();
        contractStub.queryState(rawMessage, responseObserver);
    }

    public ListenableFuture<RawMessage> getTeePubKey(RawMessage rawMessage) throws InvalidParameterException {
        msgCheck(rawMessage);
        contractFutureStubCheck();
        return contractFutureStub.getTeePubKey(rawMessage);
    }

    public void getTeePubKey(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
            throws InvalidParameterException {
        msgCheck(rawMessage);
        contractStubCheck();
        contractStub.getTeePubKey(rawMessage, responseObserver);
    }

    /**
     * send a transaction
     *
     * @param rawMessage
     *            request message
     * @return response future
     */
    public ListenableFuture<RawMessage> transaction(RawMessage rawMessage) throws InvalidParameterException {
        // Uses the transaction-sender service rather than the contract service, so it relies on a
        // separate pair of stubs.
        msgCheck(rawMessage);
        transactionSenderFutureStubCheck();
        return transactionSenderFutureStub.sendTransaction(rawMessage);
    }

    /**
     * send a transaction asynchronously
     *
     * @param rawMessage
     *            request message
     * @param responseObserver
     *            async callback
     */
    public void transaction(RawMessage rawMessage, StreamObserver<RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMessage);
        transactionSenderStubCheck();
        transactionSenderStub.sendTransaction(rawMessage, responseObserver);
    }

    @Override
    public void reset() {
        // All four stubs are cleared inside the creation lock, so a creation in progress completes
        // either wholly before or wholly after this clear.
        synchronized (lock) {
            contractStub = null;
            contractFutureStub = null;
            transactionSenderStub = null;
            transactionSenderFutureStub = null;
        }
    }

    private void contractFutureStubCheck() {
        channelCheck();
        // channelCheck runs before the null test on every call; once the stub exists, the outer
        // test lets callers skip the lock.
        if (contractFutureStub == null) {
            synchronized (lock) {
                // Re-tested inside the lock so that concurrent first callers build only one stub.
                if (contractFutureStub == null) {
                    contractFutureStub = ContractGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    private void contractStubCheck() {
        channelCheck();
        if (contractStub == null) {
            synchronized (lock) {
                if (contractStub == null) {
                    contractStub = ContractGrpc.newStub(managedChannel);
                }
            }
        }
    }

    /**
     * Same double-checked pattern as the contract stubs, applied to the transaction-sender future
     * stub.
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
