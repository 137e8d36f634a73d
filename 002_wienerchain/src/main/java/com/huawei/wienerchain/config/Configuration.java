/*
 * Models a genesis block configuration as plain mutable beans. Configuration wraps one
 * GenesisBlock, which holds scalar settings, nested ConsensusConfig, RaftConfig, HotstuffConfig
 * and NetConfig objects, and several untyped maps. Nothing here validates or defaults a field, so
 * unset fields keep the Java defaults of null, false or 0. toString walks the nested objects to
 * render the whole tree.
 */
package com.huawei.wienerchain.config;

import java.util.Map;

public class Configuration {
    /**
     * Null until setGenesisBlock is called; until then toString renders
     * "Configuration{genesisBlock=null}".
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
        return "Configuration{" +
                "genesisBlock=" + genesisBlock +
                '}';
    }

    /**
     * Every setter stores the reference it is given, so maps and nested objects passed in stay
     * shared with the caller rather than copied.
     */
    public static class GenesisBlock{
        private String dbType;
        /**
         * orgLimit, approvalNoCert and blockLimit are primitives and can never be null. If never
         * set, they read as false, false and 0.
         */
        private boolean orgLimit;
        private long blockLimit;
        private String minPlatformVersion;
        private boolean approvalNoCert;
        private ConsensusConfig consensus;
        private RaftConfig raft;
        private HotstuffConfig hotstuff;
        /**
         * Maps string keys to Long values. No particular key set is required or checked here.
         */
        private Map<String, Long> flic;
        private Map<String, String> policy;
        /**
         * consenters and organizations keep Object values, so nested structure arrives untyped and
         * readers must cast each value themselves.
         */
        private Map<String, Object> consenters;
        private Map<String, Object> organizations;
        /**
         * Like consensus, raft and hotstuff, this stays null unless set. Any reader must handle
         * null for each nested config.
         */
        private NetConfig net;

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
            // dbType is quoted in the output but minPlatformVersion is not; for example, dbType
            // "x" prints as dbType='x'. Nested objects and maps are appended through their own
            // toString.
            return "GenesisBlock{" +
                    "dbType='" + dbType + '\'' +
                    ", orgLimit=" + orgLimit +
                    ", blockLimit=" + blockLimit +
                    ", minPlatformVersion=" + minPlatformVersion +
                    ", approvalNoCert=" + approvalNoCert +
                    ", consensus=" + consensus +
                    ", raft=" + raft +
                    ", hotstuff=" + hotstuff +
                    ", flic=" + flic +
                    ", policy=" + policy +
                    ", consenters=" + consenters +
                    ", organizations=" + organizations +
                    ", net=" + net +
                    '}';
        }
    }
}
