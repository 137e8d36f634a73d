/*
 * Works like the chain state iterator, pulling queued raw messages with next(), but each payload
 * is parsed as a StreamMessage and its inner payload is returned. An ERROR payload or a
 * STREAM_ERROR message ends the reading, with the reason kept for error().
 */
package com.huawei.wienerchain.message.action;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.Message;

import io.grpc.stub.StreamObserver;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Streaming support.
 */
public class StreamQueryIterator {
    private final LinkedBlockingQueue<Message.RawMessage> queue =
        new LinkedBlockingQueue<>();
    private StreamObserver<Message.RawMessage> requestObserver = null;
    private String errorMsg = null;

    public void setRequestObserver(StreamObserver<Message.RawMessage> req) {
        this.requestObserver = req;
    }

    public void queueAdd(Message.RawMessage rawMsg) throws InterruptedException {
        this.queue.put(rawMsg);
    }

    public Optional<ByteString> next() throws InterruptedException, InvalidProtocolBufferException {
        Message.RawMessage rawMsg = this.queue.take();
        ByteString payload = rawMsg.getPayload();

        String rawMsgStr = payload.toString(StandardCharsets.UTF_8);
        if (rawMsgStr.startsWith("ERROR")) {
            this.errorMsg = rawMsgStr;
            // Empty is returned both at the end of the stream and on a STREAM_ERROR; error() tells
            // the two apart by its text.
            return Optional.empty();
        }

        Message.StreamMessage data = Message.StreamMessage.parseFrom(payload);
        if (data.getType() == Message.StreamMessage.Type.STREAM_ERROR) {
            // For example, a STREAM_ERROR whose payload reads "bad key" gives the error "parse
            // result error: bad key".
            this.errorMsg = "parse result error: " + data.getPayload().toStringUtf8();
            return Optional.empty();
        }

        return Optional.of(data.getPayload());
    }

    public String error() {
        return this.errorMsg;
    }

    public void cancel() {
        this.requestObserver.onCompleted();
    }
}
