/*
 * Arms timeouts for the pending-event list one node at a time. EmptyScheduler does nothing, while
 * TimeoutScheduler keeps at most one future on a single daemon timer thread, aimed at the current
 * head of the list. Nodes already close to expiry are timed out synchronously through one
 * callback. A head that still has time gets a delayed task that fires the other, asynchronous
 * callback. future is a plain field with no locking, so schedule, reset and clear must be called
 * from one thread.
 */
package com.huawei.wienerchain.message.action.event;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface Scheduler {

    void schedule();

    void reset();

    void clear();

    void close();

    class EmptyScheduler implements Scheduler {

        @Override
        public void schedule() {
            // nothing to do
        }

        @Override
        public void reset() {
            // nothing to do
        }

        @Override
        public void clear() {
            // nothing to do
        }

        @Override
        public void close() {
            // nothing to do
        }
    }

    class TimeoutScheduler implements Scheduler {

        private static final Logger logger = LoggerFactory.getLogger(TimeoutScheduler.class);
        private static final long SECOND = 1000; // 1 second
        private static final long TIME_RANGE = 1000; // 1 second
        private long timeout;
        private ScheduledExecutorService scheduler;
        private ScheduledFuture<?> future;
        private EventLinkedList list;
        private TimeOutExecutor timeoutExecutor;
        private TimeOutExecutor asyncTimeoutExecutor;

        public TimeoutScheduler(EventLinkedList list, int timeoutSec,
            TimeOutExecutor timeoutExecutor, TimeOutExecutor asyncTimeoutExecutor) {
            this.list = list;
            // Example: timeoutSec 60 gives 60 000 ms; the int is widened to long before
            // multiplying by SECOND, so large values do not overflow.
            this.timeout = timeoutSec * SECOND;
            this.timeoutExecutor = timeoutExecutor;
            this.asyncTimeoutExecutor = asyncTimeoutExecutor;
            // A daemon timer thread does not keep the JVM running when no one closes the scheduler.
            this.scheduler = Executors.newSingleThreadScheduledExecutor(
                new ThreadFactoryBuilder().setDaemon(true).build());
        }

        /**
         * 调度任务，已有待执行的任务时不再调度。
         */
        @Override
        public void schedule() {
            // One pending task is enough, since it already covers the head node.
            if (future != null) {
                return;
            }
            scheduleTimeout();
        }

        /**
         * 取消当前任务并重新调度。
         */
        @Override
        public void reset() {
            cancel();
            scheduleTimeout();
        }

        /**
         * 清除 future，释放资源
         */
        @Override
        public void clear() {
            future = null;
        }

        @Override
        public void close() {
            cancel();
            if (scheduler != null) {
                scheduler.shutdown();
            }
        }

        /**
         * 取消任务
         */
        private void cancel() {
            if (future == null) {
                return;
            }
            // Passing false lets a timeout task that has already started finish rather than
            // interrupting it.
            future.cancel(false);
            clear();
        }

        /**
         * 定时任务逻辑
         *
         * 剩余时间不足TIME_RANGE的队首节点立即按超时处理，否则为队首节点安排异步超时任务。
         */
        private void scheduleTimeout() {
            // Example with a timeout of 60 000 ms: a head started 59 500 ms ago has remain 500,
            // below TIME_RANGE, so it is timed out now. One started 10 000 ms ago has remain 50
            // 000 and gets a task that runs in 50 000 ms.
            EventLinkedList.EventNode node = list.peek();
            long current = System.currentTimeMillis();
            while (node != null) {
                long start = node.startTime;
                long elapse = current - start;
                long remain = timeout - elapse;
                String txId = node.txId;
                if (remain >= TIME_RANGE) {
                    // The task recomputes elapsed time when it fires, so the reported value
                    // reflects the actual wait rather than the value at scheduling.
                    future = scheduler.schedule(() -> {
                        long mills = System.currentTimeMillis();
                        long elapseMid = mills - start;
                        asyncTimeoutExecutor.timeout(txId, elapseMid);
                    }, remain, TimeUnit.MILLISECONDS);
                    return;
                }
                // The loop moves on only because this callback removes the head node from the
                // list; a callback that left it in place would make peek return the same node
                // forever.
                timeoutExecutor.timeout(txId, elapse);
                node = list.peek();
            }
        }
    }

    interface TimeOutExecutor {

        /**
         * 事件监听超时回调函数。
         *
         * @param txId   交易ID
         * @param elapse 已等待时间（毫秒）
         */
        void timeout(String txId, long elapse);
    }
}
