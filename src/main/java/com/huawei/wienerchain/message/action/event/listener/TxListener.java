package com.huawei.wienerchain.message.action.event.listener;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.TxEventException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.event.Registry;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.stub.StreamObserver;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;

import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TxListener class is used for listen transaction result.
 * Each tx hash is registered separately, so only the wanted Transaction Results are pulled.
 *
 */
public class TxListener extends Listener {
    private static final Logger logger = LoggerFactory.getLogger(TxListener.class);

    private static final int TIME_OUT = 20;

    private EventServiceGrpc.EventServiceStub stub;

    private String chainId;

    private Registry resultRegistry;

    private Registry registry;

    private Builder msgBuilder;

    private Sender sender;

    private volatile boolean isClose;


    public TxListener(
            EventServiceGrpc.EventServiceStub stub,
            String chainId,
            Registry resultRegistry,
            Builder msgBuilder) {
        this.stub = stub;
        this.chainId = chainId;
        this.resultRegistry = resultRegistry;
        this.registry = new Registry(TIME_OUT);
        this.msgBuilder = msgBuilder;
    }

    /**
     * Init tx listener.
     * @throws TxEventException txEventException
     */
    @Override
    public void init() throws TxEventException {
        // On reInit the old sender's thread is shut down first, so only the sender for the new
        // stream keeps writing.
        if (sender != null) {
            sender.close();
        }
        StreamObserver<Message.RawMessage> responseObserver = createResponseObserver();
        // This opens a new bidirectional stream. The client registration below has to succeed
        // before any tx hash can be registered on it.
        StreamObserver<Message.RawMessage> requestObserver = stub.registerTxEvent(responseObserver);
        sender = new Sender(requestObserver);

        String key = chainId;
        Message.RawMessage msg;
        try {
            msg = buildClientRawMessage();
        } catch (CryptoException e) {
            throw new TxEventException("build client raw message failed", e);
        }
        Events.TxEventRes res = register(key, msg);
        if (res.getStatus() != Events.TxEventStatus.SUCCESS) {
            throw new TxEventException("register tx event client exception, chain id: " + key);
        }
    }

    /**
     * register hash to the tx event service. if success, return a Future for getting the result sync.
     * @param txHash hash of transaction
     * @return the tx info and tx result
     * @throws TxEventException eventException
     */
    @Override
    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) throws TxEventException {
        CompletableFuture<TransactionOuterClass.TxResult> resultFuture = new CompletableFuture<>();
        TxEventService.EventResult<TransactionOuterClass.TxResult> er =
                new TxEventService.FutureEventResult<>(resultFuture);
        registerTx(txHash, er);
        return resultFuture;
    }

    /**
     * register hash with the given event result.
     * @param txHash tx hash
     * @param eventResult event result
     * @throws TxEventException event exception
     */
    @Override
    public void registerTx(byte[] txHash, TxEventService.EventResult eventResult) throws TxEventException {
        String txId = Hex.toHexString(txHash);
        Message.RawMessage rawMsg;
        try {
            rawMsg = buildTxRawMessage(txHash);
        } catch (CryptoException e) {
            throw new TxEventException("build tx raw message exception, tx hash: "
                    + Hex.toHexString(txHash), e);
        }

        // The local waiter is added before the hash is registered with the server, so a result
        // the server pushes straight after its confirmation (a tx already committed) still finds
        // it. If the server does not confirm, the waiter is removed again.
        Listener.register(txHash, eventResult, resultRegistry);
        try {
            Events.TxEventRes res = register(txId, rawMsg);
            if (res.getStatus() != Events.TxEventStatus.SUCCESS) {
                throw new TxEventException("register tx hash exception, tx hash: "
                        + Hex.toHexString(txHash));
            }
        } catch (TxEventException e) {
            resultRegistry.unregister(txId);
            throw e;
        }
    }

    @Override
    public void close() {
        isClose = true;
        if (registry != null) {
            registry.close();
        }
        if (sender != null) {
            sender.close();
        }
    }

    @Nullable
    private Events.TxEventRes register(String key, Message.RawMessage rawMsg) throws TxEventException {
        CompletableFuture<Events.TxEventRes> resFuture = new CompletableFuture<>();
        TxEventService.EventResult<Events.TxEventRes> er =
                new TxEventService.FutureEventResult<>(resFuture);
        // The key is put into the registry before the message is sent, so a reply that arrives
        // quickly still finds a waiter. The reply must carry this key as its id: the chain id for
        // the client registration, the hex tx hash for a transaction.
        Future<Registry.Status> future = registry.register(key, er);
        try {
            Registry.Status status = future.get(10, TimeUnit.SECONDS);
            if (status != Registry.Status.SUCCESS) {
                throw new TxEventException(
                        "register key to event registry failed, key: " + key);
            }

            future = sender.send(rawMsg);
            status = future.get(10, TimeUnit.SECONDS);
            if (status != Registry.Status.SUCCESS) {
                // After any failure the key is removed so a later retry can use it again.
                registry.unregister(key);
                throw new TxEventException(
                        "send raw message failed, key: " + key);
            }

            // Three waits of 10 seconds each, so one registration can block for up to 30 seconds.
            return resFuture.get(10, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            registry.unregister(key);
            throw new TxEventException(
                    "register key to registry exception, key: " + key, e);
        }
    }

    private StreamObserver<Message.RawMessage> createResponseObserver() {
        return new StreamObserver<Message.RawMessage>() {
            @Override
            public void onNext(Message.RawMessage value) {
                try {
                    Events.TxEventRes resp = Events.TxEventRes.parseFrom(value.getPayload());
                    switch (resp.getType()) {
                        // Acknowledgements of registrations complete the waiters in the internal
                        // registry. Transaction results go to the shared result registry instead,
                        // keyed by the id the server returns.
                        case REGISTER_CLIENT:
                        case REGISTER_TX_HASH: {
                            if (registry.isClose()) {
                                return;
                            }
                            registry.response(resp.getId(), resp);
                            break;
                        }
                        case TX_RESULT: {
                            TransactionOuterClass.TxResult txResult =
                                    TransactionOuterClass.TxResult.parseFrom(resp.getPayload());
                            if (registry.isClose()) {
                                return;
                            }
                            resultRegistry.response(resp.getId(), txResult);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    logger.error("stream observer onNext: {}", e.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Once closed, errors from the torn-down stream are ignored rather than starting a
                // reInit.
                if (isClose) {
                    return;
                }
                processObserverError(throwable);
            }

            @Override
            public void onCompleted() {
                logger.info("stream observer onCompleted.");
            }
        };
    }

    /**
     * build a client raw message.
     * @return Message.RawMessage of a client.
     */
    private Message.RawMessage buildClientRawMessage() throws CryptoException {
        Events.TxEvent txEvent = Events.TxEvent.newBuilder()
                .setChainId(chainId)
                .setType(Events.TxEventType.REGISTER_CLIENT)
                .build();
        return msgBuilder.getRawMessage(txEvent.toByteString());
    }

    private Message.RawMessage buildTxRawMessage(byte[] txHash) throws CryptoException {
        Events.TxEvent txEvent = Events.TxEvent.newBuilder()
                .setChainId(chainId)
                .setTxHash(ByteString.copyFrom(txHash))
                .setType(Events.TxEventType.REGISTER_TX_HASH)
                .build();
        return msgBuilder.getRawMessage(txEvent.toByteString());
    }

    /**
     * This Sender handle the request stream observer.
     *
     */
    public static class Sender {
        private StreamObserver<Message.RawMessage> requestObserver;

        private ExecutorService executorService;

        /**
         * Sender with a single sending thread.
         * @param requestObserver StreamObserver
         */
        public Sender(StreamObserver<Message.RawMessage> requestObserver) {
            this.requestObserver = requestObserver;
            // The queue holds at most 10000 pending sends. Once it is full, or after close, submit
            // throws RejectedExecutionException with the default policy.
            BlockingQueue blockingQueue = new LinkedBlockingQueue<>(10000);
            // A single thread means calls to requestObserver.onNext never overlap, which a gRPC
            // StreamObserver requires. Messages also go out in the order they were submitted.
            // A daemon sending thread does not keep the JVM running when no one closes the sender.
            executorService = new ThreadPoolExecutor(
                    1, 1, 60, TimeUnit.SECONDS, blockingQueue, new ThreadFactoryBuilder().setDaemon(true).build());
        }

        /**
         * send message .
         * @param msg RawMessage
         * @return Status
         */
        public Future<Registry.Status> send(Message.RawMessage msg) {
            return executorService.submit(() -> {
                this.requestObserver.onNext(msg);
                return Registry.Status.SUCCESS;
            });
        }

        /**
         * shut down the sending thread.
         */
        public void close() {
            // Sends already queued still run, but no new ones are accepted.
            executorService.shutdown();
        }
    }
}
