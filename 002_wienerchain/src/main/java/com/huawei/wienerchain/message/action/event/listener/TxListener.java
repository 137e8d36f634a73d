/*
 * Registers transactions for result events over one bidirectional gRPC stream, opened lazily and
 * reopened after it ends. registerTx first queues a register message with a new future, then sends
 * a REGISTER_TX_HASH event through send. send holds the listener's lock and calls init when no
 * stream is active. init opens the stream, sends a REGISTER_CLIENT event for the chain and waits
 * for the matching reply before publishing the stream. Replies of any other type are parsed as
 * transaction results and put on the shared queue, whose consumer is left to complete the futures.
 * When a stream ends, resetStream clears it only if it is still the active one.
 */
package com.huawei.wienerchain.message.action.event.listener;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.stub.StreamObserver;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TxListener implement
 */
public class TxListener implements Listener {

    private static final Logger logger = LoggerFactory.getLogger(TxListener.class);

    /**
     * Seconds that init waits for the REGISTER_CLIENT reply before giving up.
     */
    private static final int DEFAULT_WAIT_TIME = 10;

    private EventServiceGrpc.EventServiceStub stub;
    private String chainId;
    private BlockingQueue<TxEventService.Msg> queue;
    /**
     * Null until a send opens the stream, and again after that stream ends. Read and written only
     * under the lock of this listener.
     */
    private StreamObserver<Message.RawMessage> requestObserver;

    /**
     * Response observer of the stream that requestObserver writes to.
     */
    private StreamObserver<Message.RawMessage> activeResponseObserver;


    /**
     * TxListener
     * @param stub EventServiceStub
     * @param chainId chainId
     * @param queue BlockingQueue<Msg>
     */
    public TxListener(EventServiceGrpc.EventServiceStub stub, String chainId, BlockingQueue<TxEventService.Msg> queue) {
        this.stub = stub;
        this.chainId = chainId;
        // No stream is opened here; the first registerTx opens it.
        this.queue = queue;
    }

    /**
     * register tx hash
     *
     * @param txHash transaction hash
     * @return Future<TxResult>
     * @throws InterruptedException InterruptedException
     */
    @Override
    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash)
            throws InterruptedException, TimeoutException, ExecutionException {
        CompletableFuture<TransactionOuterClass.TxResult> future = new CompletableFuture<>();
        TxEventService.RegisterMsg msg = new TxEventService.RegisterMsg(txHash, future);
        // The register message is queued before the hash is sent, so the consumer already holds
        // the future when the server's result comes back.
        queue.put(msg);

        Message.RawMessage rawMsg = buildTxRawMessage(txHash);
        // On the first call, or after a stream ended, this blocks for up to DEFAULT_WAIT_TIME
        // seconds while init waits for the handshake, and rethrows its failures.
        send(rawMsg);
        return future;
    }


    /**
     * Each observer is bound to the handshake future of the one stream it was created for.
     */
    private StreamObserver<Message.RawMessage> createResponseObserver(CompletableFuture<Events.TxEventRes> clientFuture) {
         return new StreamObserver<Message.RawMessage>() {
            @Override
            public void onNext(Message.RawMessage value) {
                try {
                    Events.TxEventRes resp = Events.TxEventRes.parseFrom(value.getPayload());
                    // Only the REGISTER_CLIENT reply completes the handshake; every other reply
                    // type is treated as carrying a serialized TxResult.
                    if (resp.getType() == Events.TxEventType.REGISTER_CLIENT) {
                        clientFuture.complete(resp);
                        return;
                    }

                    TransactionOuterClass.TxResult txResult = TransactionOuterClass.TxResult.parseFrom(resp.getPayload());
                    TxEventService.ResultMsg msg = new TxEventService.ResultMsg(txResult);
                    // put runs on the gRPC callback thread and waits there if a bounded queue is
                    // full.
                    TxListener.this.queue.put(msg);
                } catch (InvalidProtocolBufferException | InterruptedException e) {
                    // A reply that fails to parse, or an interrupt while waiting on the queue,
                    // drops that one reply after logging.
                    logger.error("stream observer onNext", e);
                }
            }

            public void onError(Throwable throwable) {
            //处理正常异常
                logger.error("stream observer onError", throwable);
                // A pending handshake is failed. The next send opens a new stream.
                if (!clientFuture.isDone()) {
                    clientFuture.completeExceptionally(throwable);
                }
                TxListener.this.resetStream(this);
            }

            public void onCompleted() {

                logger.info("stream observer onCompleted.");
                // Normal completion also clears the stream, so the next send reconnects.
                TxListener.this.resetStream(this);
            }
        };
    }

    /**
     * Shares the lock with send, so a reset cannot interleave with init. The identity check keeps
     * a late end of stream A from clearing stream B: if A ends after B was published, A does not
     * equal activeResponseObserver and nothing changes.
     */
    private synchronized void resetStream(StreamObserver<Message.RawMessage> responseObserver) {
        if (responseObserver == activeResponseObserver) {
            requestObserver = null;
            activeResponseObserver = null;
        }
    }

    private Message.RawMessage buildClientRawMessage() {
        Events.TxEvent txEvent = Events.TxEvent.newBuilder()
                .setChainId(chainId)
                .setType(Events.TxEventType.REGISTER_CLIENT)
                .build();

        return Message.RawMessage.newBuilder()
                .setPayload(txEvent.toByteString())
                .build();
    }

    private Message.RawMessage buildTxRawMessage(byte[] txHash) {
        // Only the client registration carries the chain id; per-transaction events carry just the
        // hash and the type.
        Events.TxEvent txEvent = Events.TxEvent.newBuilder()
                .setTxHash(ByteString.copyFrom(txHash))
                .setType(Events.TxEventType.REGISTER_TX_HASH)
                .build();

        return Message.RawMessage.newBuilder()
                .setPayload(txEvent.toByteString())
                .build();
    }

    /**
     * Synchronized so that concurrent registerTx calls open at most one stream and writes to the
     * request observer never overlap.
     */
    private synchronized void send(Message.RawMessage msg) throws InterruptedException, ExecutionException, TimeoutException {
        if (requestObserver == null) {
            init();
        }
        // After init returns normally, requestObserver is non-null; if init throws, this line is
        // never reached.
        requestObserver.onNext(msg);
    }

    private void init() throws InterruptedException, ExecutionException, TimeoutException {
        CompletableFuture<Events.TxEventRes> clientFuture = new CompletableFuture<>();
        StreamObserver<Message.RawMessage> responseObserver = createResponseObserver(clientFuture);

        // Assigned only after the handshake completes. If the wait below fails, the stream is
        // cancelled and requestObserver stays null, so the next send opens a new stream.
        StreamObserver<Message.RawMessage> stream = stub.registerTxEvent(responseObserver);

        Message.RawMessage msg = buildClientRawMessage();
        // The handshake message must go out before the wait, because the reply to it is what
        // completes clientFuture.
        stream.onNext(msg);

       // 超时时间，设置为10s
        try {
            // ExecutionException here means onError already failed the future; TimeoutException
            // means no reply came within 10 seconds.
            clientFuture.get(DEFAULT_WAIT_TIME, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            stream.onError(e);
            throw e;
        }
        requestObserver = stream;
        // Published together with requestObserver so that resetStream can recognise this stream's
        // observer later.
        activeResponseObserver = responseObserver;
    }
}
