/*
 * Mutable bean holding Raft settings: member and learner node lists, tick counts, flags and size
 * limits. Plain accessors set and read them with no validation, and toString prints them field by
 * field.
 */
package com.huawei.wienerchain.config;

import java.util.List;

/**
 * Raft config.
 */
public class RaftConfig {

    /**
     * Every field keeps its Java default until its setter runs, so a value absent from the source
     * reads as null, 0 or false.
     */
    private List<String> nodes;
    /**
     * Learners are kept in a list apart from nodes, and nothing here stops an id from appearing in
     * both.
     */
    private List<String> learners;
    /**
     * tickInterval, heartbeatTick and electionTick are stored independently, and no ordering
     * between them is enforced here.
     */
    private int tickInterval;
    private int heartbeatTick;
    private int electionTick;
    private boolean safeTicker;
    private int unreachableMissingHeartbeat;
    private boolean checkQuorum;
    private boolean preVote;
    private boolean disableForward;
    /**
     * The two size fields are long, unlike the int counters, so values above Integer.MAX_VALUE
     * fit.
     */
    private long snapshotThreshold;
    private long maxBatchSize;
    private int termRoundBound;

    /**
     * Returns the list object held, not a copy, so edits through it change this config.
     */
    public List<String> getNodes() {
        return nodes;
    }

    /**
     * Stores the caller's list by reference, so later changes by the caller show through.
     */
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

    public int getHeartbeatTick() {
        return heartbeatTick;
    }

    public void setHeartbeatTick(int heartbeatTick) {
        this.heartbeatTick = heartbeatTick;
    }

    public int getElectionTick() {
        return electionTick;
    }

    public void setElectionTick(int electionTick) {
        this.electionTick = electionTick;
    }

    /**
     * This flag is read through a get-prefixed accessor, unlike the is-prefixed accessors of the
     * other flags.
     */
    public boolean getSafeTicker() {
        return safeTicker;
    }

    public void setSafeTicker(boolean safeTicker) {
        this.safeTicker = safeTicker;
    }

    public int getUnreachableMissingHeartbeat() {
        return unreachableMissingHeartbeat;
    }

    public void setUnreachableMissingHeartbeat(int unreachableMissingHeartbeat) {
        this.unreachableMissingHeartbeat = unreachableMissingHeartbeat;
    }

    public boolean isCheckQuorum() {
        return checkQuorum;
    }

    public void setCheckQuorum(boolean checkQuorum) {
        this.checkQuorum = checkQuorum;
    }

    public boolean isPreVote() {
        return preVote;
    }

    public void setPreVote(boolean preVote) {
        this.preVote = preVote;
    }

    public boolean isDisableForward() {
        return disableForward;
    }

    public void setDisableForward(boolean disableForward) {
        this.disableForward = disableForward;
    }

    public long getSnapshotThreshold() {
        return snapshotThreshold;
    }

    public void setSnapshotThreshold(long snapshotThreshold) {
        this.snapshotThreshold = snapshotThreshold;
    }

    public long getMaxBatchSize() {
        return maxBatchSize;
    }

    public void setMaxBatchSize(long maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    public int getTermRoundBound() {
        return termRoundBound;
    }

    public void setTermRoundBound(int termRoundBound) {
        this.termRoundBound = termRoundBound;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so a null list appears as null and an empty one
        // as [].
        return "RaftConfig{" +
            "nodes=" + nodes +
            ", learners=" + learners +
            ", tickInterval=" + tickInterval +
            ", heartbeatTick=" + heartbeatTick +
            ", electionTick=" + electionTick +
            ", safeTicker=" + safeTicker +
            ", unreachableMissingHeartbeat=" + unreachableMissingHeartbeat +
            ", checkQuorum=" + checkQuorum +
            ", preVote=" + preVote +
            ", disableForward=" + disableForward +
            ", snapshotThreshold=" + snapshotThreshold +
            ", maxBatchSize=" + maxBatchSize +
            ", termRoundBound=" + termRoundBound +
            '}';
    }
}
