package com.huawei.wienerchain.config;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Network config: sync, p2p, the zone template, domains, the consensus zone and the zones.
 */
public class NetConfig {
    /**
     * Reads as false when the source leaves it out.
     */
    private boolean enabled;
    /**
     * Sync and the zone template stay null when the source omits them; the chain config then
     * keeps the default sync and no zone template.
     */
    private Sync sync;
    private ZoneTemplate zoneTemplate;
    /**
     * Domains, the consensus zone and the zones default to empty, since they are read without a
     * null check. The consensus zone and the zones stay raw maps whose keys are read literally.
     */
    private List<Domain> domains = new ArrayList<>();
    private Map<String, Object> consZone = new HashMap<>();
    private List<Map<String, Object>> zones = new ArrayList<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Sync getSync() {
        return sync;
    }

    public void setSync(Sync sync) {
        this.sync = sync;
    }

    public ZoneTemplate getZoneTemplate() {
        return zoneTemplate;
    }

    public void setZoneTemplate(ZoneTemplate zoneTemplate) {
        this.zoneTemplate = zoneTemplate;
    }

    public List<Domain> getDomains() {
        return domains;
    }

    /**
     * Stores the list as given. Passing null replaces the empty default, which readers do not
     * check for.
     */
    public void setDomains(List<Domain> domains) {
        this.domains = domains;
    }

    public Map<String, Object> getConsZone() {
        return consZone;
    }

    /**
     * Null here would likewise break the empty default that readers rely on.
     */
    public void setConsZone(Map<String, Object> consZone) {
        this.consZone = consZone;
    }

    public List<Map<String, Object>> getZones() {
        return zones;
    }

    public void setZones(List<Map<String, Object>> zones) {
        this.zones = zones;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("enabled", enabled)
            .add("sync", sync)
            .add("zoneTemplate", zoneTemplate)
            .add("domains", domains)
            .add("consZone", consZone)
            .add("zones", zones)
            .toString();
    }

    /**
     * Sync durations, in seconds. A new instance holds the defaults, which also fill any key a
     * sync section leaves out; timeout must stay greater than heartbeat.
     */
    public static class Sync {
        /**
         * Defaults are tick 1, heartbeat 3, timeout 10 and timeoutCount 3. With them, timeout 10
         * is greater than heartbeat 3.
         */
        private int tickInterval = 1;
        private int heartbeat = 3;
        private int timeout = 10;
        private int timeoutCount = 3;

        public int getTickInterval() {
            return tickInterval;
        }

        public void setTickInterval(int tickInterval) {
            this.tickInterval = tickInterval;
        }

        public int getHeartbeat() {
            return heartbeat;
        }

        public void setHeartbeat(int heartbeat) {
            this.heartbeat = heartbeat;
        }

        public int getTimeout() {
            return timeout;
        }

        /**
         * This setter does not compare the two, so whoever sets timeout must keep it greater than
         * heartbeat.
         */
        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public int getTimeoutCount() {
            return timeoutCount;
        }

        public void setTimeoutCount(int timeoutCount) {
            this.timeoutCount = timeoutCount;
        }
    }

    /**
     * Template for every zone. Alloc and link policy are never null, as they are read without a
     * null check.
     */
    public static class ZoneTemplate {
        /**
         * Both read as 0 and false when the template leaves them out.
         */
        private int blockBatch;
        private boolean attachable;
        private Allocator alloc = new Allocator();
        /**
         * A default LinkPolicy has limit and period 0.
         */
        private LinkPolicy linkPolicy = new LinkPolicy();

        public int getBlockBatch() {
            return blockBatch;
        }

        public void setBlockBatch(int blockBatch) {
            this.blockBatch = blockBatch;
        }

        public boolean isAttachable() {
            return attachable;
        }

        public void setAttachable(boolean attachable) {
            this.attachable = attachable;
        }

        public Allocator getAlloc() {
            return alloc;
        }

        /**
         * Null here would break the never-null rule for alloc. The same holds for setLinkPolicy.
         */
        public void setAlloc(Allocator alloc) {
            this.alloc = alloc;
        }

        public LinkPolicy getLinkPolicy() {
            return linkPolicy;
        }

        public void setLinkPolicy(LinkPolicy linkPolicy) {
            this.linkPolicy = linkPolicy;
        }
    }

    /**
     * Allocator. The type defaults to "balance", the only type the chain config accepts; conf
     * holds the balance fan.
     */
    public static class Allocator {
        private String type = "balance";
        /**
         * Both read as 0 when unset.
         */
        private int coordinatorNum;
        private int peerNum;
        /**
         * Unlike type, conf has no default, so it is null when the allocator leaves it out.
         */
        private Map<String, Object> conf;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getCoordinatorNum() {
            return coordinatorNum;
        }

        public void setCoordinatorNum(int coordinatorNum) {
            this.coordinatorNum = coordinatorNum;
        }

        public int getPeerNum() {
            return peerNum;
        }

        public void setPeerNum(int peerNum) {
            this.peerNum = peerNum;
        }

        public Map<String, Object> getConf() {
            return conf;
        }

        public void setConf(Map<String, Object> conf) {
            this.conf = conf;
        }
    }

    /**
     * Link policy: a limit and a period, both 0 when unset.
     */
    public static class LinkPolicy {
        private int limit;
        private int period;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }
    }

    /**
     * A domain path. Two domains are equal when their paths are, so duplicates can be dropped.
     */
    public static class Domain {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public boolean equals(Object o) {
            // equals(null) is false, and two domains whose paths are both null are equal.
            return o instanceof Domain && Objects.equals(path, ((Domain) o).path);
        }

        @Override
        public int hashCode() {
            // Built from path only, matching equals, so hash sets and distinct() drop duplicate
            // paths. A null path hashes to 0.
            return Objects.hashCode(path);
        }
    }
}
