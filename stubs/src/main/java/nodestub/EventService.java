package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.BlockOuterClass.Block;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockAndResult;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.BlockResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events.BlockNumEvent;
import com.huawei.wienerchain.proto.nodeservice.Events.EventStartPoint;
import com.huawei.wienerchain.proto.nodeservice.Events.StartPointType;
import com.huawei.wienerchain.proto.nodeservice.Events.TxEvent;
import com.huawei.wienerchain.proto.nodeservice.Events.TxEventRes;
import com.huawei.wienerchain.proto.nodeservice.Events.TxEventStatus;
import com.huawei.wienerchain.proto.nodeservice.Events.TxEventType;

import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import org.bouncycastle.util.encoders.Hex;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

/**
 * nodeservice.EventService on the node stand-in. The block, result, block-and-result and
 * block-number streams acknowledge with a Response, replay from the start point (LATEST: the
 * latest block) and then stay open for new blocks. RegisterTxEvent acknowledges each registration
 * and pushes the TxResult of each registered hash once it is committed.
 */
public class EventService extends EventServiceGrpc.EventServiceImplBase {
    private final NodeStandIn node;

    public EventService(NodeStandIn node) {
        this.node = node;
    }

    @Override
    public void registerBlockEvent(RawMessage request, StreamObserver<RawMessage> out) {
        register(request, out, (block, result) -> block.toByteString());
    }

    @Override
    public void registerResultEvent(RawMessage request, StreamObserver<RawMessage> out) {
        register(request, out, (block, result) -> result.toByteString());
    }

    @Override
    public void registerBlockAndResultEvent(RawMessage request, StreamObserver<RawMessage> out) {
        register(request, out,
            (block, result) -> BlockAndResult.newBuilder().setBlock(block).setResult(result).build().toByteString());
    }

    @Override
    public void registerBlockNumEvent(RawMessage request, StreamObserver<RawMessage> out) {
        register(request, out, (block, result) -> BlockNumEvent.newBuilder()
            .setSuccess(true)
            .setNumber(block.getHeader().getNumber())
            .build()
            .toByteString());
    }

    private void register(RawMessage request, StreamObserver<RawMessage> out,
            BiFunction<Block, BlockResult, ByteString> event) {
        EventStartPoint start;
        Chain chain;
        try {
            start = EventStartPoint.parseFrom(Envelope.open(request));
            chain = node.chain(start.getChainId());
        } catch (Envelope.Refused e) {
            out.onNext(Envelope.reply(e.status, e.getMessage(), ByteString.EMPTY));
            out.onCompleted();
            return;
        } catch (InvalidProtocolBufferException e) {
            out.onNext(Envelope.reply(Status.BAD_REQUEST, "malformed request: " + e.getMessage(), ByteString.EMPTY));
            out.onCompleted();
            return;
        }
        Chain.Subscriber subscriber = (block, result) -> out.onNext(
            RawMessage.newBuilder().setPayload(event.apply(block, result)).build());
        ServerCallStreamObserver<RawMessage> call = (ServerCallStreamObserver<RawMessage>) out;
        call.setOnCancelHandler(() -> chain.unsubscribe(subscriber));
        out.onNext(Envelope.reply(Status.SUCCESS, "", ByteString.EMPTY));
        chain.subscribe(start.getType() == StartPointType.LATEST ? null : start.getBlockNum(), subscriber);
        if (call.isCancelled()) {
            chain.unsubscribe(subscriber);
        }
    }

    @Override
    public StreamObserver<RawMessage> registerTxEvent(StreamObserver<RawMessage> out) {
        return new StreamObserver<RawMessage>() {
            /** Hex hashes registered on this stream and not yet reported. */
            private final Set<String> hashes = ConcurrentHashMap.newKeySet();

            private final Chain.Subscriber subscriber = (block, result) -> {
                for (TxResult txResult : result.getTxResultsList()) {
                    report(txResult);
                }
            };

            private volatile Chain chain;

            @Override
            public void onNext(RawMessage request) {
                TxEvent event;
                try {
                    event = TxEvent.parseFrom(Envelope.open(request));
                } catch (Envelope.Refused | InvalidProtocolBufferException e) {
                    send(TxEventRes.newBuilder().setStatus(TxEventStatus.FAILURE).setPayload(
                        ByteString.copyFromUtf8(e.getMessage())).build());
                    return;
                }
                Chain target;
                try {
                    target = node.chain(event.getChainId());
                } catch (Envelope.Refused e) {
                    target = null;
                }
                boolean isClient = event.getType() == TxEventType.REGISTER_CLIENT;
                String id = isClient ? event.getChainId() : Hex.toHexString(event.getTxHash().toByteArray());
                send(TxEventRes.newBuilder()
                    .setType(event.getType())
                    .setId(id)
                    .setStatus(target == null ? TxEventStatus.FAILURE : TxEventStatus.SUCCESS)
                    .build());
                if (target == null) {
                    return;
                }
                synchronized (this) {
                    if (chain == null) {
                        chain = target;
                        target.subscribe(Long.MAX_VALUE, subscriber);
                    }
                }
                if (isClient) {
                    return;
                }
                hashes.add(id);
                Chain.TxEntry entry = target.tx(event.getTxHash().toByteArray());
                if (entry != null) {
                    report(entry.result);
                }
            }

            private void report(TxResult txResult) {
                String id = Hex.toHexString(txResult.getTxHash().toByteArray());
                if (hashes.remove(id)) {
                    send(TxEventRes.newBuilder()
                        .setType(TxEventType.TX_RESULT)
                        .setStatus(TxEventStatus.SUCCESS)
                        .setId(id)
                        .setPayload(txResult.toByteString())
                        .build());
                }
            }

            private void send(TxEventRes res) {
                synchronized (out) {
                    out.onNext(RawMessage.newBuilder().setPayload(res.toByteString()).build());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (chain != null) {
                    chain.unsubscribe(subscriber);
                }
            }

            @Override
            public void onCompleted() {
                onError(null);
                synchronized (out) {
                    out.onCompleted();
                }
            }
        };
    }
}
