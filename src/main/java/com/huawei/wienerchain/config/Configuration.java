/*
 * Holds chain configuration as plain mutable beans. Configuration wraps one GenesisBlock, which
 * groups the genesis parameters and nests the consensus, raft, hotstuff, dumbo, net, sharding and
 * OE settings. None of these classes validates, copies or defaults a value beyond Java's own
 * defaults, so any range checks must happen elsewhere. The toString methods render nested objects
 * through their own toString for logging.
 */
package com.huawei.wienerchain.config;

import com.google.common.base.MoreObjects;

import java.util.Map;

/**
 * 链配置.
 */
public class Configuration {
    /**
     * Stays null until setGenesisBlock runs, so callers must check before reading nested settings.
     */
    private GenesisBlock genesisBlock;

    public GenesisBlock getGenesisBlock() {
        return genesisBlock;
    }

    public void setGenesisBlock(GenesisBlock genesisBlock) {
        this.genesisBlock = genesisBlock;
    }

    @Override
    public String toString() {
        // MoreObjects prints the value as genesisBlock=..., using the nested object's own
        // toString, and prints null as is.
        return MoreObjects.toStringHelper(this)
            .add("genesisBlock", genesisBlock)
            .toString();
    }

    /**
     * 创世块参数.
     */
    public static class GenesisBlock {
        /**
         * Fields start as null, false or 0. Each setter stores its argument as given, and each
         * getter returns the stored reference.
         */
        private String dbType;
        private boolean orgLimit;
        /**
         * A long, unlike the int fields in ConsensusConfig, so values above Integer.MAX_VALUE fit.
         */
        private long blockLimit;
        private String minPlatformVersion;
        private boolean approvalNoCert;
        private ConsensusConfig consensus;
        private RaftConfig raft;
        private HotstuffConfig hotstuff;
        private DumboConfig dumbo;
        /**
         * A map from string keys to long values. The getter returns the same map object, so
         * changes through it show up here.
         */
        private Map<String, Long> flic;
        private Map<String, String> policy;
        /**
         * Kept as raw Object values, so any nested structure is carried through untyped and left
         * to the caller to interpret.
         */
        private Map<String, Object> consenters;
        private Map<String, Object> organizations;
        private NetConfig net;
        private Sharding sharding;
        private OEConfig oeCfg;

        public Sharding getSharding() {
            return sharding;
        }

        public void setSharding(Sharding sharding) {
            this.sharding = sharding;
        }

        public OEConfig getOeCfg() {
            return oeCfg;
        }

        public void setOeCfg(OEConfig oeCfg) {
            this.oeCfg = oeCfg;
        }

        public Map<String, Long> getFlic() {
            return flic;
        }

        public void setFlic(Map<String, Long> flic) {
            this.flic = flic;
        }

        public String getDbType() {
            return dbType;
        }

        public void setDbType(String dbType) {
            this.dbType = dbType;
        }

        /**
         * Boolean getters here use the get prefix instead of is, which matters to any tool that
         * finds properties by name.
         */
        public boolean getOrgLimit() {
            return orgLimit;
        }

        public void setOrgLimit(boolean orgLimit) {
            this.orgLimit = orgLimit;
        }

        public long getBlockLimit() {
            return blockLimit;
        }

        public void setBlockLimit(long blockLimit) {
            this.blockLimit = blockLimit;
        }

        public String getMinPlatformVersion() {
            return minPlatformVersion;
        }

        public void setMinPlatformVersion(String minPlatformVersion) {
            this.minPlatformVersion = minPlatformVersion;
        }

        public boolean getApprovalNoCert() {
            return approvalNoCert;
        }

        public void setApprovalNoCert(boolean approvalNoCert) {
            this.approvalNoCert = approvalNoCert;
        }

        /**
         * May return null when no consensus block was set, and nothing here fills in a default
         * ConsensusConfig.
         */
        public ConsensusConfig getConsensus() {
            return consensus;
        }

        public void setConsensus(ConsensusConfig consensus) {
            this.consensus = consensus;
        }

        public RaftConfig getRaft() {
            return raft;
        }

        public void setRaft(RaftConfig raft) {
            this.raft = raft;
        }

        public Map<String, String> getPolicy() {
            return policy;
        }

        public void setPolicy(Map<String, String> policy) {
            this.policy = policy;
        }

        public Map<String, Object> getConsenters() {
            return consenters;
        }

        public void setConsenters(Map<String, Object> consenters) {
            this.consenters = consenters;
        }

        public Map<String, Object> getOrganizations() {
            return organizations;
        }

        public void setOrganizations(Map<String, Object> organizations) {
            this.organizations = organizations;
        }

        public NetConfig getNet() {
            return net;
        }

        public void setNet(NetConfig net) {
            this.net = net;
        }

        public HotstuffConfig getHotstuff() {
            return hotstuff;
        }

        public void setHotstuff(HotstuffConfig hotstuff) {
            this.hotstuff = hotstuff;
        }

        @Override
        public String toString() {
            // Produces name=value pairs. Large consenters or organizations maps are printed in
            // full, so the log output grows with them.
            return MoreObjects.toStringHelper(this)
                .add("dbType", dbType)
                .add("orgLimit", orgLimit)
                .add("blockLimit", blockLimit)
                .add("minPlatformVersion", minPlatformVersion)
                .add("approvalNoCert", approvalNoCert)
                .add("consensus", consensus)
                .add("raft", raft)
                .add("hotstuff", hotstuff)
                .add("dumbo", dumbo)
                .add("flic", flic)
                .add("policy", policy)
                .add("consenters", consenters)
                .add("organizations", organizations)
                .add("net", net)
                .add("oeCfg", oeCfg)
                .toString();
        }

        /**
         * Declared after toString, but it is an ordinary getter and setter pair like the others.
         */
        public DumboConfig getDumbo() {
            return dumbo;
        }

        public void setDumbo(DumboConfig dumbo) {
            this.dumbo = dumbo;
        }
    }

    /**
     * Five plain fields with no cross-checks, so nothing here keeps shardId below shardNum.
     */
    public static final class Sharding {
        private boolean enable;
        private int shardNum;
        private int shardId;
        private String policyType;
        private String policyPath;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getShardNum() {
            return shardNum;
        }

        public void setShardNum(int shardNum) {
            this.shardNum = shardNum;
        }

        public int getShardId() {
            return shardId;
        }

        public void setShardId(int shardId) {
            this.shardId = shardId;
        }

        public String getPolicyType() {
            return policyType;
        }

        public void setPolicyType(String policyType) {
            this.policyType = policyType;
        }

        public String getPolicyPath() {
            return policyPath;
        }

        public void setPolicyPath(String policyPath) {
            this.policyPath = policyPath;
        }
    }

    /**
     * Holds a single flag, oeMode, which is false until setOeMode(true) is called.
     */
    public static final class OEConfig {
        private boolean oeMode;

        public boolean isOeMode() {
            return oeMode;
        }

        public void setOeMode(boolean oeMode) {
            this.oeMode = oeMode;
        }
    }
}
