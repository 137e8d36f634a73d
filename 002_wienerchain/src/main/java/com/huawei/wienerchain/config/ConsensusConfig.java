/*
 * Holds the consensus module settings as a mutable bean with three nested beans. BlockPackage
 * carries transaction count, block size, tick and routine limits. Transport carries send and
 * receive buffer sizes. Pipeline carries buffer sizes for proposed, committed and persisted
 * blocks. Setters accept any int, including zero or negatives. Constants declares package-private
 * defaults and maxima with related names, but no code in this class applies them.
 */
package com.huawei.wienerchain.config;

/**
 * the consensus module config object
 *
 */
public class ConsensusConfig {
    /**
     * Free-form string. Nothing here limits it to the algorithm names "solo", "flic", "raft" and
     * "hotstuff" that Constants declares.
     */
    private String type;
    /**
     * The nested beans stay null until set, so their getters may return null and toString prints
     * null for them.
     */
    private BlockPackage blockPackage;
    private Transport transport;
    /**
     * The int fields default to 0 when never set. A 0 is stored and returned as is, never replaced
     * by a fallback value.
     */
    private int initBlockSeqCap;
    private int initPendingEntriesCap;
    private int tickBufSize;
    private int blockLimitRate;
    private int txLimitRate;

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
        // type is quoted and the nested beans are appended through their toString. BlockPackage,
        // Transport and Pipeline do not override it, so they print in Object's class-name-and-hash
        // form.
        return "ConsensusConfig{" +
                "type='" + type + '\'' +
                ", blockPackage=" + blockPackage +
                ", transport=" + transport +
                ", initBlockSeqCap=" + initBlockSeqCap +
                ", initPendingEntriesCap=" + initPendingEntriesCap +
                ", tickBufSize=" + tickBufSize +
                ", blockLimitRate=" + blockLimitRate +
                ", txLimitRate=" + txLimitRate +
                ", pipeline=" + pipeline +
                '}';
    }

    /**
     * Block assembly limits, all plain ints. Constants holds related values that are not applied
     * here: DEFAULT_TRANSACTION_COUNT 500 and MAX_TRANSACTION_COUNT 20000, DEFAULT_BLOCK_SIZE 1024
     * and MAX_BLOCK_SIZE 10240, DEFAULT_TICK_INTERVAL 100 and MAX_TICK_INTERVAL 1000, and
     * DEFAULT_MAX_ROUTINES 20 and MAX_ROUTINES 500.
     */
    public static class BlockPackage {
        private int maxTxCount;
        private int maxBlockSize;
        private int timeoutTick;
        private int txBufSize;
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
     * Send and receive buffer sizes. Constants declares DEFAULT_SEND_BUF_SIZE 20 with a maximum of
     * 500 and DEFAULT_RECV_BUF_SIZE 100 with a maximum of 1000; this class uses neither.
     */
    public static class Transport {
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
     * Three buffer sizes for the proposed, committed and persisted block stages. Each reads as 0
     * if never set.
     */
    public static class Pipeline {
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
