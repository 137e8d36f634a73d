package nodestub;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.proto.common.BlockOuterClass.Block;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockBody;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ChainConfig;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ConfigInfo;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxType;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.VoteTxData;
import com.huawei.wienerchain.proto.nodeservice.ChainManagerGrpc;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.ChainInfo;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.CreateInfo;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.DeleteInfo;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.QueryInfo;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.QueryInfoResponse;

import io.grpc.stub.StreamObserver;

import java.util.TreeMap;

/**
 * Part of the node stand-in (a test double for a chain node, not a node): nodeservice.ChainManager.
 * CreateChain makes this node a member of the chain its genesis block describes (block 0 holds one
 * vote transaction of handler "config" whose payload is the ChainConfig); DeleteChain makes it
 * leave; QueryChainInfo and QueryAllChainInfos describe the chains with their current config.
 */
public class ChainManagerService extends ChainManagerGrpc.ChainManagerImplBase {
    private final NodeStandIn node;

    public ChainManagerService(NodeStandIn node) {
        this.node = node;
    }

    /**
     * CreateInfo{genesis_block, entrypoint, config?}: the chain starts at height 1; a config
     * (taken from a member's QueryChainInfo) replaces the genesis one.
     */
    @Override
    public void createChain(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            CreateInfo info = CreateInfo.parseFrom(payload);
            Block genesis = Block.parseFrom(info.getGenesisBlock());
            BlockBody body = BlockBody.parseFrom(genesis.getBody());
            if (genesis.getHeader().getNumber() != 0 || body.getTxListCount() == 0) {
                throw new Envelope.Refused("not a genesis block");
            }
            TxPayload tx = TxPayload.parseFrom(body.getTxList(0).getFull().getPayload());
            VoteTxData vote = VoteTxData.parseFrom(tx.getData());
            if (tx.getHeader().getType() != TxType.VOTE_TRANSACTION || !"config".equals(vote.getHandler())) {
                throw new Envelope.Refused("the genesis block holds no chain config");
            }
            ChainConfig config = ChainConfig.parseFrom(vote.getPayload());
            String chainId = tx.getHeader().getChainId();
            if (chainId.isEmpty() || !chainId.equals(config.getChainId())) {
                throw new Envelope.Refused("the genesis block is for chain " + chainId + ", its config for "
                        + config.getChainId());
            }
            Chain chain = new Chain(node, chainId, genesis);
            ChainAdmin admin = ChainAdmin.of(chain);
            synchronized (admin) {
                admin.config = info.hasConfig() ? ChainConfig.parseFrom(info.getConfig().getConfig()) : config;
                admin.configBlock = info.getConfig().getBlockNum();
            }
            if (node.chains.putIfAbsent(chainId, chain) != null) {
                throw new Envelope.Refused("already a member of chain " + chainId);
            }
            return ByteString.EMPTY;
        });
    }

    /**
     * DeleteInfo{chain_id}.
     */
    @Override
    public void deleteChain(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            String chainId = DeleteInfo.parseFrom(payload).getChainId();
            if (node.chains.remove(chainId) == null) {
                throw new Envelope.Refused("chain " + chainId + " does not exist");
            }
            return ByteString.EMPTY;
        });
    }

    /**
     * QueryInfo{chain_id} -> QueryInfoResponse{chain_info}.
     */
    @Override
    public void queryChainInfo(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            Chain chain = node.chain(QueryInfo.parseFrom(payload).getChainId());
            return QueryInfoResponse.newBuilder().setChainInfo(info(chain)).build().toByteString();
        });
    }

    /**
     * QueryInfo{} -> QueryInfoResponse{chain_infos, by chain id}.
     */
    @Override
    public void queryAllChainInfos(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            QueryInfo.parseFrom(payload);
            QueryInfoResponse.Builder response = QueryInfoResponse.newBuilder();
            for (Chain chain : new TreeMap<>(node.chains).values()) {
                response.addChainInfos(info(chain));
            }
            return response.build().toByteString();
        });
    }

    private static ChainInfo info(Chain chain) {
        ChainAdmin admin = ChainAdmin.of(chain);
        synchronized (admin) {
            ConfigInfo config = ConfigInfo.newBuilder().setBlockNum(admin.configBlock)
                    .setConfig(admin.config.toByteString()).build();
            return ChainInfo.newBuilder().setChainId(chain.id).setConfig(config).build();
        }
    }
}
