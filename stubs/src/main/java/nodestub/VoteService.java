package nodestub;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.nodeservice.CircleGrpc;
import com.huawei.wienerchain.proto.nodeservice.CircleOuterClass.CircleConfig;
import com.huawei.wienerchain.proto.nodeservice.CircleOuterClass.CircleRequest;
import com.huawei.wienerchain.proto.nodeservice.VoteManagerGrpc;
import com.huawei.wienerchain.proto.nodeservice.VoteOuterClass.VoteQuery;
import com.huawei.wienerchain.proto.nodeservice.VoteOuterClass.VoteQueryResponse;

import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Part of the node stand-in (a test double for a chain node, not a node): nodeservice.VoteManager,
 * which returns the committed votes of a chain by handler and subject. The circles that committed
 * "circle_config" votes made are served by the nested {@link Circles} (nodeservice.Circle).
 */
public class VoteService extends VoteManagerGrpc.VoteManagerImplBase {
    private final NodeStandIn node;

    public VoteService(NodeStandIn node) {
        this.node = node;
    }

    /**
     * VoteQuery{chain_id, handler, subject} -> VoteQueryResponse{votes in commit order}.
     */
    @Override
    public void query(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            VoteQuery query = VoteQuery.parseFrom(payload);
            ChainAdmin admin = ChainAdmin.of(node.chain(query.getChainId()));
            return VoteQueryResponse.newBuilder().addAllVotes(admin.votes(query.getHandler(), query.getSubject()))
                    .build().toByteString();
        });
    }

    /**
     * nodeservice.Circle: QueryChainCircles gives every circle of the chain (its CircleConfigs in
     * name order, each written length-delimited); QueryCircleConfig gives the CircleConfig of one.
     */
    public static class Circles extends CircleGrpc.CircleImplBase {
        private final NodeStandIn node;

        public Circles(NodeStandIn node) {
            this.node = node;
        }

        @Override
        public void queryChainCircles(RawMessage request, StreamObserver<RawMessage> out) {
            Envelope.unary(request, out, payload -> {
                ChainAdmin admin = ChainAdmin.of(node.chain(CircleRequest.parseFrom(payload).getChainId()));
                ByteString.Output list = ByteString.newOutput();
                synchronized (admin) {
                    for (CircleConfig circle : admin.circles.values()) {
                        try {
                            circle.writeDelimitedTo(list);
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    }
                }
                return list.toByteString();
            });
        }

        @Override
        public void queryCircleConfig(RawMessage request, StreamObserver<RawMessage> out) {
            Envelope.unary(request, out, payload -> {
                CircleRequest circleRequest = CircleRequest.parseFrom(payload);
                ChainAdmin admin = ChainAdmin.of(node.chain(circleRequest.getChainId()));
                CircleConfig circle;
                synchronized (admin) {
                    circle = admin.circles.get(circleRequest.getCircleName());
                }
                if (circle == null) {
                    throw new Envelope.Refused("circle " + circleRequest.getCircleName() + " does not exist");
                }
                return circle.toByteString();
            });
        }
    }
}
