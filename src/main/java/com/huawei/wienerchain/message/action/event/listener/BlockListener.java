/*
 * Subscribes once to a server stream of block results, starting at the latest block, and hands
 * each transaction result to the waiter registered under that hash in the shared result registry.
 * init sends the start-point request and waits up to 30 seconds for the stream's first message,
 * which it reads as the registration response. Every later message is parsed as a block result and
 * split into per-transaction results, keyed by hex hash. Waiters are added through
 * Listener.register. Stream errors after a successful init go to the inherited
 * processObserverError, and errors after close are ignored.
 */
package com.huawei.wienerchain.message.action.event.listener;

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

import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BlockListener class is used for listen transaction result.
 * It receives the results of all transactions of each block from the latest block on.
 *
 */
public class BlockListener extends Listener {
    private static final Logger logger = LoggerFactory.getLogger(BlockListener.class);

    /**
     * Seconds init waits for the registration response before failing with TxEventException.
     */
    private static final long DEFAULT_WAIT_TIME = 30;

    private EventServiceGrpc.EventServiceStub stub;

    private String chainId;

    private Registry resultRegistry;

    private Builder msgBuilder;

    /**
     * Volatile because it is written on the caller's thread and read in gRPC callbacks; it stays
     * false until the server answers init with SUCCESS.
     */
    private volatile boolean isInit;

    /**
     * Read in onError so that errors caused by shutting down the stream are ignored.
     */
    private volatile boolean isClose;

    public BlockListener(
            EventServiceGrpc.EventServiceStub stub,
            String chainId,
            Registry resultRegistry,
            Builder msgBuilder) {
        this.stub = stub;
        this.chainId = chainId;
        this.msgBuilder = msgBuilder;
        this.resultRegistry = resultRegistry;
    }

    /**
     * init block listener.
     * @throws TxEventException txEventException
     */
    @Override
    public void init() throws TxEventException {
        Message.RawMessage rawMsg;
        try {
            rawMsg = buildRawMessage();
        } catch (CryptoException e) {
            throw new TxEventException("init failed because build raw message failed", e);
        }

        // Completed by the first stream message, or failed by an error that arrives before any
        // message.
        CompletableFuture<Message.Response> clientFuture = new CompletableFuture<>();
        StreamObserver<Message.RawMessage> responseObserver = createResponseObserver(clientFuture);
        // Asynchronous call: the registration response and all later block results arrive through
        // responseObserver.
        stub.registerResultEvent(rawMsg, responseObserver);

        Message.Response resp;
        try {
            resp = clientFuture.get(DEFAULT_WAIT_TIME, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // A gRPC StatusRuntimeException is rethrown unwrapped, so callers see the server
            // status directly instead of a TxEventException.
            if (e.getCause() instanceof StatusRuntimeException) {
                throw (StatusRuntimeException) e.getCause();
            }
            throw new TxEventException("register result event exception", e);
        } catch (InterruptedException | TimeoutException e) {
            throw new TxEventException("register result event exception", e);
        }
        Message.Status status = resp.getStatus();
        if (status != Message.Status.SUCCESS) {
            String errMsg = "register result event response, status: "
                    + status.toString() + "info: " + resp.getStatusInfo();
            throw new TxEventException(errMsg);
        }
        // Set only after a SUCCESS response; until then, onError does not pass errors to
        // processObserverError.
        isInit = true;
    }

    /**
     * register hash to the tx event service. if success, return a Future for getting the result sync.
     * @param txHash hash of transaction
     * @return the tx info and tx result
     * @throws TxEventException eventException
     */
    @Override
    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) throws TxEventException {
        // Only a local waiter is added, since the block stream already carries every transaction's
        // result and nothing is sent to the server per hash.
        CompletableFuture<TransactionOuterClass.TxResult> resultFuture = new CompletableFuture<>();
        TxEventService.EventResult<Events.TxEventRes> er =
                new TxEventService.FutureEventResult<>(resultFuture);
        // Waits up to 10 seconds for the registry and unregisters the hash before throwing if that
        // fails.
        Listener.register(txHash, er, resultRegistry);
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
        Listener.register(txHash, eventResult, resultRegistry);
    }

    @Override
    public void close() {
        if (resultRegistry != null) {
            resultRegistry.close();
        }
        // Once set, onError returns at once, so errors from the closed stream do not trigger
        // re-initialisation.
        isClose = true;
    }

    private StreamObserver<Message.RawMessage> createResponseObserver(CompletableFuture<Message.Response> clientFuture) {
        return new StreamObserver<Message.RawMessage>() {
            @Override
            public void onNext(Message.RawMessage value) {
                // The first message is the registration response; if its payload fails to parse,
                // the future stays incomplete and init times out after 30 seconds.
                if (!clientFuture.isDone()) {
                    try {
                        Message.Response resp = Message.Response.parseFrom(value.getPayload());
                        clientFuture.complete(resp);
                    } catch (InvalidProtocolBufferException ex) {
                        logger.error("parse response exception: {}", ex.getMessage());
                    }
                    // Returning here keeps the registration response from being parsed as a block
                    // result.
                    return;
                }
                try {
                    TransactionOuterClass.BlockResult blockResult =
                            TransactionOuterClass.BlockResult.parseFrom(value.getPayload());
                    blockResult.getTxResultsList()
                            .stream()
                            .forEach(txResult -> {
                                // Keyed with Hex.toHexString, the same form Listener.register
                                // uses, so results match registered hashes.
                                String txId = Hex.toHexString(txResult.getTxHash().toByteArray());
                                if (resultRegistry.isClose()) {
                                    // This only skips the current element; the loop keeps going
                                    // but delivers nothing once the registry is closed.
                                    return;
                                }
                                resultRegistry.response(txId, txResult);
                            });
                } catch (InvalidProtocolBufferException e) {
                    logger.error("parse response exception: {}", e.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isClose) {
                    return;
                }
                // An error before the first message fails init's wait, and init rethrows it there.
                if (!clientFuture.isDone()) {
                    clientFuture.completeExceptionally(throwable);
                    return;
                }
                // Errors after init has failed or not yet finished are dropped.
                if (isInit) {
                    processObserverError(throwable);
                }
            }

            @Override
            public void onCompleted() {
                logger.info("stream observer onCompleted.");
            }
        };
    }


    /**
     * build raw message .
     * @return Message.RawMessage.
     */
    private Message.RawMessage buildRawMessage() throws CryptoException {
        // A LATEST start point means results begin from the newest block, so transactions
        // committed earlier are not replayed to waiters.
        Events.EventStartPoint eventStartPoint =
                Events.EventStartPoint.newBuilder()
                        .setChainId(chainId)
                        .setType(Events.StartPointType.LATEST)
                        .build();
        // msgBuilder wraps the serialized start point into the request message; a CryptoException
        // here makes init fail.
        return msgBuilder.getRawMessage(eventStartPoint.toByteString());
    }
}
