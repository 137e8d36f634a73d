package nodestub;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Approval;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.nodeservice.TransactionSenderGrpc;

import io.grpc.stub.StreamObserver;

/**
 * nodeservice.TransactionSender on the node stand-in: SendTransaction checks the transaction
 * (chain, approvals and their signatures, no duplicate), accepts it, and hands it to the node's
 * orderer, which commits it into the next block of its chain.
 */
public class TxSenderService extends TransactionSenderGrpc.TransactionSenderImplBase {
    private final NodeStandIn node;

    public TxSenderService(NodeStandIn node) {
        this.node = node;
    }

    @Override
    public void sendTransaction(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            Transaction tx = Transaction.parseFrom(payload);
            Chain chain = node.chain(TxPayload.parseFrom(tx.getPayload()).getHeader().getChainId());
            if (tx.getApprovalsCount() == 0) {
                throw new Envelope.Refused("transaction has no approval");
            }
            for (Approval approval : tx.getApprovalsList()) {
                if (!Envelope.verify(approval.getIdentity(), tx.getPayload(), approval.getSign())) {
                    throw new Envelope.Refused("invalid signature of an approval");
                }
            }
            byte[] hash = Envelope.hash(request.getSignature().getCert(), tx.getPayload());
            chain.accept(hash);
            node.orderer.execute(() -> chain.commit(tx, hash));
            return ByteString.EMPTY;
        });
    }
}
