/*
 * Adapts a stream of raw messages into Block objects by decoding each payload only when next is
 * called, while hasNext forwards to the wrapped iterator. A payload that fails to parse is
 * rethrown as an unchecked SDKRuntimeException with the protobuf error as cause. The failed
 * message is still consumed, and the following call reads the next one.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.proto.common.BlockOuterClass;
import com.huawei.wienerchain.proto.common.Message;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockIterator implements Iterator<BlockOuterClass.Block> {

    private static final Logger logger  = LoggerFactory.getLogger(BlockIterator.class);

    private Iterator<Message.RawMessage> itr;

    public BlockIterator(Iterator<Message.RawMessage> itr) {
        this.itr = itr;
    }

    @Override
    public boolean hasNext() {
        return itr.hasNext();
    }

    @Override
    public BlockOuterClass.Block next() {
        Message.RawMessage rawMsg = itr.next();
        try {
            return BlockOuterClass.Block.parseFrom(rawMsg.getPayload());
        } catch (InvalidProtocolBufferException e) {
            throw new SDKRuntimeException("parse block error", e);
        }
    }
}
