package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.StreamMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Approval;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractInvocation;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.InvocationResponse;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.nodeservice.ContractGrpc;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;

import io.grpc.stub.StreamObserver;

import java.util.List;

/**
 * nodeservice.Contract on the node stand-in: Invoke and Query endorse an invocation (run against
 * committed state, the result signed by the node), QueryStream streams a contract's items.
 * Import, UnImport, QueryState and GetTeePubKey are left to a subclass.
 */
public class ContractService extends ContractGrpc.ContractImplBase {
    protected final NodeStandIn node;

    public ContractService(NodeStandIn node) {
        this.node = node;
    }

    @Override
    public void invoke(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> endorse(Invocation.parseFrom(payload), result -> result).toByteString());
    }

    @Override
    public void query(RawMessage request, StreamObserver<RawMessage> out) {
        invoke(request, out);
    }

    @Override
    public StreamObserver<RawMessage> queryStream(StreamObserver<RawMessage> out) {
        return new StreamObserver<RawMessage>() {
            private boolean isDone;

            @Override
            public synchronized void onNext(RawMessage request) {
                if (isDone) {
                    return;
                }
                isDone = true;
                try {
                    Invocation invocation = Invocation.parseFrom(Envelope.open(request));
                    ContractInvocation parameters = invocation.getParameters();
                    Chain chain = node.chain(invocation.getHeader().getChainId());
                    List<ByteString> items = node.contract(chain, parameters.getContractName())
                        .stream(chain, parameters);
                    for (ByteString item : items) {
                        send(StreamMessage.Type.STREAM_DATA, item);
                    }
                } catch (Envelope.Refused e) {
                    send(StreamMessage.Type.STREAM_ERROR, ByteString.copyFromUtf8(e.getMessage()));
                } catch (InvalidProtocolBufferException e) {
                    send(StreamMessage.Type.STREAM_ERROR, ByteString.copyFromUtf8("malformed request: " + e.getMessage()));
                }
                out.onCompleted();
            }

            private void send(StreamMessage.Type type, ByteString payload) {
                StreamMessage message = StreamMessage.newBuilder().setType(type).setPayload(payload).build();
                out.onNext(RawMessage.newBuilder().setPayload(message.toByteString()).build());
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public synchronized void onCompleted() {
                if (!isDone) {
                    isDone = true;
                    out.onCompleted();
                }
            }
        };
    }

    /**
     * Turns the contract's result into the payload of the endorsed response.
     */
    protected interface Seal {
        ByteString apply(ByteString result) throws Envelope.Refused;
    }

    /**
     * Runs the invocation and returns the endorsed transaction: payload TxPayload{the request header,
     * CommonTxData{invocation, response (the result as seal gives it), state updates}}, one approval
     * by this node. Equal requests give byte-identical payloads while seal does.
     */
    protected Transaction endorse(Invocation invocation, Seal seal) throws Envelope.Refused {
        ContractInvocation parameters = invocation.getParameters();
        Chain chain = node.chain(invocation.getHeader().getChainId());
        ContractLogic.Result result = node.contract(chain, parameters.getContractName()).invoke(chain, parameters);
        CommonTxData data = CommonTxData.newBuilder()
            .setContractInvocation(parameters.toByteString())
            .setResponse(InvocationResponse.newBuilder().setPayload(seal.apply(result.payload)))
            .addAllStateUpdates(result.updates)
            .build();
        ByteString payload = TxPayload.newBuilder()
            .setHeader(invocation.getHeader())
            .setData(data.toByteString())
            .build()
            .toByteString();
        Approval approval = Approval.newBuilder()
            .setIdentity(ByteString.copyFrom(node.identity.certPem()))
            .setSign(ByteString.copyFrom(node.identity.sign(payload.toByteArray())))
            .build();
        return Transaction.newBuilder().setPayload(payload).addApprovals(approval).build();
    }
}
