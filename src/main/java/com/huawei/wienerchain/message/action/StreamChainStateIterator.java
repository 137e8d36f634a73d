/*
 * Turns a chain state stream into pull-style reads: gRPC callbacks put raw messages into an
 * unbounded queue, and next() takes them one at a time and parses each one as a ChainState. A
 * payload starting with ERROR ends the iteration, and its text is kept for error().
 */
package com.huawei.wienerchain.message.action;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass;

import io.grpc.stub.StreamObserver;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * stream iterate support
 */
public class StreamChainStateIterator {
    private final BlockingQueue<Message.RawMessage> queue = new LinkedBlockingQueue<>();
    private StreamObserver<Message.RawMessage> requestObserver = null;
    private ChainServiceOuterClass.ChainState data = null;
    private String errorMsg;

    public void setRequestObserver(StreamObserver<Message.RawMessage> req) {
        this.requestObserver = req;
    }

    public void queueAdd(Message.RawMessage rawMsg) throws InterruptedException {
        this.queue.put(rawMsg);
    }

    public boolean next() throws InterruptedException, InvalidProtocolBufferException {
        // Blocks until a message is queued.
        Message.RawMessage rawMsg = this.queue.take();
        ByteString payload = rawMsg.getPayload();

        String rawMsgStr = payload.toString(StandardCharsets.UTF_8);
        if (rawMsgStr.startsWith("ERROR")) {
            this.errorMsg = rawMsgStr;
            return false;
        }
        // key, value and contract all read the entry from the last call of next() that returned
        // true.
        this.data = ChainServiceOuterClass.ChainState.parseFrom(payload);
        return true;
    }

    public ByteString value() {
        return this.data.getValue();
    }

    public String key() {
        return this.data.getKey();
    }

    public String error() {
        return this.errorMsg;
    }

    public String contract() {
        return this.data.getContractName();
    }

    public void cancel() {
        // Completes the request side of the call, which ends the stream from the client side.
        this.requestObserver.onCompleted();
    }
}
