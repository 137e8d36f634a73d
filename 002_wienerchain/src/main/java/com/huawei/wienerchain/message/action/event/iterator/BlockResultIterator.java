/*
 * Adapts a stream of raw messages into BlockResult objects. hasNext forwards to the wrapped
 * iterator, and next decodes one message's payload. A payload that is not a valid BlockResult is
 * rethrown as an unchecked SDKRuntimeException that keeps the protobuf error as its cause. The
 * message is consumed even on failure, so the next call reads the one after it.
 */
package com.huawei.wienerchain.message.action.event.iterator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockResultIterator implements Iterator<TransactionOuterClass.BlockResult> {

    private static final Logger logger =  LoggerFactory.getLogger(BlockResultIterator.class);

    private Iterator<Message.RawMessage> itr;

    public BlockResultIterator(Iterator<Message.RawMessage> itr) {
        this.itr = itr;
    }

    @Override
    public boolean hasNext() {
        return itr.hasNext();
    }

    @Override
    public TransactionOuterClass.BlockResult next() {
        Message.RawMessage rawMsg = itr.next();
        try {
            return TransactionOuterClass.BlockResult.parseFrom(rawMsg.getPayload());
        } catch (InvalidProtocolBufferException e) {
            throw new SDKRuntimeException("parse block result error",e);
        }
    }
}
