package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockBody;
import com.huawei.wienerchain.proto.common.Ledger.KVWrite;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.BlockResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxType;
import com.huawei.wienerchain.proto.nodeservice.Archive.ArchiveRequest;
import com.huawei.wienerchain.proto.nodeservice.ArchiveServiceGrpc;

import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the node stand-in (a test double for a chain node, not a node): nodeservice.ArchiveService.
 * Snapshot copies the contracts' state as of a committed block (replaying the valid transactions'
 * write sets of blocks 0..check_point); Store moves a snapshot to off-chain storage, Recover brings
 * a stored one back on chain, Delete drops one. Every task finishes before its reply, so GetCurTasks
 * lists none. The checkpoint lists hold one ArchiveRequest{chain_id, check_point, is_compact} per
 * snapshot, in checkpoint order, each written length-delimited.
 */
public class ArchiveService extends ArchiveServiceGrpc.ArchiveServiceImplBase {
    private final NodeStandIn node;

    public ArchiveService(NodeStandIn node) {
        this.node = node;
    }

    @Override
    public void snapshot(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            ArchiveRequest archive = ArchiveRequest.parseFrom(payload);
            Chain chain = node.chain(archive.getChainId());
            long latest = chain.height() - 1;
            if (archive.getCheckPoint() > latest) {
                throw new Envelope.Refused("checkpoint " + archive.getCheckPoint() + " is past the latest block " + latest);
            }
            Map<String, Map<String, ByteString>> state = stateAt(chain, archive.getCheckPoint());
            ChainAdmin admin = ChainAdmin.of(chain);
            synchronized (admin) {
                admin.snapshots.put(archive.getCheckPoint(), new ChainAdmin.Snapshot(state, archive.getIsCompact()));
            }
            return ByteString.EMPTY;
        });
    }

    @Override
    public void store(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> move(payload, false));
    }

    @Override
    public void recover(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> move(payload, true));
    }

    @Override
    public void delete(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            ArchiveRequest archive = ArchiveRequest.parseFrom(payload);
            ChainAdmin admin = ChainAdmin.of(node.chain(archive.getChainId()));
            synchronized (admin) {
                snapshot(admin, archive.getCheckPoint());
                admin.snapshots.remove(archive.getCheckPoint());
            }
            return ByteString.EMPTY;
        });
    }

    @Override
    public void getCurTasks(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            node.chain(ArchiveRequest.parseFrom(payload).getChainId());
            return ByteString.EMPTY;
        });
    }

    @Override
    public void getOnChainCheckpoints(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> checkpoints(payload, false));
    }

    @Override
    public void getOffChainCheckpoints(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> checkpoints(payload, true));
    }

    /**
     * Store (stored = false: the snapshot must be on chain) or Recover (stored = true: it must be
     * off chain) a snapshot.
     */
    private ByteString move(ByteString payload, boolean stored) throws Envelope.Refused, InvalidProtocolBufferException {
        ArchiveRequest archive = ArchiveRequest.parseFrom(payload);
        ChainAdmin admin = ChainAdmin.of(node.chain(archive.getChainId()));
        synchronized (admin) {
            ChainAdmin.Snapshot snapshot = snapshot(admin, archive.getCheckPoint());
            if (snapshot.stored != stored) {
                throw new Envelope.Refused("snapshot " + archive.getCheckPoint() + " is "
                        + (stored ? "not stored off chain" : "already stored off chain"));
            }
            snapshot.stored = !stored;
        }
        return ByteString.EMPTY;
    }

    private static ChainAdmin.Snapshot snapshot(ChainAdmin admin, long checkPoint) throws Envelope.Refused {
        ChainAdmin.Snapshot snapshot = admin.snapshots.get(checkPoint);
        if (snapshot == null) {
            throw new Envelope.Refused("no snapshot at checkpoint " + checkPoint);
        }
        return snapshot;
    }

    private ByteString checkpoints(ByteString payload, boolean stored) throws Envelope.Refused, InvalidProtocolBufferException {
        String chainId = ArchiveRequest.parseFrom(payload).getChainId();
        ChainAdmin admin = ChainAdmin.of(node.chain(chainId));
        ByteString.Output list = ByteString.newOutput();
        synchronized (admin) {
            admin.snapshots.forEach((checkPoint, snapshot) -> {
                if (snapshot.stored == stored) {
                    try {
                        ArchiveRequest.newBuilder().setChainId(chainId).setCheckPoint(checkPoint)
                                .setIsCompact(snapshot.compact).build().writeDelimitedTo(list);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            });
        }
        return list.toByteString();
    }

    /**
     * The contracts' state after block checkPoint: the write sets of the valid common
     * transactions of blocks 0..checkPoint, applied in order.
     */
    static Map<String, Map<String, ByteString>> stateAt(Chain chain, long checkPoint) throws InvalidProtocolBufferException {
        Map<String, Map<String, ByteString>> state = new TreeMap<>();
        for (long num = 0; num <= checkPoint; num++) {
            BlockBody body = BlockBody.parseFrom(chain.block(num).getBody());
            BlockResult result = chain.result(num);
            for (int i = 0; i < body.getTxListCount(); i++) {
                TxPayload tx = TxPayload.parseFrom(body.getTxList(i).getFull().getPayload());
                if (tx.getHeader().getType() != TxType.COMMON_TRANSACTION
                        || result.getTxResults(i).getStatus() != TxStatus.VALID) {
                    continue;
                }
                for (StateUpdates updates : CommonTxData.parseFrom(tx.getData()).getStateUpdatesList()) {
                    Map<String, ByteString> contract = state.computeIfAbsent(updates.getContractName(), k -> new TreeMap<>());
                    for (KVWrite write : updates.getUpdatesList()) {
                        if (write.getIsDelete()) {
                            contract.remove(write.getKey());
                        } else {
                            contract.put(write.getKey(), write.getValue());
                        }
                    }
                }
            }
        }
        return state;
    }
}
