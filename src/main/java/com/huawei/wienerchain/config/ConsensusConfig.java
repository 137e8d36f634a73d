/*
 * Groups consensus runtime parameters: an algorithm type string, nested BlockPackage, Transport
 * and Pipeline objects, and int capacities and rates. Every field starts at 0 or null. The
 * DEFAULT_ values in Constants are not applied by this class, so a caller that skips a setter gets
 * 0. toString prints nested objects through their own toString.
 */
package com.huawei.wienerchain.config;

import com.google.common.base.MoreObjects;

/**
 * 共识运行参数.
 */
public class ConsensusConfig {
    /**
     * Plain string. This class does not compare it with the algorithm names in Constants.
     */
    private String type;
    /**
     * Null until set, and getBlockPackage hands back the same instance, so changes to it affect
     * this config.
     */
    private BlockPackage blockPackage;
    private Transport transport;
    /**
     * Starting capacities are ints with no lower bound here, so 0 or negative values pass through
     * unchanged.
     */
    private int initBlockSeqCap;
    private int initPendingEntriesCap;
    private int tickBufSize;
    /**
     * Rate limits are stored as given, and 0 is both the default and a value a caller can set.
     */
    private int blockLimitRate;
    private int txLimitRate;
    /**
     * Holds buffer sizes for the proposed, committed and persisted block stages, and stays null
     * until setPipeline runs.
     */
    private Pipeline pipeline;

    public BlockPackage getBlockPackage() {
        return blockPackage;
    }

    public void setBlockPackage(BlockPackage blockPackage) {
        this.blockPackage = blockPackage;
    }

    public int getInitBlockSeqCap() {
        return initBlockSeqCap;
    }

    public void setInitBlockSeqCap(int initBlockSeqCap) {
        this.initBlockSeqCap = initBlockSeqCap;
    }

    public int getInitPendingEntriesCap() {
        return initPendingEntriesCap;
    }

    public void setInitPendingEntriesCap(int initPendingEntriesCap) {
        this.initPendingEntriesCap = initPendingEntriesCap;
    }

    public int getTickBufSize() {
        return tickBufSize;
    }

    public void setTickBufSize(int tickBufSize) {
        this.tickBufSize = tickBufSize;
    }

    public Pipeline getPipeline() {
        return pipeline;
    }

    public void setPipeline(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBlockLimitRate() {
        return blockLimitRate;
    }

    public void setBlockLimitRate(int blockLimitRate) {
        this.blockLimitRate = blockLimitRate;
    }

    public int getTxLimitRate() {
        return txLimitRate;
    }

    public void setTxLimitRate(int txLimitRate) {
        this.txLimitRate = txLimitRate;
    }

    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, and nested blocks appear through their own toString.
        return MoreObjects.toStringHelper(this)
            .add("type", type)
            .add("blockPackage", blockPackage)
            .add("transport", transport)
            .add("initBlockSeqCap", initBlockSeqCap)
            .add("initPendingEntriesCap", initPendingEntriesCap)
            .add("tickBufSize", tickBufSize)
            .add("blockLimitRate", blockLimitRate)
            .add("txLimitRate", txLimitRate)
            .add("pipeline", pipeline)
            .toString();
    }

    /**
     * 区块打包参数.
     */
    public static class BlockPackage {
        /**
         * Packing limits are ints, so maxBlockSize can be at most Integer.MAX_VALUE. Constants
         * gives DEFAULT_TRANSACTION_COUNT 500 and MAX_TRANSACTION_COUNT 20000, but they are not
         * applied here.
         */
        private int maxTxCount;
        private int maxBlockSize;
        private int timeoutTick;
        private int txBufSize;
        /**
         * Stored as given. DEFAULT_TICK_INTERVAL in Constants is 100, but a fresh object holds 0.
         */
        private int tickInterval;
        private int maxRoutines;

        public int getTickInterval() {
            return tickInterval;
        }

        public void setTickInterval(int tickInterval) {
            this.tickInterval = tickInterval;
        }

        public int getMaxTxCount() {
            return maxTxCount;
        }

        public void setMaxTxCount(int maxTxCount) {
            this.maxTxCount = maxTxCount;
        }

        public int getMaxBlockSize() {
            return maxBlockSize;
        }

        public void setMaxBlockSize(int maxBlockSize) {
            this.maxBlockSize = maxBlockSize;
        }

        public int getTimeoutTick() {
            return timeoutTick;
        }

        public void setTimeoutTick(int timeoutTick) {
            this.timeoutTick = timeoutTick;
        }

        public int getTxBufSize() {
            return txBufSize;
        }

        public void setTxBufSize(int txBufSize) {
            this.txBufSize = txBufSize;
        }

        public int getMaxRoutines() {
            return maxRoutines;
        }

        public void setMaxRoutines(int maxRoutines) {
            this.maxRoutines = maxRoutines;
        }
    }

    /**
     * 共识内部通信参数.
     */
    public static class Transport {
        /**
         * Buffer sizes for sending and receiving. Constants offers defaults of 20 and 100, but
         * these fields start at 0.
         */
        private int sendBufSize;
        private int recvBufSize;

        public int getSendBufSize() {
            return sendBufSize;
        }

        public void setSendBufSize(int sendBufSize) {
            this.sendBufSize = sendBufSize;
        }

        public int getRecvBufSize() {
            return recvBufSize;
        }

        public void setRecvBufSize(int recvBufSize) {
            this.recvBufSize = recvBufSize;
        }
    }

    /**
     * 共识流水线缓冲参数.
     */
    public static class Pipeline {
        /**
         * The three buffer sizes are independent ints, and no ordering between them is enforced
         * here.
         */
        private int proposedBlockBufSize;
        private int committedBlockBufSize;
        private int persistedBlockBufSize;

        public int getProposedBlockBufSize() {
            return proposedBlockBufSize;
        }

        public void setProposedBlockBufSize(int proposedBlockBufSize) {
            this.proposedBlockBufSize = proposedBlockBufSize;
        }

        public int getCommittedBlockBufSize() {
            return committedBlockBufSize;
        }

        public void setCommittedBlockBufSize(int committedBlockBufSize) {
            this.committedBlockBufSize = committedBlockBufSize;
        }

        public int getPersistedBlockBufSize() {
            return persistedBlockBufSize;
        }

        public void setPersistedBlockBufSize(int persistedBlockBufSize) {
            this.persistedBlockBufSize = persistedBlockBufSize;
        }
    }
}
