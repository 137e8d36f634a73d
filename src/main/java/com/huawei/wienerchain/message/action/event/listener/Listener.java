package com.huawei.wienerchain.message.action.event.listener;

import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.TxEventException;
import com.huawei.wienerchain.message.action.event.Registry;
import com.huawei.wienerchain.message.action.event.Service;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;

import io.grpc.StatusRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This Listener is a abstract class. It's parent of BlockListener and TxListener.
 *
 */
public abstract class Listener {
    private static final Logger logger = LoggerFactory.getLogger(Listener.class);

    /**
     * init listener.
     * @throws TxEventException txEventException
     */
    public void init() throws TxEventException { }

    /**
     * register hash to tx listener.
     * @param txHash transaction hash
     * @return A Future of this tx result.
     * @throws TxEventException txEventException
     */
    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) throws TxEventException {
        // The base version returns null; the subclasses override it to return a real Future.
        return null;
    }

    /**
     * close listener.
     */
    public void close() { }

    /**
     * re init listener.
     * @throws EventException event exception
     */
    void reInit() throws EventException {
        logger.info("re init listener");
        try {
            // The subclass init is called again, so any per-connection state it sets up is
            // rebuilt.
            init();
        } catch (TxEventException e) {
            throw new EventException("init lister exception", e);
        }
    }

    static void register(
            byte[] txHash,
            TxEventService.EventResult eventResult,
            Registry registry) throws TxEventException {
        // Hex encoding here must match the encoding the listeners use when they look up incoming
        // results.
        String txId = Hex.toHexString(txHash);
        Future<Registry.Status> future = registry.register(txId, eventResult);
        try {
            // Waits up to 10 seconds for the registry to accept the key. Any outcome other than
            // SUCCESS removes the key, so the same hash can be registered again later.
            Registry.Status status = future.get(10, TimeUnit.SECONDS);
            if (status != Registry.Status.SUCCESS) {
                registry.unregister(txId);
                throw new TxEventException("register tx hash to result registry failed, tx id: " + txId);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            registry.unregister(txId);
            throw new TxEventException(
                    "register tx hash to result registry exception, tx id: " + txId, e);
        }
    }

    /**
     * register hash with the given event result.
     * @param txHash tx hash
     * @param eventResult event result
     * @throws TxEventException event exception
     */
    public void registerTx(byte[] txHash, TxEventService.EventResult eventResult) throws TxEventException { }

    protected void processObserverError(Throwable throwable) {
        // Non-gRPC errors are thrown back out of the observer callback. gRPC status errors are
        // handed to Service together with reInit, so it can decide whether to re-register.
        if (!(throwable instanceof StatusRuntimeException)) {
            String errMsg = "process observer error: " + throwable.getMessage();
            throw new SDKRuntimeException(errMsg, throwable);
        }

        StatusRuntimeException ex = (StatusRuntimeException) throwable;
        Service.processStatusRuntimeException(ex, this::reInit);
    }
}
