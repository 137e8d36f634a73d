/*
 * Yields just the numbers of new blocks, read from BlockNumEvent payloads on the registered
 * stream. Each number returned is also kept in blockNum, so reInit, which the base class hands to
 * the gRPC error handling, re-registers from the next number. Unlike the other iterators, next()
 * signals a closed service with -1 rather than null.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.StatusRuntimeException;

import java.util.function.BooleanSupplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockNumIterator extends EventIterator<Long> {

    private static final Logger logger = LoggerFactory.getLogger(BlockNumIterator.class);

    public BlockNumIterator(EventServiceGrpc.EventServiceBlockingStub stub, String chainId, Builder msgBuilder,
                            BooleanSupplier supplier) {
        super(stub, chainId, msgBuilder, supplier);
    }

    @Override
    public Long next() {
        Message.RawMessage rawMsg = null;
        while (rawMsg == null) {
            if (isClose()) {
                // Returns -1 as the closed marker instead of null, so unboxing the result into a
                // long does not throw a NullPointerException.
                return -1L;
            }
            try {
                rawMsg = itr.next();
            } catch (StatusRuntimeException e) {
                processStatusRuntimeException(e);
            }
        }

        try {
            Events.BlockNumEvent blockNumEvent = Events.BlockNumEvent.parseFrom(rawMsg.getPayload());
            // A well-formed event can still report failure. The SDKRuntimeException thrown here is
            // not caught by the parse handler below, so it reaches the caller with the server's
            // message.
            if (!blockNumEvent.getSuccess()) {
                String errMsg = "get block number event failed, because " + blockNumEvent.getMessage();
                throw new SDKRuntimeException(errMsg);
            }
            // blockNum is updated only for a successful event, so a failed event never moves the
            // restart point used by reInit.
            blockNum = blockNumEvent.getNumber();
            return blockNumEvent.getNumber();
        } catch (InvalidProtocolBufferException e) {
            String errMsg = "parse block error";
            try {
                handleErrResp(rawMsg, errMsg);
            } catch (InvalidProtocolBufferException ex) {
                throw new SDKRuntimeException(errMsg, e);
            }
            throw new SDKRuntimeException(errMsg, e);
        }
    }

    @Override
    public void reInit() throws EventException {
        logger.info("re init block number iterator");
        init(Events.StartPointType.SPECIFIC, blockNum + 1, msg -> stub.registerBlockNumEvent(msg));
    }
}
