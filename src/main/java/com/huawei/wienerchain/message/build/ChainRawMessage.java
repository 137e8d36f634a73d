/*
 * Builds chain-management payloads: genesis blocks for a new chain, and RawMessages for joining,
 * quitting and querying chains. A genesis block comes either from a yml file read through
 * GenesisConfig, with a caller function handed the bytes for decryption, or from a ready
 * ChainConfig. Either way the config becomes the payload of a single vote transaction with handler
 * "config", whose hash is the body hash of block 0. Join requests first validate an Entrypoint,
 * then pack it with the genesis block and optional config into a CreateInfo that caller functions
 * may still change. Every message is wrapped by the inherited getRawMessage.
 */
package com.huawei.wienerchain.message.build;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.config.GenesisConfig;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.BlockOuterClass;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt;
import com.huawei.wienerchain.security.Crypto;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Function;

/**
 * 子链管理消息
 */
public class ChainRawMessage extends Builder {

    /**
     * 默认创链区块高度
     */
    private static final int BLOCK_NUMBER = 0;

    /**
     * host:port
     */
    private static final String ADDRESS_REGEX = "^(.*)(:)([0-9]+)$";

    /**
     * 构造函数
     *
     * @param  crypto 加密信息
     */
    public ChainRawMessage(Crypto crypto) {
        // The inherited crypto field set here is what buildBlock uses to hash the genesis
        // transaction.
        super(crypto);
    }

    /**
     * Validation runs in three steps, and the first failure stops it: zone id through
     * GenesisConfig, then every linker and seed address, then the master and seed rules. The
     * checked ConfigException is wrapped as the cause of an unchecked SDKRuntimeException, so the
     * join builders declare only CryptoException.
     */
    private static void checkEntrypoint(NetConf.Entrypoint entrypoint) {
        try {
            GenesisConfig.checkZoneId(entrypoint.getZoneId());
        } catch (ConfigException e) {
            throw new SDKRuntimeException("entrypoint is invalid", e);
        }

        checkAddressList(entrypoint.getLinkersList());
        checkAddressList(entrypoint.getSeedsList());

        checkEntry(entrypoint);
    }

    private static void checkAddressList(List<String> addressList) {
        for (String address : addressList) {
            if (!address.matches(ADDRESS_REGEX)) {
                throw new SDKRuntimeException(String.format(Locale.ENGLISH, "address mismatch regx, address: %s", address));
            }
        }
    }

    /**
     * 检查Entry正确性
     */
    private static void checkEntry(NetConf.Entrypoint entrypoint) {
        // compareTo("") != 0 means a non-empty zone id. A master of a named zone needs at least
        // one linker. A master of the root zone (empty id) passes with no linkers and no seeds,
        // which is how getDefaultInitialEntrypoint gets through this check.
        if (entrypoint.getInitialMaster()) {
            if (entrypoint.getZoneId().compareTo("") != 0 && entrypoint.getLinkersCount() == 0) {

                throw new SDKRuntimeException(
                        String.format("node is Master of subZone[%s], should have at least one linker", entrypoint.getZoneId()));
            }
        } else {
            // 除主控节点外，其他节点加入链时要求请求的配置中至少要有一个种子节点
            if (entrypoint.getSeedsCount() == 0) {
                // Seeds are checked only by count here; their format was already checked against
                // ADDRESS_REGEX.
                throw new SDKRuntimeException("peer should have at least one seed");
            }
        }
    }

    /**
     * 构造默认的初始Entrypoint
     */
    public static NetConf.Entrypoint getDefaultInitialEntrypoint() {
        // An empty zone id with both the coordinator and initial-master flags set, and no
        // addresses.
        return NetConf.Entrypoint.newBuilder()
                .setZoneId("")
                .setCoordinator(true)
                .setInitialMaster(true)
                .build();
    }

    /**
     * 构建创世区块
     *
     * @param chainId 链ID
     * @param path    创世区块配置yml文件路径
     * @return 创世区块
     * @throws CryptoException
     * @throws IOException
     * @throws ConfigException
     */
    public BlockOuterClass.Block buildGenesisBlock(String chainId, String path) throws CryptoException, IOException, ConfigException, InvalidParameterException {
        checkParam(chainId);
        // The identity function is passed as the decrypt function, so any bytes GenesisConfig
        // hands it come back unchanged.
        ChainConfigOuterClass.ChainConfig chainConfig = getChainConfig(chainId, path, Function.identity());
        return buildBlock(chainConfig);
    }

    /**
     * 构建创世区块
     *
     * @param chainId 链ID
     * @param path    创世区块配置文件路径
     * @param decryptFunc 解密字符串函数
     * @return 创世区块
     * @throws CryptoException
     * @throws IOException
     * @throws ConfigException
     */
    public BlockOuterClass.Block buildGenesisBlock(String chainId, String path, Function<byte[], byte[]> decryptFunc) throws CryptoException, IOException, ConfigException, InvalidParameterException {
        checkParam(chainId);
        ChainConfigOuterClass.ChainConfig chainConfig = getChainConfig(chainId, path, decryptFunc);
        return buildBlock(chainConfig);
    }

    /**
     * 构建创世区块
     *
     * @param chainId 链ID
     * @param chainConfig grpc ChainConfig
     * @return 创世区块
     * @throws CryptoException
     * @throws InvalidParameterException
     */
    public BlockOuterClass.Block buildGenesisBlock(String chainId, ChainConfigOuterClass.ChainConfig chainConfig) throws CryptoException, InvalidParameterException {
        // Only the parent chain id that Utils derives from chainId is checked. chainId is not used
        // otherwise, because buildBlock takes the chain id from chainConfig.
        checkParam(Utils.getParentChainID(chainId));
        return buildBlock(chainConfig);
    }

    /**
     * The block holds exactly one transaction, and that transaction's hash over its serialized
     * bytes also serves as the header's body hash. The height is fixed at BLOCK_NUMBER (0), and
     * the header version is the config's minimum platform version. The body is stored serialized
     * as bytes, so readers must parse it back.
     */
    private BlockOuterClass.Block buildBlock(ChainConfigOuterClass.ChainConfig chainConfig) throws CryptoException {
        //1. 构造投票交易
        TransactionOuterClass.Transaction tx = buildTransaction(chainConfig.getChainId(), chainConfig);

        // 2. 计算交易哈希
        ByteString txHash = ByteString.copyFrom(crypto.getHash(tx.toByteArray()));

        // 3.构建区块Body
        BlockOuterClass.BlockBody blockBody = BlockOuterClass.BlockBody.newBuilder().addTxList(TransactionOuterClass.Tx.newBuilder().setHash(txHash).setFull(tx)).build();

        // 4.构建区块头
        BlockOuterClass.BlockHeader blockHeader = BlockOuterClass.BlockHeader.newBuilder()
                .setNumber(BLOCK_NUMBER)
                .setBodyHash(txHash)
                .setTimestamp(getTimestamp())
                .setVersion(chainConfig.getMinPlatformVersion())
                .build();

        //5.构造区块
        return BlockOuterClass.Block.newBuilder().setHeader(blockHeader).setBody(blockBody.toByteString()).build();
    }

    /**
     * 构建请求加入子链的消息
     *
     * @param genesisBlock 创世区块
     * @return 创链请求RawMessage
     * @throws CryptoException 加解密异常
     * @noinspection unused, 供用户调用
     */
    public Message.RawMessage buildJoinChainRawMessage(final ByteString genesisBlock) throws CryptoException {
        // Calls with a null config, the root-zone master entrypoint and no options.
        return buildJoinChainRawMessage(genesisBlock, null, getDefaultInitialEntrypoint());
    }

    /**
     * 构建请求加入子链的消息
     *
     * @param genesisBlock 创世区块
     * @param entrypoint 配置
     * @return 创链请求RawMessage
     * @throws CryptoException 加解密异常
     * @noinspection unused, 供用户调用
     */
    @SafeVarargs
    public final Message.RawMessage buildJoinChainRawMessage(final ByteString genesisBlock, final NetConf.Entrypoint entrypoint,
                                               final Function<ChainMgmt.CreateInfo.Builder, ChainMgmt.CreateInfo.Builder>... opts) throws CryptoException {
        // A null config means no ConfigInfo is set on the CreateInfo.
        return buildJoinChainRawMessage(genesisBlock, null, entrypoint, opts);
    }

    /**
     * 构建请求加入子链的消息
     *
     * @param genesisBlock 创世区块
     * @param config      更新子链配置
     * @param entrypoint 配置
     * @return 创链请求RawMessage
     * @throws CryptoException 加解密异常
     * @noinspection unused, 供用户调用
     */
    @SafeVarargs
    public final Message.RawMessage buildJoinChainRawMessage(final ByteString genesisBlock, final ChainConfigOuterClass.ConfigInfo config, NetConf.Entrypoint entrypoint,
                                               final Function<ChainMgmt.CreateInfo.Builder, ChainMgmt.CreateInfo.Builder>... opts) throws CryptoException {
        // A null entrypoint is replaced by the empty proto instance, not by
        // getDefaultInitialEntrypoint. That instance is not an initial master and has no seeds, so
        // the validation below rejects it.
        entrypoint = Optional.ofNullable(entrypoint).orElseGet(NetConf.Entrypoint::getDefaultInstance);
        checkEntrypoint(entrypoint);

        ChainMgmt.CreateInfo.Builder builder = ChainMgmt.CreateInfo.newBuilder();

        // Optional.of throws NullPointerException on a null genesis block, so the block is
        // effectively required. The entrypoint is stored as serialized bytes, and config is set
        // only when it is non-null.
        Optional.of(genesisBlock).ifPresent(builder::setGenesisBlock);
        Optional.of(entrypoint).map(AbstractMessageLite::toByteString).ifPresent(builder::setEntrypoint);
        Optional.ofNullable(config).ifPresent(builder::setConfig);

        // Options run in order after the defaults are set, so any of them may overwrite the
        // genesis block, entrypoint or config. Their return values are discarded, so an option
        // takes effect only by mutating the builder it receives.
        for (Function<ChainMgmt.CreateInfo.Builder, ChainMgmt.CreateInfo.Builder> opt : opts) {
            opt.apply(builder);
        }

        ChainMgmt.CreateInfo createInfo = builder.build();

        return getRawMessage(createInfo.toByteString());
    }

    /**
     * 构建退出子链消息
     *
     * @param chainId 子链id
     * @return 退出链RawMessage
     * @throws CryptoException 加解密异常
     * @noinspection unused
     */
    public Message.RawMessage buildQuitChainRawMessage(String chainId) throws CryptoException {
        // DeleteInfo carries only the chain id; no entrypoint or block is needed to leave a chain.
        ChainMgmt.DeleteInfo deleteInfo = ChainMgmt.DeleteInfo.newBuilder().setChainId(chainId).build();
        return getRawMessage(deleteInfo.toByteString());
    }

    /**
     * 构建查询链请求
     *
     * @return 查询链RawMessage
     * @throws CryptoException 加解密异常
     * @noinspection unused
     */
    public Message.RawMessage buildQueryChainRawMessage() throws CryptoException {
        // With no chain id set, this query is not tied to any one chain.
        ChainMgmt.QueryInfo queryInfo = ChainMgmt.QueryInfo.newBuilder().build();
        return getRawMessage(queryInfo.toByteString());
    }

    /**
     * 构建查询链请求
     *
     * @param chainId 链ID
     * @return 查询链RawMessage
     * @throws CryptoException 加解密异常
     * @noinspection unused
     */
    public Message.RawMessage buildQueryChainRawMessage(String chainId) throws CryptoException {
        ChainMgmt.QueryInfo queryInfo = ChainMgmt.QueryInfo.newBuilder().setChainId(chainId).build();
        return getRawMessage(queryInfo.toByteString());
    }

    /**
     * GenesisConfig parses the file, then the ChainConfig for chainId is taken from it. IO and
     * config errors propagate unchanged to the buildGenesisBlock caller.
     */
    private ChainConfigOuterClass.ChainConfig getChainConfig(String chainId, String path, Function<byte[], byte[]> decryptFunc) throws IOException, ConfigException {
        GenesisConfig genesisConfig = GenesisConfig.createGenesisConfig(path, decryptFunc);
        return genesisConfig.getChainConfig(chainId);
    }

    /**
     * The whole serialized ChainConfig becomes the vote payload under handler "config". The
     * inherited buildVoteTx wraps it into the transaction for chainId.
     */
    private TransactionOuterClass.Transaction buildTransaction(String chainId, ChainConfigOuterClass.ChainConfig chainConfig) throws CryptoException {
        // 构造投票交易
        TransactionOuterClass.VoteTxData voteTxData = TransactionOuterClass.VoteTxData.newBuilder()
                .setHandler("config")
                .setPayload(chainConfig.toByteString())
                .build();
        return buildVoteTx(chainId, voteTxData);
    }

}
