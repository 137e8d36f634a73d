package com.huawei.wienerchain.message.build;

import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.Archive;
import com.huawei.wienerchain.security.Crypto;

/**
 * 快照消息报文
 */
public class ArchiveRawMessage extends Builder {

    /**
     * 构造方法
     *
     * @param crypto 加密信息
     */
    public ArchiveRawMessage(Crypto crypto) {
        super(crypto);
    }

    /**
     * 构建生成快照请求RawMessage(压缩快照)
     *
     * @param chainId 链ID
     * @param checkpoint 查询快照的区块高度
     * @return  RawMessage
     * @throws CryptoException 加解密异常
     */
    public Message.RawMessage buildSnapshotRequestMessage(String chainId, long checkpoint) throws CryptoException {
        // This overload always asks for a compact snapshot; use the three-argument form to request
        // a non-compact one.
        return buildSnapshotRequestMessage(chainId, checkpoint, true);
    }

    /**
     * 构建生成快照请求RawMessage
     * @param chainId 链ID
     * @param checkpoint 查询快照的区块高度
     * @param isCompact 是否压缩快照
     * @return RawMessage
     * @throws CryptoException 加解密异常
     */
    public Message.RawMessage buildSnapshotRequestMessage(String chainId, long checkpoint, boolean isCompact) throws CryptoException {
        Archive.ArchiveRequest archiveRequest = buildArchiveRequest(chainId, checkpoint);
        // Protobuf messages are immutable, so the flag is added by rebuilding through toBuilder.
        archiveRequest = archiveRequest.toBuilder().setIsCompact(isCompact).build();
        return buildArchiveRequestMessage(archiveRequest);
    }
    
    /**
     * 构建存储快照请求RawMessage
     *
     * @param chainId 链ID
     * @param checkpoint 查询快照的区块高度
     * @return RawMessage
     * @throws CryptoException 加解密异常
     */
    public Message.RawMessage buildStoreRequestMessage(String chainId, long checkpoint) throws CryptoException {
        // The payload is byte-for-byte the same as the recover and delete requests. Nothing in
        // this message marks which operation it is.
        Archive.ArchiveRequest archiveRequest = buildArchiveRequest(chainId, checkpoint);
        return buildArchiveRequestMessage(archiveRequest);
    }

    /**
     * 构建恢复快照请求RawMessage
     *
     * @param chainId 链ID
     * @param checkpoint 查询快照的区块高度
     * @return RawMessage
     * @throws CryptoException 加解密异常
     */
    public Message.RawMessage buildRecoverRequestMessage(String chainId, long checkpoint) throws CryptoException {
        Archive.ArchiveRequest archiveRequest = buildArchiveRequest(chainId, checkpoint);
        return buildArchiveRequestMessage(archiveRequest);
    }

    /**
     * 构建删除快照请求RawMessage
     *
     * @param chainId 链ID
     * @param checkpoint 查询快照的区块高度
     * @return RawMessage
     * @throws CryptoException 加解密异常
     */
    public Message.RawMessage buildDeleteRequestMessage(String chainId, long checkpoint) throws CryptoException {
        Archive.ArchiveRequest archiveRequest = buildArchiveRequest(chainId, checkpoint);
        return buildArchiveRequestMessage(archiveRequest);
    }

    /**
     * 构建ArchiveRequest
     *
     * @param chainId 链ID
     * @param checkpoint 查询快照的区块高度
     * @return ArchiveRequest
     */
    private Archive.ArchiveRequest buildArchiveRequest(String chainId, long checkpoint) {
        // isCompact is left unset here. Only buildSnapshotRequestMessage sets it.
        return Archive.ArchiveRequest
                .newBuilder()
                .setChainId(chainId)
                .setCheckPoint(checkpoint)
                .build();
    }

    /**
     * 构建快照请求RawMessage
     *
     * @param  request 快照请求对象
     * @return RawMessage
     * @throws CryptoException 加解密异常
     */
    private Message.RawMessage buildArchiveRequestMessage(Archive.ArchiveRequest request) throws CryptoException {
        return getRawMessage(request.toByteString());
    }

    /**
     * 构造获取快照检查点的请求
     *
     * @param chainId 链id
     * @return RawMessage
     * @throws CryptoException 加解密异常
     */
    public Message.RawMessage buildArchiveCheckpointsRawMessage(String chainId) throws CryptoException {
        // Only the chain id is set; checkpoint and isCompact are left unset.
        Archive.ArchiveRequest request = Archive.ArchiveRequest.newBuilder()
            .setChainId(chainId)
            .build();
        return getRawMessage(request.toByteString());
    }
}
