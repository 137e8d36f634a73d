/*
 * Sends query requests to a node over gRPC for blocks, transactions, contracts, votes, chain state
 * and circles. Each public method checks the message with msgCheck, makes sure the stub it needs
 * exists, then either returns a ListenableFuture from a future stub or sends replies to a caller's
 * StreamObserver through an async stub. The five stubs are created lazily on managedChannel under
 * one lock, and reset clears them together. Chain state streaming runs over a bidirectional call
 * whose replies the observer from createStream puts into a StreamChainStateIterator's queue.
 */
package com.huawei.wienerchain.message.action;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.CircleGrpc;
import com.huawei.wienerchain.proto.nodeservice.VoteManagerGrpc;

import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryAction extends Action {
    private static final Logger logger = LoggerFactory.getLogger(QueryAction.class);

    /**
     * A single lock for building and clearing every stub, so reset never interleaves with a stub
     * being created.
     */
    private final Object lock = new Object();
    /**
     * Volatile so that the unlocked null checks see stubs that were published under the lock.
     */
    private volatile ChainServiceGrpc.ChainServiceFutureStub chainServiceFutureStub;
    private volatile ChainServiceGrpc.ChainServiceStub chainServiceStub;

    // vote manager
    private volatile VoteManagerGrpc.VoteManagerStub voteManagerStub;
    private volatile VoteManagerGrpc.VoteManagerFutureStub voteManagerFutureStub;

    // chain circle
    private volatile CircleGrpc.CircleFutureStub circleStub;

    /**
     * Registers itself with the base class through register.
     */
    public QueryAction(HostInfo hostInfo, SslContext sslContext) {
        super(hostInfo, sslContext);
        this.register(this);
    }

    public QueryAction(ManagedChannel channel) {
        super(channel);
    }

    /**
     * get state of chain as a stream
     *
     * @param rawMsg
     * @return StreamChainStateIterator
     */
    public StreamChainStateIterator getStateOfChain(Message.RawMessage rawMsg) throws Exception {
        msgCheck(rawMsg);
        chainServiceStubCheck();

        // The iterator and the observer share its queue: the observer fills it from gRPC threads
        // while the caller drains it with next().
        StreamChainStateIterator itr = new StreamChainStateIterator();
        StreamObserver<Message.RawMessage> responseObserver = createStream(itr);
        // Opens the bidirectional call; replies go to the observer that fills the queue.
        StreamObserver<Message.RawMessage> requestObserver = chainServiceStub.getStateOfChain(responseObserver);
        // The request side is handed to the iterator before anything is sent, so cancel works as
        // soon as the caller holds the iterator.
        itr.setRequestObserver(requestObserver);
        // Only this first request is sent here; later reads just wait on the queue.
        requestObserver.onNext(rawMsg);

        return itr;
    }

    /**
     * Adapts gRPC callbacks to the iterator's queue; both error and completion become payloads
     * starting with ERROR, which next() treats as the end of the stream.
     */
    static  StreamObserver<Message.RawMessage> createStream(final StreamChainStateIterator itr) {
        return new StreamObserver<Message.RawMessage>() {
            @Override
            public void onNext(Message.RawMessage rawMessage) {
                try {
                    itr.queueAdd(rawMessage);
                } catch (InterruptedException e) {
                    // If the put is interrupted, it is logged and that message is dropped.
                    logger.error("stream observer onNext", e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    // For example, a failure with the message "unavailable" becomes the payload
                    // "ERROR : unavailable", so next() returns false and error() returns that
                    // text.
                    String errMsg = "ERROR : " + throwable.getMessage();
                    itr.queueAdd(Message.RawMessage.newBuilder()
                                     .setPayload(ByteString.copyFrom(errMsg.getBytes(StandardCharsets.UTF_8))).build());
                } catch (InterruptedException e) {
                    logger.error("stream observer onError", e);
                }
            }

            @Override
            public void onCompleted() {
                try {
                    // Normal completion is reported as an ERROR payload too, so next() returns
                    // false and error() equals "ERROR : EOF".
                    String errMsg = "ERROR : EOF";
                    itr.queueAdd(Message.RawMessage.newBuilder()
                                     .setPayload(ByteString.copyFrom(errMsg.getBytes(StandardCharsets.UTF_8))).build());

                } catch (InterruptedException e) {
                    logger.error("stream observer onCompleted", e);
                }
            }
        };
    }

    /**
     * query block by block number
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryBlockByNum(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        // Every query runs msgCheck first, then builds the stub it needs if absent; the future
        // stub yields one ListenableFuture per request.
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();

        return chainServiceFutureStub.getBlockByNum(rawMsg);
    }

    /**
     * query block and transactions result by block number
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryBlockAndResultByNum(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();

        // Same flow as queryBlockByNum, but calls getBlockAndResultByNum on the same future stub.
        return chainServiceFutureStub.getBlockAndResultByNum(rawMsg);
    }

    /**
     * query chain state
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryLatestChainState(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();

        return chainServiceFutureStub.getLatestChainState(rawMsg);
    }

    /**
     * query latest chain state in streaming mode
     *
     * @param rawMsg
     * @param responseObserver
     * @throws InvalidParameterException
     */
    public void queryLatestChainState(Message.RawMessage rawMsg,
                                      StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        // The streaming variant uses the async stub instead: it returns at once and delivers the
        // reply and any error to responseObserver.
        msgCheck(rawMsg);
        chainServiceStubCheck();
        this.chainServiceStub.getLatestChainState(rawMsg, responseObserver);
    }

    /**
     * query block by transaction hash
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryBlockByTxHash(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();

        return chainServiceFutureStub.getBlockByTxHash(rawMsg);
    }

    /**
     * query block by transaction hash in streaming mode
     *
     * @param rawMsg
     * @param responseObserver
     * @throws InvalidParameterException
     */
    public void queryBlockByTxHash(Message.RawMessage rawMsg,
                                   StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceStubCheck();
        this.chainServiceStub.getBlockByTxHash(rawMsg, responseObserver);
    }

    /**
     * query transaction by hash
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryTxByHash(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();

        return chainServiceFutureStub.getTxByHash(rawMsg);
    }

    /**
     * query transaction by hash in streaming mode
     *
     * @param rawMsg
     * @param responseObserver
     * @throws InvalidParameterException
     */
    public void queryTxByHash(Message.RawMessage rawMsg, StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceStubCheck();
        chainServiceStub.getTxByHash(rawMsg, responseObserver);
    }

    /**
     * query transaction result by transaction hash
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryTxResultByTxHash(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();

        return chainServiceFutureStub.getTxResultByTxHash(rawMsg);
    }

    /**
     * query transaction result by transaction hash in streaming mode
     *
     * @param rawMsg
     * @param responseObserver
     * @throws InvalidParameterException
     */
    public void queryTxResultByTxHash(Message.RawMessage rawMsg, StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceStubCheck();
        this.chainServiceStub.getTxResultByTxHash(rawMsg, responseObserver);
    }

    /**
     * query contract info
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryContractInfo(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();

        return chainServiceFutureStub.getContractInfo(rawMsg);
    }

    /**
     * query contract info in streaming mode
     *
     * @param rawMsg
     * @throws InvalidParameterException
     */
    public void queryContractInfo(Message.RawMessage rawMsg,
                                  StreamObserver<Message.RawMessage> responseObserver)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceStubCheck();
        this.chainServiceStub.getContractInfo(rawMsg, responseObserver);
    }

    /**
     * query vote state
     *
     * @param rawMsg
     * @return ListenableFuture<RawMessage>
     * @throws ConfigException
     * @throws IOException
     * @throws InvalidParameterException
     * @throws CertificateException
     */
    public ListenableFuture<Message.RawMessage> queryVote(Message.RawMessage rawMsg)
        throws ConfigException, IOException, InvalidParameterException, CertificateException {
        msgCheck(rawMsg);
        // Vote queries go to the vote manager service, which has its own future stub and async
        // stub.
        voteManagerFutureStubCheck();

        return voteManagerFutureStub.query(rawMsg);
    }

    /**
     * query vote state with streaming mode
     *
     * @param rawMsg           query vote request message
     * @param responseObserver streaming observer
     * @throws ConfigException
     */
    public void queryVote(Message.RawMessage rawMsg, StreamObserver<Message.RawMessage> responseObserver)
        throws ConfigException, IOException, InvalidParameterException, CertificateException {
        msgCheck(rawMsg);
        voteManagerStubCheck();

        // Replies and errors from the vote manager go to responseObserver, not to a returned
        // future.
        voteManagerStub.query(rawMsg, responseObserver);
    }

    /**
     * query circles of the chain
     *
     * @param rawMsg request message
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryChainCircles(final Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        // Circle queries use only a future stub; there is no streaming variant.
        circleStubCheck();

        return this.circleStub.queryChainCircles(rawMsg);
    }

    /**
     * query circle config
     *
     * @param rawMsg request message
     * @return ListenableFuture<RawMessage>
     * @throws InvalidParameterException
     */
    public ListenableFuture<Message.RawMessage> queryCircleConfig(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        circleStubCheck();
        return this.circleStub.queryCircleConfig(rawMsg);
    }

    @Override
    public void reset() {
        // Clears all stubs under the same lock used to build them, so each check recreates its
        // stub on the current managedChannel.
        synchronized (lock) {
            chainServiceStub = null;
            chainServiceFutureStub = null;
            voteManagerStub = null;
            voteManagerFutureStub = null;
            circleStub = null;
        }
    }

    private void chainServiceFutureStubCheck() {
        // Runs channelCheck before reading managedChannel; the double check then builds the future
        // stub once and keeps it shared until reset.
        channelCheck();
        if (chainServiceFutureStub == null) {
            synchronized (lock) {
                if (chainServiceFutureStub == null) {
                    chainServiceFutureStub = ChainServiceGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    private void chainServiceStubCheck() {
        // Same order for the async chain service stub: channel first, then the stub, built once
        // under lock.
        channelCheck();
        if (chainServiceStub == null) {
            synchronized (lock) {
                if (chainServiceStub == null) {
                    chainServiceStub = ChainServiceGrpc.newStub(managedChannel);
                }
            }
        }
    }

    private void voteManagerFutureStubCheck() {
        channelCheck();
        if (voteManagerFutureStub == null) {
            synchronized (lock) {
                if (voteManagerFutureStub == null) {
                    voteManagerFutureStub = VoteManagerGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    private void voteManagerStubCheck() {
        channelCheck();
        if (voteManagerStub == null) {
            synchronized (lock) {
                if (voteManagerStub == null) {
                    voteManagerStub = VoteManagerGrpc.newStub(managedChannel);
                }
            }
        }
    }

    private void circleStubCheck() {
        channelCheck();
        if (circleStub == null) {
            synchronized (lock) {
                if (circleStub == null) {
                    circleStub = CircleGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }
}
