/*
 * Opens server-streamed subscriptions on one chain through a blocking gRPC stub, for blocks, block
 * heights, block transaction results, or blocks together with their results. Each public method
 * chooses a start point: LATEST with height 0, or SPECIFIC with the caller's height. It encodes
 * that start point with buildRawMessage and calls the matching stub method. It then wraps the
 * returned message iterator in a typed iterator that decodes each payload only when it is read.
 */
package com.huawei.wienerchain.message.action.event;

import com.huawei.wienerchain.message.action.event.iterator.BlockAndResultIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockNumIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockResultIterator;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

import java.util.Iterator;

public class BlockEventService {

    private EventServiceGrpc.EventServiceBlockingStub stub;
    private String chainId;

    public BlockEventService(EventServiceGrpc.EventServiceBlockingStub stub, String chainId) {
        this.stub = stub;
        this.chainId = chainId;
    }

    /**
     * 注册最新区块事件
     */
    public BlockIterator registerBlockEvent() {
        return registerBlockEvent(Events.StartPointType.LATEST, 0);
    }

    /**
     * 注册指定高度开始的区块事件
     */
    public BlockIterator registerBlockEvent(long startNum) {
        return registerBlockEvent(Events.StartPointType.SPECIFIC, startNum);
    }

    private BlockIterator registerBlockEvent(Events.StartPointType type, long startNum) {
        Message.RawMessage rawMsg = buildRawMessage(type, startNum);
        // With a blocking stub this returns an iterator at once. Reading from it waits until the
        // server sends a message or ends the stream.
        Iterator<Message.RawMessage> itr = stub.registerBlockEvent(rawMsg);
        return new BlockIterator(itr);
    }

    /**
     * 注册最新区块高度事件
     */
    public BlockNumIterator registerBlockNumEvent() {
        Message.RawMessage rawMsg = buildRawMessage(Events.StartPointType.LATEST, 0);
        Iterator<Message.RawMessage> itr = stub.registerBlockNumEvent(rawMsg);
        return new BlockNumIterator(itr);
    }

    /**
     * 注册最新区块交易结果事件
     */
    public BlockResultIterator registerBlockResultEvent() {
        return registerBlockResultEvent(Events.StartPointType.LATEST, 0);
    }

    /**
     * 注册指定高度开始的区块交易结果事件
     */
    public BlockResultIterator registerBlockResultEvent(long startNum) {
        return registerBlockResultEvent(Events.StartPointType.SPECIFIC, startNum);
    }

    private BlockResultIterator registerBlockResultEvent(Events.StartPointType type, long startNum) {
        Message.RawMessage rawMsg = buildRawMessage(type,startNum);
        Iterator<Message.RawMessage> itr = stub.registerResultEvent(rawMsg);
        return new BlockResultIterator(itr);
    }

    /**
     * 注册最新区块及其交易结果事件
     */
    public BlockAndResultIterator registerBlockAndResultEvent() {
        return registerBlockAndResultEvent(Events.StartPointType.LATEST, 0);
    }

    /**
     * 注册指定高度开始的区块及其交易结果事件
     */
    public BlockAndResultIterator registerBlockAndResultEvent(long startNum) {
        return registerBlockAndResultEvent(Events.StartPointType.SPECIFIC, startNum);
    }

    private BlockAndResultIterator registerBlockAndResultEvent(Events.StartPointType type, long startNum) {
        Message.RawMessage rawMsg = buildRawMessage(type,startNum);
        Iterator<Message.RawMessage> itr = stub.registerBlockAndResultEvent(rawMsg);
        return new BlockAndResultIterator(itr);
    }

    /**
     * Builds the single request shape shared by all four subscriptions: an EventStartPoint holding
     * this service's chainId and the given type and height. It is serialized into the payload of a
     * RawMessage.
     */
    private Message.RawMessage buildRawMessage(Events.StartPointType type, long startNum) {
        Events.EventStartPoint eventStartPoint = Events.EventStartPoint.newBuilder()
                .setChainId(chainId)
                .setType(type)
                .setBlockNum(startNum)
                .build();
        return Message.RawMessage.newBuilder().setPayload(eventStartPoint.toByteString()).build();
    }

}
