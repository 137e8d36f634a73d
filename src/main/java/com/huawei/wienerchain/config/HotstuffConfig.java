/*
 * Holds the HotStuff consensus settings as a plain mutable bean with one getter and setter per
 * field and no checks or derived values. Its property names are lowerCamel, which fits Parser,
 * whose YAML property mapping turns a key such as tick_interval into tickInterval. Since Parser
 * skips missing properties, any setting absent from the file stays at its Java default.
 */
package com.huawei.wienerchain.config;

import java.util.List;

/**
 * Hotstuff config.
 */
public class HotstuffConfig {

    /**
     * With no initializers, fields not set stay null for the lists and proposerType, 0 for the
     * ints and false for the booleans.
     */
    private List<String> nodes;
    private List<String> learners;
    private int tickInterval;
    private int viewTimeoutTick;
    private String proposerType;
    private int maxPrunedBlocks;
    private boolean forwardProp;
    private int maxBlockBatch;
    private boolean memoryStore;
    private boolean verifyTimestamp;
    private int waitTxDuration;

    /**
     * Returns the stored list itself, so changes made through it are visible to this config.
     */
    public List<String> getNodes() {
        return nodes;
    }

    public void setNodes(List<String> nodes) {
        this.nodes = nodes;
    }

    public List<String> getLearners() {
        return learners;
    }

    public void setLearners(List<String> learners) {
        this.learners = learners;
    }

    public int getTickInterval() {
        return tickInterval;
    }

    public void setTickInterval(int tickInterval) {
        this.tickInterval = tickInterval;
    }

    public int getViewTimeoutTick() {
        return viewTimeoutTick;
    }

    public void setViewTimeoutTick(int viewTimeoutTick) {
        this.viewTimeoutTick = viewTimeoutTick;
    }

    public String getProposerType() {
        return proposerType;
    }

    public void setProposerType(String proposerType) {
        this.proposerType = proposerType;
    }

    public int getMaxPrunedBlocks() {
        return maxPrunedBlocks;
    }

    public void setMaxPrunedBlocks(int maxPrunedBlocks) {
        this.maxPrunedBlocks = maxPrunedBlocks;
    }

    public boolean isForwardProp() {
        return forwardProp;
    }

    public void setForwardProp(boolean forwardProp) {
        this.forwardProp = forwardProp;
    }

    public int getMaxBlockBatch() {
        return maxBlockBatch;
    }

    public void setMaxBlockBatch(int maxBlockBatch) {
        this.maxBlockBatch = maxBlockBatch;
    }

    public boolean isMemoryStore() {
        return memoryStore;
    }

    public void setMemoryStore(boolean memoryStore) {
        this.memoryStore = memoryStore;
    }

    public boolean isVerifyTimestamp() {
        return verifyTimestamp;
    }

    public void setVerifyTimestamp(boolean verifyTimestamp) {
        this.verifyTimestamp = verifyTimestamp;
    }

    public int getWaitTxDuration() {
        return waitTxDuration;
    }

    public void setWaitTxDuration(int waitTxDuration) {
        this.waitTxDuration = waitTxDuration;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, quoting proposerType in single quotes; unset lists and strings
        // appear as null.
        return "HotstuffConfig{" +
            "nodes=" + nodes +
            ", learners=" + learners +
            ", tickInterval=" + tickInterval +
            ", viewTimeoutTick=" + viewTimeoutTick +
            ", proposerType='" + proposerType + '\'' +
            ", maxPrunedBlocks=" + maxPrunedBlocks +
            ", forwardProp=" + forwardProp +
            ", maxBlockBatch=" + maxBlockBatch +
            ", memoryStore=" + memoryStore +
            ", verifyTimestamp=" + verifyTimestamp +
            ", waitTxDuration=" + waitTxDuration +
            '}';
    }
}
