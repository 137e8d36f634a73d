/*
 * Subscribes to the result of one transaction over a gRPC request stream that the caller has
 * already opened. registerTx turns the hash into a lowercase hex key and stores a fresh future
 * under that key in the shared map. It then writes a register event to the stream and returns the
 * future, which is completed only by whatever code fills results into that same map.
 */
package com.huawei.wienerchain.message.action;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.Events;

import io.grpc.stub.StreamObserver;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.bouncycastle.util.encoders.Hex;

public class TxEvent {

    private StreamObserver<Message.RawMessage> requestObserver;
    private Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map;

    public TxEvent(Map<String, CompletableFuture<TransactionOuterClass.TxResult>> map, StreamObserver<Message.RawMessage> requestObserver) {
        this.requestObserver = requestObserver;
        this.map = map;
    }

    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) {
        String key = Hex.toHexString(txHash);
        Message.RawMessage msg = buildTxRawMessage(txHash);
        // The future goes into the map before the message is sent, so a result that arrives
        // quickly already finds its entry. Registering the same hash again replaces the earlier
        // future.
        Future<TransactionOuterClass.TxResult> txFuture = register(key);
        send(msg);
        return txFuture;
    }

    private Future<TransactionOuterClass.TxResult> register(String key) {
        CompletableFuture<TransactionOuterClass.TxResult> txFuture = new CompletableFuture<>();
        map.put(key, txFuture);
        return txFuture;
    }

    private Message.RawMessage buildTxRawMessage(byte[] txHash) {
        Events.TxEvent txEvent =
                Events.TxEvent.newBuilder().setTxHash(ByteString.copyFrom(txHash)).
                        setType(Events.TxEventType.REGISTER_TX_HASH).build();
        return Message.RawMessage.newBuilder().setPayload(txEvent.toByteString()).build();
    }

    /**
     * A gRPC StreamObserver may not be called from several threads at once, so concurrent
     * registrations take turns writing to it.
     */
    private synchronized void send(Message.RawMessage msg) {
        requestObserver.onNext(msg);
    }


}
