/*
 * Mutable bean for the Dumbo settings: node and learner lists, a forward flag and three integer
 * limits, set and read through plain accessors that check nothing.
 */
package com.huawei.wienerchain.config;

import java.util.List;

/**
 * Dumbo config.
 */
public class DumboConfig {

    /**
     * Every field keeps its Java default until its setter runs. A size left at 0 is replaced by
     * its default when the chain config is built.
     */
    private List<String> nodes;
    /**
     * Learners sit in their own list, and nothing here keeps an id out of both lists.
     */
    private List<String> learners;
    private boolean forwardProp;
    private int txBatchSize;
    private int maxBlockBatch;
    private int maxFutureEpoch;

    /**
     * Returns the held list itself, so changes made through it alter this config.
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

    public boolean isForwardProp() {
        return forwardProp;
    }

    public void setForwardProp(boolean forwardProp) {
        this.forwardProp = forwardProp;
    }

    public int getTxBatchSize() {
        return txBatchSize;
    }

    public void setTxBatchSize(int txBatchSize) {
        this.txBatchSize = txBatchSize;
    }

    public int getMaxBlockBatch() {
        return maxBlockBatch;
    }

    public void setMaxBlockBatch(int maxBlockBatch) {
        this.maxBlockBatch = maxBlockBatch;
    }

    public int getMaxFutureEpoch() {
        return maxFutureEpoch;
    }

    public void setMaxFutureEpoch(int maxFutureEpoch) {
        this.maxFutureEpoch = maxFutureEpoch;
    }

    @Override
    public String toString() {
        // Null lists print as null and the three limits print as stored, so 0 shows where no size
        // was set.
        return "DumboConfig{" +
            "nodes=" + nodes +
            ", learners=" + learners +
            ", forwardProp=" + forwardProp +
            ", txBatchSize=" + txBatchSize +
            ", maxBlockBatch=" + maxBlockBatch +
            ", maxFutureEpoch=" + maxFutureEpoch +
            '}';
    }
}
