/*
 * Builds archive transactions from an ArchiveInfo. The op code chooses between a snapshot and a
 * storage operation, and the resulting ArchiveOp is serialized into VoteTxData under the ARCHIVE
 * handler name. The inherited buildVoteTx turns that data into a transaction. The transaction is
 * returned in a TxRawMsg together with the hash of its payload bytes and a raw message built from
 * the whole serialized transaction.
 */
package com.huawei.wienerchain.message.build;

import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Archive;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.security.Crypto;

/**
 * ArchiveRawMessage Builder
 */
public class ArchiveRawMessage extends Builder {

    /**
     * The only op codes accepted; any other int is rejected with InvalidParameterException.
     */
    private static final int OP_SNAPSHOT = 1;
    private static final int OP_STORAGE = 2;

    /**
     * the constructor of ArchiveRawMessage
     * @param crypto crypto
     */
    public ArchiveRawMessage(Crypto crypto) {
        super(crypto);
    }

    /**
     * build Archive RawMessage
     *
     * @param op        snapshot or storage
     * @param archiveInfo archive info
     * @return TxRawMsg
     * @throws CryptoException CryptoException
     */
    public Builder.TxRawMsg buildArchiveRawMessage(int op, ArchiveInfo archiveInfo)
            throws CryptoException, InvalidParameterException {
        TransactionOuterClass.Transaction transaction ;
        if (op == OP_SNAPSHOT) {
            transaction = getArchiveSnapshotTx(archiveInfo);
        } else if (op == OP_STORAGE) {
            transaction = getArchiveStorageTx(archiveInfo);
        } else {
            throw new InvalidParameterException("invalid operation: " + op);
        }

        // The hash covers only the transaction payload, while the raw message wraps the full
        // serialized transaction.
        return new Builder.TxRawMsg(crypto.getHash(transaction.getPayload().toByteArray()), getRawMessage(transaction.toByteString()));
    }

    private TransactionOuterClass.Transaction getArchiveSnapshotTx(ArchiveInfo archiveInfo) throws CryptoException {
        // A snapshot carries only the chain id; checkpoint, path and storage type are ignored.
        Archive.Snapshot snapshot = Archive.Snapshot.newBuilder()
                .setChainId(archiveInfo.getChainId())
                .build();
        Archive.ArchiveOp op = Archive.ArchiveOp.newBuilder().setSnapshot(snapshot).build();
        return buildTransaction(op, archiveInfo.getChainId());
    }

    private TransactionOuterClass.Transaction getArchiveStorageTx(ArchiveInfo archiveInfo)
            throws CryptoException, InvalidParameterException {
        Archive.Storage storage;
        // A storage type left unset is null and fails both comparisons, so it ends in the
        // exception below with "null" in its message.
        if (archiveInfo.getStorageType() == ArchiveInfo.StorageType.OBS) {
            storage = Archive.Storage.newBuilder()
                    .setChainId(archiveInfo.getChainId())
                    .setCheckPoint(archiveInfo.getCheckPoint())
                    .setObs(Archive.Storage.Obs.newBuilder())
                    .build();
        } else if (archiveInfo.getStorageType() == ArchiveInfo.StorageType.FILE) {
            storage = Archive.Storage.newBuilder()
                    .setChainId(archiveInfo.getChainId())
                    .setCheckPoint(archiveInfo.getCheckPoint())
                    .setFile(Archive.Storage.File.newBuilder().setPath(archiveInfo.getPath()).build())
                    .build();
        } else {
            throw new InvalidParameterException("invalid storage type: " + archiveInfo.getStorageType());
        }
        Archive.ArchiveOp op = Archive.ArchiveOp.newBuilder().setStorage(storage).build();
        return buildTransaction(op, archiveInfo.getChainId());
    }

    private TransactionOuterClass.Transaction buildTransaction(Archive.ArchiveOp op, String chainId)
            throws CryptoException {
        TransactionOuterClass.VoteTxData voteTxData = TransactionOuterClass.VoteTxData.newBuilder()
                .setHandler(ChainConfigOuterClass.Handler.ARCHIVE.name())
                .setPayload(op.toByteString())
                .build();

        return buildVoteTx(chainId, voteTxData);
    }
}
