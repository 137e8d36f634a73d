/*
 * Opens and keeps a gRPC channel to one node for chain event subscriptions, and hands out stubs
 * and per-chain event services built on that channel. Every stub getter first calls channelCheck.
 * It rebuilds the channel when it is null or terminated, then calls reset on each registered
 * action, so stubs bound to the old channel are dropped and rebuilt on next use. Block and
 * transaction event services are kept per chain id in two ServiceMgr instances; each is built
 * through a supplier and given a cleaner that removes its own entry. The synchronous subclass
 * serves only blocking result streams, while the asynchronous one serves observers and transaction
 * event services.
 */
package com.huawei.wienerchain.message.action;

import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.event.BlockEventService;
import com.huawei.wienerchain.message.action.event.Service;
import com.huawei.wienerchain.message.action.event.ServiceMgr;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;
import com.huawei.wienerchain.security.Crypto;

import io.grpc.ManagedChannel;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.stub.StreamObserver;
import io.netty.handler.ssl.SslContext;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

public abstract class EventAction {
    /**
     * Keepalive ping interval for channels built by createChannel, in seconds.
     */
    private static final int ALIVE_TIME = 120;
    /**
     * Guards channel creation, shutdown and actionList, so a rebuild and the resets that follow it
     * run as one step.
     */
    private final Object channelLock = new Object();

    private final HostInfo hostInfo;
    private SslContext sslContext;
    /**
     * Actions whose reset is called each time channelCheck builds a new channel; both host-based
     * subclasses add themselves here in their constructors.
     */
    private List<EventAction> actionList = new ArrayList<>();
    protected ManagedChannel channel;
    protected Builder msgBuilder;
    /**
     * Per-chain-id stores of block and transaction event services, filled through suppliers and
     * emptied by each service's cleaner.
     */
    protected ServiceMgr blkSrvMgr = new ServiceMgr(), txSrvMgr = new ServiceMgr();
    protected EventServiceGrpc.EventServiceStub stub;
    protected EventServiceGrpc.EventServiceBlockingStub blockingStub;
    /**
     * Separate locks let the blocking stub and the async stub be created independently of each
     * other.
     */
    protected Object blockingStubLock = new Object(), stubLock = new Object();

    /**
     * Host-based setup: no channel is opened here, since channelCheck creates it on first use, and
     * crypto goes into the Builder that wraps outgoing requests.
     */
    protected EventAction(HostInfo hostInfo, SslContext sslContext, Crypto crypto) {
        this.hostInfo = hostInfo;
        this.sslContext = sslContext;
        msgBuilder = new Builder(crypto);
    }

    /**
     * Uses the given channel as is; no host details or builder are set up by this constructor.
     */
    public EventAction(ManagedChannel channel) {
        this.channel = channel;
        this.hostInfo = null;
    }

    protected void channelCheck(){
        // Double-checked: the unlocked test skips the lock on the common path, and the locked test
        // stops two threads from both building a channel.
        if (channel == null || channel.isTerminated()) {
            synchronized (channelLock) {
                if (channel == null || channel.isTerminated())
                {
                    channel = createChannel();
                    // Registered actions are reset only after the new channel is assigned, so the
                    // stubs they rebuild later bind to the new channel.
                    for (EventAction action : actionList) {
                        action.reset();
                    }
                }
            }
        }
    }

    private ManagedChannel createChannel() {
        // Keepalive pings continue even with no active call, so an idle event channel is still
        // probed every ALIVE_TIME seconds.
        NettyChannelBuilder builder = NettyChannelBuilder.forAddress(hostInfo.getHost(), hostInfo.getPort())
            .keepAliveTime(ALIVE_TIME, TimeUnit.SECONDS)
            .keepAliveWithoutCalls(true);

        // With an SSL context the channel uses TLS and the authority is overridden only when the
        // host override is non-empty; without a context the channel is plaintext.
        if(sslContext !=null) {
            builder.sslContext(this.sslContext);
            if(!hostInfo.getHostOverride().isEmpty()) {
                builder.overrideAuthority(hostInfo.getHostOverride());
            }
        } else {
            builder.usePlaintext();
        }

        return builder.build();
    }

    /**
     * Wraps a start point of type LATEST for chainId, as serialized bytes, through msgBuilder;
     * this is the request both listen and addEventListener send.
     */
    protected Message.RawMessage buildRawMessage(String chainId) throws CryptoException {
        Events.EventStartPoint eventStartPoint =
            Events.EventStartPoint.newBuilder().setChainId(chainId).setType(Events.StartPointType.LATEST).build();
        return msgBuilder.getRawMessage(eventStartPoint.toByteString());
    }

    /**
     * Shuts down the channel, with force if requested; the next use builds a new one.
     *
     * @param isForce force shutdown or not
     */
    public void shutdown(boolean isForce) {
        synchronized (channelLock) {
            // A second shutdown, or one before any channel exists, returns here without doing
            // anything.
            if (channel == null) {
                return;
            }
            if (isForce) {
                channel.shutdownNow();
            } else {
                channel.shutdown();
            }
            // Setting the field to null makes the next channelCheck build a fresh channel and
            // reset the registered actions.
            channel = null;
        }
    }

    /**
     * registers an action to be reset whenever the channel is recreated.
     */
    public void register(EventAction action) {
        synchronized (channelLock) {
            actionList.add(action);
        }
    }

    @Deprecated
    public abstract TxEvent registerTxEvent(String chainId) throws InterruptedException, TimeoutException, ExecutionException, CryptoException;

    public abstract void reset();

    @Deprecated
    public abstract Iterator<Message.RawMessage> listen(String chainId) throws CertificateException, IOException, ConfigException, CryptoException;

    public abstract void addEventListener(String chainId, StreamObserver<Message.RawMessage> responseObserver) throws CertificateException, IOException, ConfigException, CryptoException;

    /**
     * The block event service for chainId comes from blkSrvMgr through a supplier; the supplier
     * makes sure the blocking stub exists, and the cleaner it passes in removes that chain id from
     * blkSrvMgr.
     */
    public BlockEventService getBlockEventService(String chainId) {
        Supplier supplier = () -> {
            getBlockingStub();
            Service.ServiceCleaner cleaner = () -> blkSrvMgr.remove(chainId);
            return new BlockEventService(blockingStub, chainId, msgBuilder, cleaner);
        };
        return (BlockEventService) blkSrvMgr.get(chainId, supplier);
    }

    public abstract  TxEventService getTxEventService(String chainId);

    public abstract TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType);

    /**
     * Ensures the channel first, then creates the blocking stub once with double-checked locking
     * on blockingStubLock; reset puts it back to null so it is rebuilt on the current channel.
     */
    protected void getBlockingStub(){
        channelCheck();
        if (blockingStub == null) {
            synchronized (blockingStubLock) {
                if (blockingStub == null) {
                    blockingStub = EventServiceGrpc.newBlockingStub(channel);
                }
            }
        }
    }

    /**
     * Same pattern as getBlockingStub, but for the async stub under stubLock.
     */
    protected void getStub() {
        channelCheck();
        if (stub == null) {
            synchronized (stubLock) {
                if (stub == null) {
                    stub = EventServiceGrpc.newStub(channel);
                }
            }
        }
    }

    public abstract TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType, int timeout);

    /**
     * Blocking variant: offers listen and block event services, while every transaction event
     * method throws UnsupportedOperationException.
     */
    public static final class SyncEventAction extends EventAction{
        public SyncEventAction(HostInfo hostInfo, SslContext sslContext, Crypto crypto) {
            super(hostInfo, sslContext, crypto);
            // Registers itself so that its own blockingStub is cleared whenever channelCheck
            // rebuilds the channel.
            this.register(this);
        }

        @Override
        public TxEventService getTxEventService(String chainId) {
            // Delegates with source BLOCK, so this overload throws UnsupportedOperationException
            // as well.
            return getTxEventService(chainId, TxEventService.SourceType.BLOCK);
        }

        @Override
        public TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType) {
            throw new UnsupportedOperationException("sync event action not support tx event service.");
        }

        @Override
        public TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType, int timeout) {
            throw new UnsupportedOperationException("sync event action not support tx event service.");
        }

        @Override
        public TxEvent registerTxEvent(String chainId) {
            throw new UnsupportedOperationException("sync event action not support tx event service.");
        }

        @Override
        public Iterator<Message.RawMessage> listen(String chainId) throws CryptoException {
            // Returns a blocking iterator over the server's result stream, starting from the
            // latest point of the chain.
            getBlockingStub();
            return blockingStub.registerResultEvent(buildRawMessage(chainId));
        }

        @Override
        public void addEventListener(String chainId, StreamObserver<Message.RawMessage> responseObserver) {

        }

        @Override
        public void reset() {
            // Only the blocking stub is cleared, because this variant uses no other stub.
            blockingStub = null;
        }
    }

    /**
     * Async variant: streams results to observers and builds transaction event services; listen
     * throws UnsupportedOperationException.
     */
    public static final class AsyncEventAction extends EventAction {
        public AsyncEventAction(HostInfo hostInfo, SslContext sslContext, Crypto crypto) {
            super(hostInfo, sslContext, crypto);
            this.register(this);
        }

        public AsyncEventAction(ManagedChannel channel) {
            super(channel);
        }

        @Override
        @Deprecated
        public BlockEventService getBlockEventService(String chainId) {
            return super.getBlockEventService(chainId);
        }

        @Override
        public TxEventService  getTxEventService(String chainId) {
            return getTxEventService(chainId, TxEventService.SourceType.BLOCK);
        }

        @Override
        public  TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType) {
            // Built through txSrvMgr under chainId on the async stub; the cleaner passed in drops
            // the chain id from txSrvMgr.
            Supplier supplier = () -> {
                getStub();
                Service.ServiceCleaner cleaner = () -> txSrvMgr.remove(chainId);
                return new TxEventService(stub, chainId, msgBuilder, sourceType, cleaner);
            };
            return (TxEventService) txSrvMgr.get(chainId, supplier);
        }

        @Override
        public TxEventService getTxEventService(String chainId, TxEventService.SourceType sourceType, int timeout) {
            // As above, sourceType and timeout only reach a newly built service.
            Supplier supplier = () -> {
                getStub();
                Service.ServiceCleaner cleaner = () -> txSrvMgr.remove(chainId);
                return new TxEventService(stub, chainId, msgBuilder, sourceType, cleaner, timeout);
            };
            return (TxEventService) txSrvMgr.get(chainId, supplier);
        }


        @Override
        public Iterator<Message.RawMessage> listen(String chainId) {
            throw new UnsupportedOperationException("async event action not support listen block.");
        }

        @Override
        public void addEventListener(String chainId, StreamObserver<Message.RawMessage> responseObserver) throws CryptoException {
            getStub();
            // Returns at once, and the server's results arrive asynchronously on responseObserver.
            this.stub.registerResultEvent(buildRawMessage(chainId), responseObserver);
        }

        @Override
        public TxEvent registerTxEvent(String chainId) throws InterruptedException, TimeoutException, ExecutionException, CryptoException {
            // Wraps the service for this chain that getTxEventService obtains with source BLOCK.
            TxEventService txEventService = getTxEventService(chainId);
            return new TxEvent(txEventService);
        }

        @Override
        public void reset() {
            // Clears both stubs, so the next getStub or getBlockingStub call builds them on the
            // current channel.
            stub = null;
            blockingStub = null;
        }
    }
}
