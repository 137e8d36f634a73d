/*
 * Adapts a stream of raw messages into BlockAndResult objects. hasNext forwards to the wrapped
 * iterator, and next takes one message and decodes its payload. A payload that is not a valid
 * BlockAndResult becomes an unchecked SDKRuntimeException that keeps the protobuf error as its
 * cause. The raw message is consumed either way, so the next call moves on to the following one.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.proto.common.BlockOuterClass;
import com.huawei.wienerchain.proto.common.Message;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockAndResultIterator implements Iterator<BlockOuterClass.BlockAndResult> {

    private static final Logger logger = LoggerFactory.getLogger(BlockAndResultIterator.class);

    private Iterator<Message.RawMessage> itr;


    public BlockAndResultIterator(Iterator<Message.RawMessage> itr) {
        this.itr = itr;
    }

    @Override
    public boolean hasNext() {
        return itr.hasNext();
    }

    @Override
    public BlockOuterClass.BlockAndResult next() {
        Message.RawMessage rawMsg = itr.next();
        try {
            return BlockOuterClass.BlockAndResult.parseFrom(rawMsg.getPayload());
        } catch (InvalidProtocolBufferException e) {
            throw new SDKRuntimeException("parse block and result error",e);
        }
    }
}
