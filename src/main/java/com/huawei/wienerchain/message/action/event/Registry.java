/*
 * Keeps pending transaction-result callbacks keyed by transaction ID and completes them on a
 * response or on timeout. Every change to the map and list runs as a task on a single worker
 * thread, which is what lets a plain HashMap and list be shared without locks. register adds a
 * node and arms the scheduler, while unregister and response remove it and re-arm the scheduler
 * when the removed node was the head. The scheduler calls back into responseTimeout on the worker
 * and into asyncResponseTimeout from its timer thread.
 */
package com.huawei.wienerchain.message.action.event;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Registry {

    /**
     * One core and one max thread keep tasks strictly serial. At most QUEUE_SIZE tasks wait, and a
     * further submit is rejected with RejectedExecutionException by the pool's default policy.
     */
    public static final int CORE_POOL_SIZE = 1;
    public static final int MAX_POOL_SIZE = 1;
    public static final int QUEUE_SIZE = 10_000;
    public static final int KEEP_ALIVE_TIME = 60; // second
    private Scheduler scheduler;
    private EventLinkedList list;
    private Map<String, EventLinkedList.EventNode> map = new HashMap<>();
    private ExecutorService executorService;

    public Registry(int timeout) {
        BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>(QUEUE_SIZE);
        // A daemon worker does not keep the JVM running when no one closes the registry.
        executorService = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
            TimeUnit.SECONDS, blockingQueue, new ThreadFactoryBuilder().setDaemon(true).build());
        list = new EventLinkedList();
        // A timeout of 0 means callbacks never time out, so a no-op scheduler is used.
        if (timeout == 0) {
            scheduler = new Scheduler.EmptyScheduler();
        } else {
            scheduler = new Scheduler.TimeoutScheduler(list, timeout, this::responseTimeout,
                this::asyncResponseTimeout);
        }
    }

    public Future<Status> register(String key, TxEventService.EventResult result) {
        return executorService.submit(() -> {
            // 执行顺序不能错，要先add再map，否则map中可能是一个非法的node
            EventLinkedList.EventNode node = list.add(key, result);
            map.put(key, node);
            scheduler.schedule();
            return Status.SUCCESS;
        });
    }

    public Future<Status> unregister(String key) {
        return executorService.submit(() -> {
            if (map.containsKey(key)) {
                EventLinkedList.EventNode node = map.remove(key);
                // Head status must be read before removal, because the pending timer targets the
                // head node and must be re-armed for the new head.
                boolean isHead = list.isHead(node);
                list.remove(node);
                if (isHead) {
                    scheduler.reset();
                }
            }
            return Status.SUCCESS;
        });
    }

    public Future<Status> response(String key, Object result) {
        return executorService.submit(() -> {
            if (map.containsKey(key)) {
                EventLinkedList.EventNode node = map.remove(key);
                boolean isHead = list.isHead(node);
                list.remove(node);
                if (isHead) {
                    scheduler.reset();
                }
                // The callback runs on the worker thread, so a slow onSuccess holds up every other
                // registry task. It runs last, so one that throws leaves no node behind.
                node.result.onSuccess(result);
            }
            return Status.SUCCESS;
        });
    }

    /**
     * Not submitted to the worker: the scheduler calls it from scheduleTimeout, which runs inside
     * schedule or reset, and those are only called from worker tasks, so it already runs on the
     * worker thread.
     */
    public void responseTimeout(String key, long elapse) {
        if (map.containsKey(key)) {
            EventLinkedList.EventNode node = map.remove(key);
            list.remove(node);
            node.result.onFailure(new TimeoutException(
                String.format(Locale.ROOT, "item [%s] timeout after %d ms", key, elapse)));
        }
    }

    /**
     * Invoked from the scheduler's timer thread, so the work is submitted to the worker to stay
     * serial with other registry changes.
     */
    public void asyncResponseTimeout(String key, long elapse) {
        executorService.submit(() -> {
            if (map.containsKey(key)) {
                EventLinkedList.EventNode node = map.remove(key);
                list.remove(node);
                // The timer that led here has already fired, so the stale future is cleared rather
                // than cancelled, which lets schedule arm a task for the next head.
                scheduler.clear();
                scheduler.schedule();
                node.result.onFailure(new TimeoutException(
                    String.format(Locale.ROOT, "item [%s] timeout after %d ms", key, elapse)));
            }
        });
    }

    public boolean isClose() {
        // Closed means the worker pool was shut down; tasks already queued still run after
        // shutdown.
        return executorService.isShutdown();
    }

    public void close() {
        if (scheduler != null) {
            scheduler.close();
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    public enum Status {
        SUCCESS,
        FAILED
    }
}
