package com.huawei.wienerchain.message.build;

import com.huawei.wienerchain.config.ConsensusNodeConfig;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.consensus.Consensus;
import com.huawei.wienerchain.security.Crypto;

import java.util.function.Function;

/**
 * 更新共识节点配置的消息构造器。
 */
public class ConsensusRawMessage extends Builder {

    /**
     * Builds consensus membership change transactions; node details are read from the
     * configuration at the given path.
     */
    public ConsensusRawMessage(Crypto crypto) {
        super(crypto);
    }

    /**
     * 构造消息来更新共识节点配置。
     * @param op 操作类型
     * @param chainId 链Id
     * @param path 路径
     * @param command 共识节点配置更新命令
     * @param decryptFunc 解密函数
     * @return 交易信息
     * @throws ConfigException 配置异常
     * @throws CryptoException 加密异常
     */
    public TxRawMsg buildConfChangeRawMessage(String op, String chainId, String path,
                                                     ConsensusConfigCommand command,
                                                     Function<byte[], byte[]> decryptFunc)
            throws ConfigException, CryptoException {
        // As elsewhere, the hash covers only the transaction payload, while the raw message holds
        // the full transaction.
        TransactionOuterClass.Transaction transaction = getConfChangeTx(op, chainId, path, command, decryptFunc);
        return new TxRawMsg(crypto.getHash(transaction.getPayload().toByteArray()),
                getRawMessage(transaction.toByteString()));
    }


    /**
     * 构造消息来更新共识节点配置。
     * @param op 操作类型
     * @param chainId 链Id
     * @param path 路径
     * @param command 共识节点配置更新命令
     * @return 交易信息
     * @throws ConfigException 配置异常
     * @throws CryptoException 加密异常
     */
    public TxRawMsg buildConfChangeRawMessage(String op, String chainId, String path,
                                              ConsensusConfigCommand command)
            throws ConfigException, CryptoException {
        // Without a decrypt function, the configuration content is used as read.
        return buildConfChangeRawMessage(op, chainId, path, command, Function.identity());
    }

    /**
     * 基于共识节点，获取创建交易。
     * @param op 操作类型
     * @param chainId 链Id
     * @param path 路径
     * @param command 共识节点配置更新命令
     * @param decryptFunc 解密函数
     * @return 交易信息
     * @throws ConfigException 配置异常
     * @throws CryptoException 加密异常
     */
    private TransactionOuterClass.Transaction getConfChangeTx(String op, String chainId, String path,
                                                              ConsensusConfigCommand command,
                                                              Function<byte[], byte[]> decryptFunc)
            throws ConfigException, CryptoException {
        // The command provides the node name here; the op string given to this method selects how
        // the node configuration is created.
        ConsensusNodeConfig consenterConfig = ConsensusNodeConfig.createConsenterConfig(op, path, command.getName());
        // The operation and node status come from the parsed command, not from the op string.
        Consensus.ConfigChange configChange = consenterConfig.getConfChange(command.getOp(), command.getStatus(),
                decryptFunc);
        // The command's handler, consensus_vote or consensus_complete, becomes the vote handler,
        // unlike the fixed "update" handler used for chain config sets.
        return buildTransaction(chainId, configChange, command.getHandler());
    }

    /**
     * 基于配置变更构建交易。
     * @param chainId 链Id
     * @param config 配置变更内容
     * @param handler 提交类型
     * @return 交易信息
     * @throws CryptoException 加密异常
     */
    private TransactionOuterClass.Transaction buildTransaction(String chainId, Consensus.ConfigChange config,
                                                               String handler)
            throws CryptoException {
        TransactionOuterClass.VoteTxData voteTxData = TransactionOuterClass.VoteTxData.newBuilder()
                .setHandler(handler)
                .setPayload(config.toByteString()).build();
        return buildVoteTx(chainId, voteTxData);
    }
}
