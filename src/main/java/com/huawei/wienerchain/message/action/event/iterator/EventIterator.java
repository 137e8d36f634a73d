/*
 * Holds the shared machinery for the typed event iterators: building the start-point request,
 * opening the server stream and reading its raw messages. init must run before hasNext or next,
 * since it is the only place itr is assigned. It sends an EventStartPoint for chainId and consumes
 * the stream's first message as the registration acknowledgement. Subclasses parse later messages
 * and store the latest block number in blockNum, which their reInit override uses to register
 * again. A BooleanSupplier decides when the iterator is closed, and stream errors are routed to
 * Service with reInit as the recovery action.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.event.Service;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.StatusRuntimeException;

import java.util.Iterator;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class EventIterator<T> implements Iterator<T> {

    private static final Logger logger = LoggerFactory.getLogger(EventIterator.class);

    protected EventServiceGrpc.EventServiceBlockingStub stub;

    /**
     * The live server stream; null until init runs and replaced by every later init.
     */
    Iterator<Message.RawMessage> itr;

    private String chainId;

    private Builder msgBuilder;

    /**
     * Returns true once the owner has closed the event service; it is checked before each read and
     * after each stream error.
     */
    BooleanSupplier supplier;

    /**
     * Number of the last item a subclass returned; 0 until the first one, so a reInit before any
     * item starts at 1.
     */
    long blockNum;

    EventIterator(EventServiceGrpc.EventServiceBlockingStub stub, String chainId, Builder msgBuilder,
                  BooleanSupplier supplier) {
        this.stub = stub;
        this.chainId = chainId;
        this.msgBuilder = msgBuilder;
        this.supplier = supplier;
    }

    @Override
    public boolean hasNext() {
        boolean hasNext = false;
        // Blocks until the stream has an element or the supplier reports closed; stream errors
        // reconnect and retry, so this returns false only on close or when the stream completes.
        while (!hasNext) {
            if (isClose()) {
                logger.debug("block event service has closed");
                return false;
            }
            try {
                hasNext = itr.hasNext();
                // The stream completed normally, so no recovery is attempted.
                if (!hasNext) {
                    return false;
                }
            } catch (StatusRuntimeException e) {
                processStatusRuntimeException(e);
            }
        }
        return true;
    }

    protected boolean isClose() {
        return supplier.getAsBoolean();
    }

    protected Message.RawMessage buildRawMessage(Events.StartPointType type, long startNum) throws CryptoException {
        Events.EventStartPoint eventStartPoint = Events.EventStartPoint.newBuilder()
                .setChainId(chainId)
                .setType(type)
                .setBlockNum(startNum)
                .build();

        // The start point is serialized and wrapped by the message builder, which may fail with
        // CryptoException.
        return msgBuilder.getRawMessage(eventStartPoint.toByteString());
    }

    public void init(Events.StartPointType type, long startNum,
                     Function<Message.RawMessage, Iterator> registerEvent) throws EventException {
        Message.RawMessage rawMsg;
        try {
            rawMsg = buildRawMessage(type, startNum);
        } catch (CryptoException e) {
            throw new EventException("build raw message exception", e);
        }

        itr = registerEvent.apply(rawMsg);

        // The first element is the server's registration Response, not an event; reading it here
        // keeps it from reaching next().
        Message.RawMessage msg = itr.next();
        try {
            Message.Response resp = Message.Response.parseFrom(msg.getPayload());
            Message.Status status = resp.getStatus();
            if (status != Message.Status.SUCCESS) {
                throw new EventException(String.format(Locale.ROOT, "%s, status: %s, info: %s",
                        "register event exception", status.toString(), resp.getStatusInfo()));
            }
        } catch (InvalidProtocolBufferException e) {
            throw new EventException("init iterator exception", e);
        }
    }

    /**
     * Does nothing by default; each subclass overrides it to resume from blockNum + 1.
     */
    protected void reInit() throws EventException {
    }

    protected void processStatusRuntimeException(StatusRuntimeException e) {
        // When already closed, the error is swallowed, letting the caller's loop see isClose and
        // return.
        if (isClose()) {
            logger.debug("block event service has closed");
            return;
        }
        Service.processStatusRuntimeException(e, this::reInit);
    }

    /**
     * Returns normally when the payload is a SUCCESS Response, so callers still throw their own
     * error afterwards. A payload that is not a Response at all escapes as
     * InvalidProtocolBufferException.
     */
    void handleErrResp(Message.RawMessage msg, String errMsg) throws InvalidProtocolBufferException {
        Message.Response resp =
                Message.Response.parseFrom(msg.getPayload());
        Message.Status status = resp.getStatus();
        if (status != Message.Status.SUCCESS) {
            throw new SDKRuntimeException(
                    String.format(Locale.ROOT, "%s, status: %s, info: %s", errMsg, status.toString(),
                            resp.getStatusInfo()));
        }
    }
}
