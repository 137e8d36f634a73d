/*
 * Builds chain-management messages: genesis blocks, and join, quit and query raw messages. A
 * genesis block starts from a chain config, which is read from a file through GenesisConfig
 * (optionally run through a caller function) or supplied directly. That config becomes a single
 * "config" vote transaction in block number 0. The join message defaults and validates the
 * entrypoint before packing it with the genesis block and optional config into CreateInfo. Quit
 * and query wrap small ChainMgmt messages through the inherited getRawMessage.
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
 * chain raw message builder
 */
public class ChainRawMessage extends Builder {
    /**
     * Any text, then a colon, then only digits up to the end. "node1:7000" matches, while "node1"
     * and "node1:port" do not. Because .* is greedy, "a:b:12" also matches on its last colon.
     */
    private static final String ADDRESS_REGEX = "^(.*)(:)([0-9]+)$";
    /**
     * A genesis block always has number 0.
     */
    private static final int BLOCK_NUMBER = 0;

    /**
     * the constructor of ChainRawMessage
     * @param crypto crypto
     */
    public ChainRawMessage(Crypto crypto) {
        super(crypto);
    }

    /**
     * build genesis block
     *
     * @param chainId    chainId
     * @param configPath chain config path
     * @return Block
     * @throws CryptoException          CryptoException
     * @throws IOException              IOException
     * @throws ConfigException          ConfigException
     * @throws InvalidParameterException InvalidParameterException
     */
    public BlockOuterClass.Block buildGenesisBlock(String chainId, String configPath) throws
            CryptoException, IOException, ConfigException, InvalidParameterException {
        // The chain id is checked before the config file is read.
        checkParam(chainId);
        // The identity function leaves the file content unchanged.
        ChainConfigOuterClass.ChainConfig chainConfig = getChainConfig(chainId, configPath, Function.identity());
        return buildBlock(chainConfig);
    }

    /**
     * build genesis block with a custom function for processing the chain config file content
     *
     * @param chainId      chainId
     * @param configPath   chain config path
     * @param customOpsFunc custom function for processing the chain config file content
     * @return Block
     * @throws CryptoException          CryptoException
     * @throws IOException              IOException
     * @throws ConfigException          ConfigException
     * @throws InvalidParameterException InvalidParameterException
     */
    public BlockOuterClass.Block buildGenesisBlock(String chainId, String configPath,
            Function<byte[], byte[]> customOpsFunc)
            throws CryptoException, IOException, ConfigException, InvalidParameterException {
        checkParam(chainId);
        ChainConfigOuterClass.ChainConfig chainConfig = getChainConfig(chainId, configPath, customOpsFunc);
        return buildBlock(chainConfig);
    }

    public BlockOuterClass.Block buildGenesisBlock(String chainId, ChainConfigOuterClass.ChainConfig chainConfig)
            throws CryptoException, InvalidParameterException {
        // Only this check uses chainId; the block itself takes its chain id from chainConfig.
        checkParam(chainId);
        return buildBlock(chainConfig);
    }

    private BlockOuterClass.Block buildBlock(ChainConfigOuterClass.ChainConfig chainConfig) throws CryptoException {
        // The transaction uses the chain id stored in the config.
        TransactionOuterClass.Transaction transaction = buildTransaction(chainConfig.getChainId(), chainConfig);
        // This hash covers the whole serialized transaction. It serves both as the single Tx's
        // hash and as the header's body hash, so the body hash is not a hash of the serialized
        // body.
        ByteString txHash = ByteString.copyFrom(crypto.getHash(transaction.toByteArray()));
        BlockOuterClass.BlockBody blockBody = BlockOuterClass.BlockBody.newBuilder()
                .addTxList(TransactionOuterClass.Tx.newBuilder()
                        .setHash(txHash)
                        .setFull(transaction))
                .build();
        BlockOuterClass.BlockHeader blockHeader = BlockOuterClass.BlockHeader.newBuilder()
                .setNumber(BLOCK_NUMBER)
                .setBodyHash(txHash)
                .setTimestamp(getTimestamp())
                .setVersion(chainConfig.getMinPlatformVersion())
                .build();
        return BlockOuterClass.Block.newBuilder()
                .setHeader(blockHeader)
                .setBody(blockBody.toByteString())
                .build();
    }

    public Message.RawMessage buildJoinChainRawMessage(ByteString genesis) throws CryptoException {
        // No config, and the default entrypoint: empty zone id, coordinator, and initial master.
        return buildJoinChainRawMessage(genesis, null, getDefaultInitialEntrypoint());
    }

    public Message.RawMessage buildJoinChainRawMessage(ByteString genesis, NetConf.Entrypoint entrypoint)
            throws CryptoException {
        return buildJoinChainRawMessage(genesis, null, entrypoint);
    }

    public Message.RawMessage buildJoinChainRawMessage(
            ByteString genesisBlock,
            ChainConfigOuterClass.ConfigInfo config,
            NetConf.Entrypoint entrypoint) throws CryptoException {
        // A null entrypoint becomes the empty default instance, not getDefaultInitialEntrypoint.
        // That instance has coordinator false and no seeds, so unless checkZoneId rejects it
        // first, checkEntry throws "peer should have at least one seed".
        NetConf.Entrypoint point = Optional.ofNullable(entrypoint)
                .orElseGet(NetConf.Entrypoint::getDefaultInstance);
        // Validation happens before anything is built, and an invalid entrypoint throws the
        // unchecked SDKRuntimeException.
        checkEntrypoint(point);
        ChainMgmt.CreateInfo.Builder builder = ChainMgmt.CreateInfo.newBuilder();

        // The genesis block is required, because Optional.of throws NullPointerException on null.
        Optional.of(genesisBlock).ifPresent(builder::setGenesisBlock);
        Optional.of(point).map(AbstractMessageLite::toByteString).ifPresent(builder::setEntrypoint);
        // The config field is left unset when config is null.
        Optional.ofNullable(config).ifPresent(builder::setConfig);

        return getRawMessage(builder.build().toByteString());
    }

    private static void checkEntrypoint(NetConf.Entrypoint entrypoint) {
        try {
            GenesisConfig.checkZoneId(entrypoint.getZoneId());
        } catch (ConfigException e) {
            // The checked ConfigException is rethrown as an unchecked exception with the cause
            // kept.
            throw new SDKRuntimeException("entrypoint is invalid", e);
        }

        // Every linker and seed must match ADDRESS_REGEX, and the first mismatch throws.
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

    private static void checkEntry(NetConf.Entrypoint entrypoint) {
        // A node that has a non-empty zone id and is initial master needs at least one linker. For
        // example, zone "z1" with initialMaster true and 0 linkers throws; with an empty zone id
        // this rule is skipped.
        if (entrypoint.getZoneId().compareTo("") != 0 && entrypoint.getInitialMaster() && entrypoint.getLinkersCount() == 0) {
            throw new SDKRuntimeException(
                    String.format("node is Master of subZone[%s], should have at least one linker",
                            entrypoint.getZoneId()));
        }

        // Any non-coordinator needs at least one seed. The default initial entrypoint passes both
        // rules because its zone id is empty and it is a coordinator.
        if (!entrypoint.getCoordinator() && entrypoint.getSeedsCount() == 0) {
            throw new SDKRuntimeException("peer should have at least one seed");
        }
    }

    public static NetConf.Entrypoint getDefaultInitialEntrypoint() {
        return NetConf.Entrypoint.newBuilder()
                .setZoneId("")
                .setCoordinator(true)
                .setInitialMaster(true)
                .build();
    }

    /**
     * build quit chain raw message
     *
     * @param chainId chainId
     * @return RawMessage
     * @throws CryptoException CryptoException
     */
    public Message.RawMessage buildQuitChainRawMessage(String chainId) throws CryptoException {
        // Only the chain id is sent.
        ChainMgmt.DeleteInfo deleteInfo = ChainMgmt.DeleteInfo.newBuilder().setChainId(chainId).build();

        return getRawMessage(deleteInfo.toByteString());
    }

    /**
     * build query chain raw message
     *
     * @return RawMessage
     * @throws CryptoException CryptoException
     */
    public Message.RawMessage buildQueryChainRawMessage() throws CryptoException {
        // No chain id is set, unlike the overload below.
        ChainMgmt.QueryInfo queryInfo = ChainMgmt.QueryInfo.newBuilder().build();

        return getRawMessage(queryInfo.toByteString());
    }

    /**
     * build query chain raw message
     *
     * @param chainId chainId
     * @return RawMessage
     * @throws CryptoException CryptoException
     */
    public Message.RawMessage buildQueryChainRawMessage(String chainId) throws CryptoException {
        ChainMgmt.QueryInfo queryInfo = ChainMgmt.QueryInfo.newBuilder().setChainId(chainId).build();

        return getRawMessage(queryInfo.toByteString());
    }

    private ChainConfigOuterClass.ChainConfig getChainConfig(String chainId, String configPath,
            Function<byte[], byte[]> func) throws IOException, ConfigException {
        // The path and func go to GenesisConfig, and the config for chainId is then taken from its
        // result.
        GenesisConfig genesisConfig = GenesisConfig.createGenesisConfig(configPath, func);
        return genesisConfig.getChainConfig(chainId);
    }


    private TransactionOuterClass.Transaction buildTransaction(String chainId,
            ChainConfigOuterClass.ChainConfig chainConfig) throws CryptoException {
        TransactionOuterClass.VoteTxData voteTxData = TransactionOuterClass.VoteTxData.newBuilder()
                .setHandler("config")
                .setPayload(chainConfig.toByteString())
                .build();

        return buildVoteTx(chainId, voteTxData);
    }
}
