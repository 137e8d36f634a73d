/*
 * Delivers per-block transaction results: next() parses each raw stream payload as a BlockResult
 * and records its block number in blockNum. The subscription is made through the base class init
 * with registerResultEvent. reInit repeats it from blockNum + 1 and is the recovery action the
 * base class passes to the shared gRPC error handling. A closed supplier makes next() return null.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.StatusRuntimeException;

import java.util.function.BooleanSupplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockResultIterator extends EventIterator<TransactionOuterClass.BlockResult> {

    private static final Logger logger = LoggerFactory.getLogger(BlockNumIterator.class);

    public BlockResultIterator(EventServiceGrpc.EventServiceBlockingStub stub, String chainId, Builder msgBuilder,
                               BooleanSupplier supplier) {
        super(stub, chainId, msgBuilder, supplier);
    }

    @Override
    public TransactionOuterClass.BlockResult next() {
        Message.RawMessage rawMsg = null;
        // A handled stream error leaves rawMsg null, so the loop checks for close and then reads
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
            TransactionOuterClass.BlockResult br = TransactionOuterClass.BlockResult.parseFrom(rawMsg.getPayload());
            // Taken from the result itself rather than from a block header; this is the number
            // reInit resumes after.
            blockNum = br.getBlockNum();
            return br;
        } catch (InvalidProtocolBufferException e) {
            String errMsg = "parse block error";
            // Lets an error Response from the node surface its status. Any other unparseable
            // payload ends in the generic parse error.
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
        logger.info("re init block result iterator");
        init(Events.StartPointType.SPECIFIC, blockNum + 1, msg -> stub.registerResultEvent(msg));
    }
}
