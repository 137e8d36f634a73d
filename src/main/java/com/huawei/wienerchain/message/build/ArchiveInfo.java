/*
 * Holds one snapshot's description as a mutable bean: chain id, block height, storage path and
 * storage type, each read and written through plain accessors with no validation. The nested
 * StorageType enum maps the lowercase strings "obs" and "file" to its two constants.
 */
package com.huawei.wienerchain.message.build;

import com.huawei.wienerchain.exception.SDKRuntimeException;

import java.util.Locale;

/**
 * 存储快照信息
 */
public class ArchiveInfo {

    /**
     * 存储快照的链id
     */
    private String chainId;
    /**
     * 快照的区块高度
     */
    private long checkPoint;

    /**
     * 文件存储路径
     */
    private String path;

    /**
     * 存储方式
     */
    private StorageType storageType;

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public long getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(long checkPoint) {
        this.checkPoint = checkPoint;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }

    /**
     * 存储方式 (obs/file)
     */
    public enum StorageType {
        /**
         * obs 存储
         */
        OBS("obs"),
        /**
         * file 文件系统存储
         */
        FILE("file");

        private final String type;

        StorageType(String type) {
            this.type = type;
        }

        /**
         * 解析存储方式
         *
         * @param storageType 存储方式
         * @return 存储方式
         */
        public static StorageType parse(String storageType) {
            // Matching is exact and case-sensitive against each constant's string, so "OBS",
            // "File" or a null argument find no match and fall through to the exception.
            for (StorageType op : values()) {
                if (op.type.equals(storageType)) {
                    return op;
                }
            }
            // Any unmatched input ends here with an unchecked SDK exception; parse never returns
            // null.
            throw new SDKRuntimeException(String.format(Locale.ROOT, "unsupported operation type: %s", storageType));
        }
    }


}
