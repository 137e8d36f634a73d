/*
 * Reduces a stream of raw messages to block heights. Each payload is decoded as a BlockHeader, and
 * only its number is kept and returned as a boxed Long, while hasNext forwards to the wrapped
 * iterator. A payload that fails to parse is rethrown as an unchecked SDKRuntimeException carrying
 * the protobuf error. The message is consumed even when parsing fails.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.proto.common.BlockOuterClass;
import com.huawei.wienerchain.proto.common.Message;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockNumIterator implements Iterator<Long> {

    private static final Logger logger = LoggerFactory.getLogger(BlockNumIterator.class);

    private Iterator<Message.RawMessage> itr;

    public BlockNumIterator(Iterator<Message.RawMessage> itr) {
        this.itr = itr;
    }

    @Override
    public boolean hasNext() {
        return itr.hasNext();
    }

    @Override
    public Long next() {
        Message.RawMessage rawMsg = itr.next();
        try {
            BlockOuterClass.BlockHeader header = BlockOuterClass.BlockHeader.parseFrom(rawMsg.getPayload());
            return header.getNumber();
        } catch (InvalidProtocolBufferException e) {
            throw new SDKRuntimeException("parse block error", e);
        }
    }
}
