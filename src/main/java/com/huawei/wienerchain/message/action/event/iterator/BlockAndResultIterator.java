/*
 * Turns the raw event stream into BlockAndResult messages, one per next() call, and keeps the
 * header number of the last block returned in blockNum. The base class init opens the stream.
 * next() reads the following raw message and parses its payload. A gRPC failure goes to the base
 * class error handling with reInit as the recovery action, and reInit registers again from the
 * block after the last one handed out.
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

public class BlockAndResultIterator extends EventIterator<BlockOuterClass.BlockAndResult> {

    private static final Logger logger = LoggerFactory.getLogger(BlockAndResultIterator.class);

    public BlockAndResultIterator(EventServiceGrpc.EventServiceBlockingStub stub, String chainId, Builder msgBuilder,
                                  BooleanSupplier supplier) {
        super(stub, chainId, msgBuilder, supplier);
    }

    @Override
    public BlockOuterClass.BlockAndResult next() {
        Message.RawMessage rawMsg = null;
        // A handled stream error leaves rawMsg null, so the loop checks the close flag again
        // before another read.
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
            BlockOuterClass.BlockAndResult bar = BlockOuterClass.BlockAndResult.parseFrom(rawMsg.getPayload());
            blockNum = bar.getBlock().getHeader().getNumber();
            return bar;
        } catch (InvalidProtocolBufferException e) {
            String errMsg = "parse block and result error";
            // A payload that is not a BlockAndResult may be an error Response. A non-SUCCESS
            // status throws with that status; otherwise the generic parse error is thrown.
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
        logger.info("re init block and result iterator");
        // Example: after block 41 was returned, registration restarts at 42. Before any block,
        // blockNum is 0, so it starts at 1.
        init(Events.StartPointType.SPECIFIC, blockNum + 1, msg -> stub.registerBlockAndResultEvent(msg));
    }
}
