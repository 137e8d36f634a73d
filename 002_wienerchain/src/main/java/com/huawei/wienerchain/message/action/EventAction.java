/*
 * Manages a gRPC channel to a node's event service and exposes block and transaction events for
 * one chain at a time. EventAction owns the channel: channelCheck builds it on first use or after
 * it has terminated, then calls reset on every registered action so stubs bound to the old channel
 * are dropped. SyncEventAction serves blocks through a blocking stub and a server-stream iterator;
 * AsyncEventAction serves transaction events through an async stub. In registerTxEvent,
 * ResponseObserver first completes a registration future when the server confirms the client, then
 * completes per-transaction futures keyed by hex transaction hash.
 */
package com.huawei.wienerchain.message.action;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.message.action.event.BlockEventService;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.ManagedChannel;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EventAction {

    private static final Logger logger = LoggerFactory.getLogger(EventAction.class);

    /**
     * Keepalive interval in seconds.
     */
    private static final int ALIVE_TIME = 120;

    /**
     * Seconds registerTxEvent waits for the server to confirm client registration before throwing
     * TimeoutException.
     */
    private static final int DEFAULT_WAIT_TIME = 10;

    private String hostOverride;

    private String host;

    private int port;

    private SslContext sslContext;

    /**
     * Null until the first channelCheck and again after shutdown; subclasses build their stubs on
     * it.
     */
    protected ManagedChannel channel;

    /**
     * Guards channel creation, shutdown and changes to actionList, so a rebuild and a reset loop
     * never race with a registration.
     */
    private final Object channelLock = new Object();

    /**
     * Actions whose reset runs after each new channel; subclass constructors add the instance
     * itself here.
     */
    private List<EventAction> actionList;

    protected EventAction(String hostOverride, String host, int port, SslContext sslContext) {
        this.hostOverride = hostOverride;
        this.host = host;
        this.port = port;
        this.sslContext = sslContext;
        this.actionList = new ArrayList<>();
    }

    /**
     * A channel is rebuilt when it is missing or terminated; the check is repeated under the lock
     * so concurrent callers build only one, and resetting the registered actions right after
     * forces each to recreate its stubs on the new channel.
     */
    protected void channelCheck() {
        if (channel == null || channel.isTerminated()) {
            synchronized (channelLock) {
                if (channel == null || channel.isTerminated()) {
                    channel = createChannel();
                    for (EventAction action : actionList) {
                        action.reset();
                    }
                }
            }
        }
    }

    /**
     * Keepalive pings go out every ALIVE_TIME seconds even with no active call, which keeps
     * long-lived event streams from being dropped as idle.
     */
    private ManagedChannel createChannel() {
        NettyChannelBuilder builder =
                NettyChannelBuilder.forAddress(host, port).keepAliveTime(ALIVE_TIME, TimeUnit.SECONDS)
                        .keepAliveWithoutCalls(true);
        // With an SslContext the channel uses TLS; without one it falls back to plaintext.
        if (sslContext != null) {
            builder.sslContext(sslContext);
            // A non-empty hostOverride replaces the authority, so TLS host name checks use that
            // name while the connection still goes to host and port.
            if (!hostOverride.isEmpty()) {
                builder.overrideAuthority(hostOverride);
            }
        } else {
            builder.usePlaintext();
        }

        return builder.build();
    }

    public abstract TxEvent registerTxEvent(String chainId)
            throws InterruptedException, TimeoutException, ExecutionException;

    public abstract BlockEventService getBlockEventService(String chainId);

    public abstract TxEventService getTxEventService(String chainId);

    public abstract TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType);

    public abstract Iterator<Message.RawMessage> listen(String chainId)
            throws CertificateException, IOException, ConfigException;

    public abstract void addEventListener(String chainId, StreamObserver<Message.RawMessage> respObserver)
            throws CertificateException, IOException, ConfigException;

    public abstract void reset();

    /**
     * Builds the start-point request for result events: the given chain, starting from the LATEST
     * point, wrapped as the RawMessage payload.
     */
    protected Message.RawMessage buildRawMessage(String chainId) {
        Events.EventStartPoint eventStartPoint = Events.EventStartPoint.newBuilder()
                .setChainId(chainId).setType(Events.StartPointType.LATEST).build();
        return Message.RawMessage.newBuilder().setPayload(eventStartPoint.toByteString()).build();
    }

    /**
     * Builds the REGISTER_CLIENT message that opens a transaction event stream; ResponseObserver
     * recognizes the server's reply by the same type.
     */
    protected Message.RawMessage buildClientRawMessage(String chainId) {
        Events.TxEvent txEvent = Events.TxEvent.newBuilder()
                .setChainId(chainId).setType(Events.TxEventType.REGISTER_CLIENT).build();
        return Message.RawMessage.newBuilder().setPayload(txEvent.toByteString()).build();
    }

    /**
     * Shuts down the channel, with force if requested; the next use builds a new one.
     *
     * @param isForce force shutdown or not
     */
    public void shutdown(boolean isForce) {
        synchronized (channelLock) {
            if (channel == null) {
                return;
            }
            if (isForce) {
                channel.shutdownNow();
            } else {
                channel.shutdown();
            }
            channel = null;
        }
    }

    public void register(EventAction eventAction) {
        synchronized (channelLock) {
            actionList.add(eventAction);
        }
    }

    /**
     * Block-oriented event access over a blocking stub; the transaction event calls throw
     * UnsupportedOperationException.
     */
    public static final class SyncEventAction extends EventAction {

        private volatile EventServiceGrpc.EventServiceBlockingStub stub;

        private final Object lock = new Object();

        public SyncEventAction(String hostOverride, String host, int port, SslContext sslContext) {
            super(hostOverride, host, port, sslContext);
            register(this);
        }

        /**
         * Lazily creates the blocking stub after channelCheck and wraps it with the chain id in a
         * new BlockEventService on each call.
         */
        @Override
        public BlockEventService getBlockEventService(String chainId) {
            channelCheck();
            if (stub == null) {
                synchronized (lock) {
                    if (stub == null) {
                        stub = EventServiceGrpc.newBlockingStub(channel);
                    }
                }
            }
            return new BlockEventService(stub, chainId);
        }

        @Override
        public TxEventService getTxEventService(String chainId) {
            // Delegates with SourceType.TX, so this overload throws the same
            // UnsupportedOperationException as the one below.
            return getTxEventService(chainId, TxEventService.SourceType.TX);
        }

        @Override
        public TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType) {
            throw new UnsupportedOperationException("sync event action not support tx event service.");
        }

        @Override
        public TxEvent registerTxEvent(String chainId) {
            throw new UnsupportedOperationException("sync event action not support tx event service.");
        }

        /**
         * Returns the blocking server-stream iterator from registerResultEvent; calls to hasNext
         * or next block until the server sends the next message.
         */
        @Override
        public Iterator<Message.RawMessage> listen(String chainId) {
            channelCheck();
            if (stub == null) {
                synchronized (lock) {
                    if (stub == null) {
                        stub = EventServiceGrpc.newBlockingStub(channel);
                    }
                }
            }
            return stub.registerResultEvent(buildRawMessage(chainId));
        }

        @Override
        public void addEventListener(String chainId, StreamObserver<Message.RawMessage> respObserver) {
            // Does nothing here, so respObserver never receives events from this class.
            return;
        }

        @Override
        public void reset() {
            // Clears the stub so the next getBlockEventService or listen builds it again on the
            // new channel.
            stub = null;
        }
    }

    /**
     * Event access that uses an async stub for transaction events and a blocking stub for block
     * events; listen throws UnsupportedOperationException.
     */
    public static final class AsyncEventAction extends EventAction {

        private volatile EventServiceGrpc.EventServiceStub txServiceStub;

        private volatile EventServiceGrpc.EventServiceBlockingStub blkServiceStub;

        private final Object lock = new Object();

        public AsyncEventAction(String hostOverride, String host, int port, SslContext sslContext) {
            super(hostOverride, host, port, sslContext);
            register(this);
        }

        /**
         * Builds the blocking stub lazily on the current channel and wraps it in a new
         * BlockEventService per call.
         */
        @Override
        public BlockEventService getBlockEventService(String chainId) {
            channelCheck();
            if (blkServiceStub == null) {
                synchronized (lock) {
                    if (blkServiceStub == null) {
                        blkServiceStub = EventServiceGrpc.newBlockingStub(channel);
                    }
                }
            }

            return new BlockEventService(blkServiceStub, chainId);
        }

        @Override
        public TxEventService getTxEventService(String chainId) {
            return getTxEventService(chainId, TxEventService.SourceType.TX);
        }

        /**
         * Builds the async stub lazily and returns a new TxEventService for the chain and the
         * given source type.
         */
        @Override
        public TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType) {
            channelCheck();
            if (txServiceStub == null) {
                synchronized (lock) {
                    if (txServiceStub == null) {
                        txServiceStub = EventServiceGrpc.newStub(channel);
                    }
                }
            }

            return new TxEventService(txServiceStub, chainId, sourceType);
        }

        @Override
        public Iterator<Message.RawMessage> listen(String chainId) {
            throw new UnsupportedOperationException("async event action not support listen block.");
        }

        /**
         * Starts a server stream of result events from the LATEST start point; each message is
         * pushed to respObserver.
         */
        @Override
        public void addEventListener(String chainId, StreamObserver<Message.RawMessage> respObserver)
                throws CertificateException, IOException, ConfigException {

            channelCheck();
            if (txServiceStub == null) {
                synchronized (lock) {
                    if (txServiceStub == null) {
                        txServiceStub = EventServiceGrpc.newStub(channel);
                    }
                }
            }

            txServiceStub.registerResultEvent(buildRawMessage(chainId), respObserver);
        }

        @Override
        public TxEvent registerTxEvent(String chainId)
                throws InterruptedException, TimeoutException, ExecutionException {
            channelCheck();
            if (txServiceStub == null) {
                synchronized (lock) {
                    if (txServiceStub == null) {
                        txServiceStub = EventServiceGrpc.newStub(channel);
                    }
                }
            }

            CompletableFuture<Events.TxEventRes> clientFuture = new CompletableFuture<>();
            // ConcurrentHashMap because this map is shared by ResponseObserver on gRPC threads and
            // the TxEvent returned below.
            Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map = new ConcurrentHashMap<>();
            ResponseObserver responseObserver = new ResponseObserver(clientFuture, map);
            StreamObserver<Message.RawMessage> requestObserver = txServiceStub.registerTxEvent(responseObserver);
            Message.RawMessage msg = buildClientRawMessage(chainId);
            // The registration message must go out before waiting, since the server's reply to it
            // is what completes clientFuture.
            requestObserver.onNext(msg);

            clientFuture.get(DEFAULT_WAIT_TIME, TimeUnit.SECONDS);

            // The returned TxEvent holds the same map that ResponseObserver completes, plus the
            // request stream for later sends.
            return new TxEvent(map, requestObserver);
        }

        @Override
        public void reset() {
            // Clears the async stub so the next call rebuilds it on the new channel.
            txServiceStub = null;
        }
    }

    /**
     * Routes replies on a transaction event stream: the registration reply goes to clientFuture,
     * and each transaction result goes to the future waiting under its hash.
     */
    static class ResponseObserver implements StreamObserver<Message.RawMessage> {

        CompletableFuture<Events.TxEventRes> clientFuture;

        Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map;

        ResponseObserver(CompletableFuture<Events.TxEventRes> clientFuture,
                         Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map) {
            this.clientFuture = clientFuture;
            this.map = map;
        }

        @Override
        public void onNext(Message.RawMessage value) {
            try {
                Events.TxEventRes resp = Events.TxEventRes.parseFrom(value.getPayload());
                if (resp.getType() == Events.TxEventType.REGISTER_CLIENT) {
                    clientFuture.complete(resp);
                    return;
                }

                TransactionOuterClass.TxResult txResult = TransactionOuterClass.TxResult.parseFrom(resp.getPayload());
                String txId = Hex.toHexString(txResult.getTxHash().toByteArray());
                if (!map.containsKey(txId)) {
                    return;
                }
                CompletableFuture<TransactionOuterClass.TxResult> txFuture = map.remove(txId);
                txFuture.complete(txResult);
            } catch (InvalidProtocolBufferException e) {
                logger.error("stream observer onNext", e);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            logger.error("stream observer onError", throwable);
            // Only a still-pending registration is failed; once registration has succeeded this
            // leaves clientFuture as it is.
            if (!clientFuture.isDone()) {
                clientFuture.completeExceptionally(throwable);
            }
        }

        @Override
        public void onCompleted() {
            logger.info("stream observer onCompleted.");
        }
    }
}
