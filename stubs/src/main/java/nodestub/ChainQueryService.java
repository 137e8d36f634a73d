package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.BlockOuterClass.Block;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockAndResult;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass.ChainServiceRequest;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass.ChainState;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass.ChainStateRequest;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass.LatestChainState;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import org.bouncycastle.util.encoders.Hex;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * nodeservice.ChainService on the node stand-in: the ledger queries (height, blocks and results by
 * number, transactions, results and blocks by tx hash, contract info) and the world-state scan
 * GetStateOfChain.
 */
public class ChainQueryService extends ChainServiceGrpc.ChainServiceImplBase {
    private final NodeStandIn node;

    public ChainQueryService(NodeStandIn node) {
        this.node = node;
    }

    /**
     * The work of one ChainServiceRequest query on its chain.
     */
    private interface Query {
        ByteString run(Chain chain, ChainServiceRequest request) throws Envelope.Refused;
    }

    private void query(RawMessage request, StreamObserver<RawMessage> out, Query query) {
        Envelope.unary(request, out, payload -> {
            ChainServiceRequest req = ChainServiceRequest.parseFrom(payload);
            return query.run(node.chain(req.getChainId()), req);
        });
    }

    @Override
    public void getLatestChainState(RawMessage request, StreamObserver<RawMessage> out) {
        query(request, out, (chain, req) -> {
            synchronized (chain) {
                Block latest = chain.block(chain.height() - 1);
                return LatestChainState.newBuilder()
                    .setHeight(chain.height())
                    .setCurrentBlockHash(ByteString.copyFrom(Chain.sha256(latest.getHeader().toByteString())))
                    .setPreviousBlockHash(latest.getHeader().getParentHash())
                    .build()
                    .toByteString();
            }
        });
    }

    @Override
    public void getBlockByNum(RawMessage request, StreamObserver<RawMessage> out) {
        query(request, out, (chain, req) -> block(chain, req.getBlockNum()).toByteString());
    }

    @Override
    public void getBlockAndResultByNum(RawMessage request, StreamObserver<RawMessage> out) {
        query(request, out, (chain, req) -> BlockAndResult.newBuilder()
            .setBlock(block(chain, req.getBlockNum()))
            .setResult(chain.result(req.getBlockNum()))
            .build()
            .toByteString());
    }

    @Override
    public void getTxByHash(RawMessage request, StreamObserver<RawMessage> out) {
        query(request, out, (chain, req) -> tx(chain, req).tx.toByteString());
    }

    @Override
    public void getTxResultByTxHash(RawMessage request, StreamObserver<RawMessage> out) {
        query(request, out, (chain, req) -> tx(chain, req).result.toByteString());
    }

    @Override
    public void getBlockByTxHash(RawMessage request, StreamObserver<RawMessage> out) {
        query(request, out, (chain, req) -> block(chain, tx(chain, req).blockNum).toByteString());
    }

    @Override
    public void getContractInfo(RawMessage request, StreamObserver<RawMessage> out) {
        query(request, out, (chain, req) -> {
            ContractDefinition definition = chain.contracts.get(req.getContract());
            if (definition == null) {
                throw new Envelope.Refused("contract " + req.getContract() + " does not exist on chain " + chain.id);
            }
            return definition.toByteString();
        });
    }

    private static Block block(Chain chain, long number) throws Envelope.Refused {
        Block block = chain.block(number);
        if (block == null) {
            throw new Envelope.Refused("block " + number + " does not exist on chain " + chain.id
                + " of height " + chain.height());
        }
        return block;
    }

    private static Chain.TxEntry tx(Chain chain, ChainServiceRequest req) throws Envelope.Refused {
        Chain.TxEntry entry = chain.tx(req.getTxHash().toByteArray());
        if (entry == null) {
            throw new Envelope.Refused("transaction " + Hex.toHexString(req.getTxHash().toByteArray())
                + " does not exist on chain " + chain.id);
        }
        return entry;
    }

    /**
     * Streams one ChainState per entry of the contract with keys in [begin, end), or the single key
     * begin when end is empty, then completes; a bad request ends the call with INVALID_ARGUMENT.
     */
    @Override
    public StreamObserver<RawMessage> getStateOfChain(StreamObserver<RawMessage> out) {
        return new StreamObserver<RawMessage>() {
            private boolean isDone;

            @Override
            public synchronized void onNext(RawMessage request) {
                if (isDone) {
                    return;
                }
                isDone = true;
                SortedMap<String, ByteString> entries;
                ChainStateRequest req;
                try {
                    req = ChainStateRequest.parseFrom(Envelope.open(request));
                    Chain chain = node.chain(req.getChainId());
                    if (req.getEnd().isEmpty()) {
                        entries = new TreeMap<>();
                        ByteString value = chain.read(req.getContractName(), req.getBegin());
                        if (value != null) {
                            entries.put(req.getBegin(), value);
                        }
                    } else {
                        entries = chain.range(req.getContractName(), req.getBegin(), req.getEnd());
                    }
                } catch (Envelope.Refused | InvalidProtocolBufferException e) {
                    out.onError(Status.INVALID_ARGUMENT.withDescription(e.getMessage()).asRuntimeException());
                    return;
                }
                for (Map.Entry<String, ByteString> entry : entries.entrySet()) {
                    ChainState state = ChainState.newBuilder()
                        .setContractName(req.getContractName())
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                    out.onNext(RawMessage.newBuilder().setPayload(state.toByteString()).build());
                }
                out.onCompleted();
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
}
