/*
 * Tracks the outcome of submitted transactions for one chain. A Listener chosen by SourceType
 * feeds results into a Registry, which completes each caller's EventResult on a response or a
 * timeout. The listener is initialised lazily on the first registerTx. The reference count
 * inherited from Service decides when close tears down the cleaner, registry and listener.
 */
package com.huawei.wienerchain.message.action.event;

import com.huawei.wienerchain.exception.TxEventException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.event.listener.BlockListener;
import com.huawei.wienerchain.message.action.event.listener.Listener;
import com.huawei.wienerchain.message.action.event.listener.TxListener;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class TxEventService extends Service {

    public static final int DEFAULT_WAIT_TIME = 10;
    private static final int DEFAULT_TIMEOUT = 60; // second
    private String chainId;
    private Registry registry;
    private Listener listener;
    private ServiceCleaner cleaner;
    private volatile boolean isInit;

    public TxEventService(EventServiceGrpc.EventServiceStub stub, String chainId,
        Builder msgBuilder, ServiceCleaner cleaner) {
        this(stub, chainId, msgBuilder, SourceType.BLOCK, cleaner);
    }

    public TxEventService(EventServiceGrpc.EventServiceStub stub, String chainId,
        Builder msgBuilder, SourceType source, ServiceCleaner cleaner) {
        this(stub, chainId, msgBuilder, source, cleaner, DEFAULT_TIMEOUT);
    }

    public TxEventService(EventServiceGrpc.EventServiceStub stub, String chainId,
        Builder msgBuilder, SourceType source, ServiceCleaner cleaner, int timeout) {
        this.chainId = chainId;
        // Negative timeouts are rejected; 0 is allowed and turns timeouts off through the
        // registry's no-op scheduler.
        if (timeout < 0) {
            throw new IllegalArgumentException(
                String.format(Locale.ROOT, "illegal timeout value %d", timeout));
        }
        registry = new Registry(timeout);
        this.cleaner = cleaner;
        // Any source other than BLOCK, including null, gets the TxListener.
        if (source == SourceType.BLOCK) {
            listener = new BlockListener(stub, this.chainId, registry, msgBuilder);
        } else {
            listener = new TxListener(stub, this.chainId, registry, msgBuilder);
        }
        holdCount.set(1);
    }

    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) throws TxEventException {
        // Unsynchronised fast check; the synchronized init repeats it so the listener is
        // initialised once even when threads race here.
        if (!isInit) {
            init();
        }
        return listener.registerTx(txHash);
    }

    public void registerTx(byte[] txHash, EventResult eventResult) throws TxEventException {
        if (!isInit) {
            init();
        }
        listener.registerTx(txHash, eventResult);
    }

    @Override
    public void close() {
        int count = holdCount.updateAndGet(x -> {
            if (x > 0) {
                return x - 1;
            } else {
                return -1;
            }
        });
        // Only the close that brings the count from 1 to 0 runs teardown; after that the count is
        // pinned at -1.
        if (count == 0) {
            cleaner.clean();
            if (registry != null) {
                registry.close();
            }
            if (listener != null) {
                listener.close();
            }
        }
    }

    private synchronized void init() throws TxEventException {
        if (!isInit) {
            listener.init();
            // Set only after listener.init returns, so a failed init leaves the flag false and the
            // next registerTx tries again.
            isInit = true;
        }
    }

    public enum SourceType {
        BLOCK, TX
    }

    public interface EventResult<T> {

        void onSuccess(T result);

        void onFailure(Throwable exception);
    }

    /**
     * Bridges the callback interface to a CompletableFuture: success completes it with the result,
     * and failure completes it exceptionally, for example with the registry's TimeoutException.
     */
    public static class FutureEventResult<T> implements EventResult<T> {

        private CompletableFuture future;

        public FutureEventResult(CompletableFuture future) {
            this.future = future;
        }

        @Override
        public void onSuccess(T result) {
            future.complete(result);
        }

        @Override
        public void onFailure(Throwable exception) {
            future.completeExceptionally(exception);
        }
    }
}
