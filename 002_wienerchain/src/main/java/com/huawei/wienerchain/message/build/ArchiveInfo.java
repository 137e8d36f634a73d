/*
 * Mutable holder for the settings of one archive operation: chain id, checkpoint, path and storage
 * type. StorageType pairs each constant with a lowercase text, and parse maps a string back to the
 * constant.
 */
package com.huawei.wienerchain.message.build;

import com.huawei.wienerchain.exception.SDKRuntimeException;

import java.util.Locale;

/**
 * archive info
 */
public class ArchiveInfo {
    private String chainId;
    /**
     * Defaults to 0 when never set.
     */
    private long checkPoint;
    private String path;
    private StorageType storageType;

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getChainId() {
        return chainId;
    }

    public void setCheckPoint(long checkPoint) {
        this.checkPoint = checkPoint;
    }

    public long getCheckPoint() {
        return checkPoint;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }

    public ArchiveInfo.StorageType getStorageType() {
        return storageType;
    }

    /**
     * storage type
     */
    public enum StorageType {
        /**
         * Obs cloud storage type
         */
        OBS("obs"),
        /**
         * local file storage type
         */
        FILE("file");

        private final String type;

        StorageType(String type) {
            this.type = type;
        }

        /**
         * parse storage type according to String
         * @param storageType the type which needs to be parsed
         * @return StorageType
         */
        public static ArchiveInfo.StorageType parse(String storageType) {
            // The match is exact and case-sensitive: "file" gives FILE, but "FILE" or null match
            // nothing and reach the exception below.
            for (ArchiveInfo.StorageType op : StorageType.values()) {
                if (op.type.equals(storageType)) {
                    return op;
                }
            }

            throw new SDKRuntimeException(String.format(Locale.ROOT, "unsupported operation type: %s", storageType));
        }
    }
}
