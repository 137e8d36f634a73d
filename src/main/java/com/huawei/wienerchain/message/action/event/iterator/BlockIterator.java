/*
 * Streams whole blocks from the event service: each next() reads a raw message, parses its payload
 * as a Block and stores the header number in blockNum before returning it. Closing through the
 * supplier makes next() return null. On a gRPC failure the base class passes reInit to the shared
 * error handling, and reInit registers a new block subscription starting at blockNum + 1, so
 * blocks already returned are not requested again.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.BlockOuterClass;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.StatusRuntimeException;

import java.util.function.BooleanSupplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockIterator extends EventIterator<BlockOuterClass.Block> {

    private static final Logger logger = LoggerFactory.getLogger(BlockIterator.class);

    public BlockIterator(EventServiceGrpc.EventServiceBlockingStub stub, String chainId, Builder msgBuilder,
                         BooleanSupplier supplier) {
        super(stub, chainId, msgBuilder, supplier);
    }

    @Override
    public BlockOuterClass.Block next() {
        Message.RawMessage rawMsg = null;
        // rawMsg stays null after a handled stream error, so the loop re-checks isClose and reads
        // again.
        while (rawMsg == null) {
            if (isClose()) {
                return null;
            }
            try {
                rawMsg = itr.next();
            } catch (StatusRuntimeException e) {
                processStatusRuntimeException(e);
            }
        }

        try {
            BlockOuterClass.Block block = BlockOuterClass.Block.parseFrom(rawMsg.getPayload());
            blockNum = block.getHeader().getNumber();
            return block;
        } catch (InvalidProtocolBufferException e) {
            String errMsg = "parse block error";
            try {
                // Only a non-SUCCESS error Response throws from here. If the payload reports
                // SUCCESS, or cannot be parsed as a Response either, the parse error is thrown
                // with the original cause.
                handleErrResp(rawMsg, errMsg);
            } catch (InvalidProtocolBufferException ex) {
                throw new SDKRuntimeException(errMsg, e);
            }
            throw new SDKRuntimeException(errMsg, e);
        }
    }

    @Override
    public void reInit() throws EventException {
        logger.info("re init block iterator");
        init(Events.StartPointType.SPECIFIC, blockNum + 1, msg -> stub.registerBlockEvent(msg));
    }
}
