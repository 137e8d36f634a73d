/*
 * Base for event services: it holds the shared reference count that tryHold raises and each
 * subclass's close lowers, plus a retry helper for failed gRPC registrations.
 * processStatusRuntimeException loops, sleeping three seconds between attempts, until the retry
 * succeeds or a status arrives that is not meant to be retried.
 */
package com.huawei.wienerchain.message.action.event;

import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.SDKRuntimeException;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Service {

    private static final Logger logger = LoggerFactory.getLogger(Service.class);
    private static final int RECONNECT_INTERVAL_SECOND = 3;
    private static final String rpcErrDesc = "node is still under initialization";

    protected AtomicInteger holdCount = new AtomicInteger();

    public static void processStatusRuntimeException(StatusRuntimeException e,
        ServiceRetry retry) {
        while (e != null) {
            Status status = e.getStatus();
            Status.Code code = status.getCode();
            // A cancelled call ends quietly with no retry and no exception.
            if (code == Status.Code.CANCELLED) {
                return;
            }
            // Only UNAVAILABLE, or UNKNOWN whose description is exactly rpcErrDesc, is retried;
            // any other status is wrapped and thrown.
            if (code != Status.Code.UNAVAILABLE
                && (code != Status.Code.UNKNOWN || !Objects.equals(status.getDescription(), rpcErrDesc))) {
                throw new SDKRuntimeException("grpc status: " + status, e);
            }
            logger.info("grpc status: {}, retry register service again after {} second.", status,
                RECONNECT_INTERVAL_SECOND);
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(RECONNECT_INTERVAL_SECOND));
            } catch (InterruptedException ex) {
                throw new SDKRuntimeException("wait 3 second error", e);
            }
            try {
                logger.info("retry register service again...");
                retry.retry();
                return;
            } catch (StatusRuntimeException ex) {
                // A retry that fails again with a gRPC status goes back through the same checks
                // with the new exception.
                e = ex;
            } catch (EventException ex) {
                throw new SDKRuntimeException("retry register service again exception", ex);
            }
        }
    }

    public boolean tryHold() {
        // Raises the count only while it is positive, so a service whose count has dropped to 0 or
        // -1 cannot be revived; false tells the caller to build a new one.
        int count = holdCount.updateAndGet(x -> {
            if (x > 0) {
                return x + 1;
            }
            return x;
        });

        return count > 0;
    }

    public void close() {
    }

    @FunctionalInterface
    public interface ServiceCleaner {

        void clean();
    }

    @FunctionalInterface
    public interface ServiceRetry {

        void retry() throws EventException;
    }
}
