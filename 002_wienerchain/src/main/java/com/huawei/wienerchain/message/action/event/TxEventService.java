/*
 * Waits for transaction results on one chain by routing the work through a queue that one
 * background thread drains. SourceType selects the listener that is given the queue, with
 * transaction events as the default. A queued RegisterMsg stores a future under the hex form of a
 * hash, and a ResultMsg completes and removes the matching future. Within this class Msg.dispatch
 * runs only on the dispatch thread, so the plain HashMap is changed from that one thread.
 * registerTx starts the thread on first use and close stops it.
 */
package com.huawei.wienerchain.message.action.event;

import com.huawei.wienerchain.message.action.event.listener.BlockListener;
import com.huawei.wienerchain.message.action.event.listener.Listener;
import com.huawei.wienerchain.message.action.event.listener.TxListener;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TxEventService {

    private static final Logger logger = LoggerFactory.getLogger(TxEventService.class);

    public enum SourceType{
        BLOCK,TX;
    }
    private String chainId;
    private Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map;
    private BlockingQueue<Msg> queue;
    private Listener listener;
    private ExecutorService executorService;

    public TxEventService(EventServiceGrpc.EventServiceStub stub, String chainId) {
        // 默认为事务事件模式
        this(stub, chainId, SourceType.TX);
    }

    public TxEventService(EventServiceGrpc.EventServiceStub stub, String chainId, SourceType source) {
        this.chainId = chainId;
        this.map = new HashMap<>();
        this.queue = new LinkedBlockingQueue<>();
        // Any source other than BLOCK, including null, selects the transaction listener.
        if (source == SourceType.BLOCK) {
            this.listener = new BlockListener(stub, this.chainId, queue);
        } else {
            this.listener = new TxListener(stub, this.chainId, queue);
        }
    }

    /**
     * Starts the dispatch thread on the first call. init repeats the null check under its lock, so
     * two concurrent first callers still start only one thread.
     */
    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) throws InterruptedException, ExecutionException, TimeoutException {
        if(executorService == null) {
            init();
        }
        return listener.registerTx(txHash);
    }

    public void close() throws InterruptedException {
        // The CloseMsg lines up behind earlier messages, so those are dispatched before the loop
        // returns. If the thread has not ended within 200 ms, the queue is cleared and the
        // messages still pending are dropped.
        queue.put(new CloseMsg());
        executorService.shutdown();
        if (!executorService.awaitTermination(200, TimeUnit.MILLISECONDS)) {
            queue.clear();
        }
    }

    private synchronized void init() {
        if (executorService == null) {
            this.executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                try {
                    dispatch();
                } catch (InterruptedException e) {
                    logger.error("dispatch error",e);
                }
            });
        }
    }

    /**
     * take blocks until a message arrives, and messages are handled one at a time in queue order.
     * An interrupt ends the loop and is logged by the task that init submitted.
     */
    private void dispatch() throws InterruptedException {
        while (true) {
            Msg msg = queue.take();
            if (msg instanceof CloseMsg) {
                return;
            }
            msg.dispatch(map);
        }
    }

    public static class RegisterMsg implements Msg {

        byte[] txHash;
        CompletableFuture<TransactionOuterClass.TxResult> future;

        public RegisterMsg(byte[] txHash, CompletableFuture<TransactionOuterClass.TxResult> future) {
            this.txHash = txHash;
            this.future = future;
        }

        @Override
        public void dispatch(Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map) {
            String txId = Hex.toHexString(txHash);
            map.put(txId, future);
        }
    }

    public static class ResultMsg implements Msg {

        TransactionOuterClass.TxResult txResult;

        public ResultMsg(TransactionOuterClass.TxResult txResult) {
            this.txResult = txResult;
        }

        @Override
        public void dispatch(Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map) {
            String txId = Hex.toHexString(txResult.getTxHash().toByteArray());
            // A result whose hash has no registered future is dropped. A registered one is removed
            // and then completed, so a TxHash of bytes 0x0a 0xff looks up and clears the key
            // "0aff".
            if (map.containsKey(txId)) {
                CompletableFuture<TransactionOuterClass.TxResult> future = map.remove(txId);
                future.complete(txResult);
            }
        }
    }

    /**
     * Does no work itself: dispatch() recognises it by its type and returns without calling it.
     */
    public static class CloseMsg implements Msg {
        @Override
        public void dispatch(Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map) {
        }
    }

    public interface Msg {
        void dispatch(Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map);
    }
}
