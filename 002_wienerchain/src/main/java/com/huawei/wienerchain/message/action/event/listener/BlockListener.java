/*
 * Subscribes, as soon as it is constructed, to a server stream of block results for one chain,
 * starting from the latest point. Each transaction result of each incoming block becomes a result
 * message on a shared queue. registerTx puts a register message on that same queue, holding the
 * transaction hash and a new future, and returns the future at once. This class never completes
 * that future, so callers get results only through whatever drains the queue.
 */
package com.huawei.wienerchain.message.action.event.listener;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.stub.StreamObserver;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BlockListener
 */
public class BlockListener implements Listener {

    private static final Logger logger = LoggerFactory.getLogger(BlockListener.class);

    private EventServiceGrpc.EventServiceStub stub;
    private String chainId;
    /**
     * Shared with the queue's consumer. Register messages from registerTx and result messages from
     * the stream arrive here in the order they are added.
     */
    private BlockingQueue<TxEventService.Msg> queue;

    public BlockListener(EventServiceGrpc.EventServiceStub stub, String chainId, BlockingQueue<TxEventService.Msg> queue) {
        this.stub = stub;
        this.chainId = chainId;
        this.queue = queue;

        // The subscription starts inside the constructor, so results begin to be queued with no
        // further call.
        init();
    }

    /**
     * register tx hash
     *
     * @param txHash transaction hash
     * @return Future<TxResult>
     * @throws InterruptedException
     */
    @Override
    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) throws InterruptedException {
        CompletableFuture<TransactionOuterClass.TxResult> future = new CompletableFuture<>();
        TxEventService.RegisterMsg msg = new TxEventService.RegisterMsg(txHash, future);
        // put waits for space if the queue is bounded and full, which is how InterruptedException
        // can arise.
        queue.put(msg);
        return future;
    }

    private void init() {
        Message.RawMessage rawMsg = buildRawMessage();
        StreamObserver<Message.RawMessage> responseObserver = createResponseObserver();
        // The asynchronous stub returns at once, and block results then arrive on gRPC threads
        // through the observer.
        stub.registerResultEvent(rawMsg, responseObserver);
    }

    private StreamObserver<Message.RawMessage> createResponseObserver() {
        return new StreamObserver<Message.RawMessage>() {
            @Override
            public void onNext(Message.RawMessage value) {
                try {
                    TransactionOuterClass.BlockResult blockResult =
                            TransactionOuterClass.BlockResult.parseFrom(value.getPayload());
                    // One ResultMsg is added per transaction result, in block order, so a block
                    // with no results adds nothing.
                    blockResult.getTxResultsList().stream()
                            .map(TxEventService.ResultMsg::new)
                            .forEach(BlockListener.this.queue::add);
                } catch (InvalidProtocolBufferException e) {
                    // A payload that does not parse as a BlockResult is dropped after logging, and
                    // the stream keeps running.
                    logger.error("stream observer onNext error", e);
                }
            }

            // Errors are only logged and nothing resubscribes, so after an error or completion
            // this listener queues no further results.
            public void onError(Throwable throwable) {
                logger.error("stream observer onError", throwable);
            }  //发生异常时调用
            public void onCompleted() {
                logger.info("stream observer onCompleted.");
            } //数据传输完成时调用
        };
    }

    private Message.RawMessage buildRawMessage() {
        Events.EventStartPoint eventStartPoint = Events.EventStartPoint.newBuilder()
                .setChainId(chainId)
                .setType(Events.StartPointType.LATEST)
                .build();
        return Message.RawMessage.newBuilder()
                .setPayload(eventStartPoint.toByteString())
                .build();
    }
}
