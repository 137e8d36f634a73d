/*
 * Owns one gRPC channel to a host and port, built with TLS when an SslContext is given and in
 * plaintext otherwise. channelCheck rebuilds the channel when it is missing, terminated or shut
 * down, then resets every registered action. channelCheck and shutdown recheck volatile state
 * under one private lock, so concurrent callers rebuild or close the channel once.
 */
package com.huawei.wienerchain.message;

import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.proto.common.Message;

import io.grpc.ManagedChannel;
import io.grpc.netty.NettyChannelBuilder;
import io.netty.handler.ssl.SslContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Basic action class.
 */
public abstract class Action {

    private static final Logger logger = LoggerFactory.getLogger(Action.class);

    /**
     * Graceful shutdown waits at most this many seconds; the result of awaitTermination is ignored
     * and the channel is dropped either way.
     */
    private static final int SHUTDOWN_AWAIT_SECOND = 3;

    // authority override applied when TLS is used
    private final String hostOverride;

    private final String host;

    private final int port;

    private final SslContext sslContext;

    protected volatile ManagedChannel managedChannel;

    private final List<Action> actionList;

    private final Object lock = new Object();

    private volatile boolean isShutDown;

    protected Action(String hostOverride, String host, int port, SslContext sslContext) {
        this.hostOverride = hostOverride;
        this.host = host;
        this.port = port;
        this.sslContext = sslContext;
        actionList = new ArrayList<>();
    }

    protected Action(HostInfo hostInfo, SslContext sslContext) {
        this(hostInfo.getHostOverride(), hostInfo.getHost(), hostInfo.getPort(), sslContext);
    }

    /**
     * Uses the given channel as is; there is no host to build another one from.
     */
    protected Action(ManagedChannel channel) {
        this(null, null, 0, null);
        this.managedChannel = channel;
    }

    public void register(Action action) {
        synchronized (lock) {
            actionList.add(action);
        }
    }

    public abstract void reset();

    public void channelCheck() {
        if (managedChannel == null || isShutDown || managedChannel.isTerminated()) {
            synchronized (lock) {
                // Rechecked under the lock so that when several threads see a dead channel, only
                // the first rebuilds it and the others skip.
                if (managedChannel == null || isShutDown || managedChannel.isTerminated()) {
                    buildChannel();
                    // Each registered action is reset only after managedChannel holds the new
                    // channel.
                    for (Action action : actionList) {
                        action.reset();
                    }
                }
            }
        }
    }

    /**
     * Shutdown the channel.
     *
     * @param isForce force shutdown or not
     */
    public void shutdown(boolean isForce) {
        if (isShutDown || managedChannel == null) {
            return;
        }
        synchronized (lock) {
            // Rechecked under the lock so a concurrent call that already closed the channel makes
            // this one a no-op.
            if (isShutDown || managedChannel == null) {
                return;
            }
            if (isForce) {
                managedChannel.shutdownNow();
            } else {
                try {
                    managedChannel.shutdown().awaitTermination(SHUTDOWN_AWAIT_SECOND, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    logger.error("Shutdown error: ", e);
                }
            }
            // Marking shut down and clearing the channel makes the next channelCheck build a new
            // one.
            isShutDown = true;
            managedChannel = null;
        }
    }

    /**
     * Check if it has been shutdown.
     *
     * @return true if shutdown already.
     */
    protected boolean isShutDown() {
        return isShutDown;
    }

    /**
     * Throws for a null message and otherwise returns true; it never returns false.
     */
    protected boolean msgCheck(Message.RawMessage msg) throws InvalidParameterException {
        if (msg == null) {
            throw new InvalidParameterException("RawMessage is null");
        }
        return true;
    }

    private void buildChannel() {
        NettyChannelBuilder builder = NettyChannelBuilder.forAddress(host, port);
        if (sslContext != null) {
            builder.sslContext(sslContext);
            // With TLS, the authority is replaced by hostOverride when that is non-empty, so
            // hostOverride must not be null here.
            if (!hostOverride.isEmpty()) {
                builder.overrideAuthority(hostOverride);
            }
        } else {
            builder.usePlaintext();
        }
        managedChannel = builder.build();
        // Clearing the flag makes channelCheck's rebuild condition false until the next shutdown
        // or termination.
        isShutDown = false;
    }
}
