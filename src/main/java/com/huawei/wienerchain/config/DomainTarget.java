package com.huawei.wienerchain.config;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 域的目标列表.
 */
public class DomainTarget {
    private List<Domain> targets = new ArrayList<>();

    /**
     * 构造域名列表.
     *
     * @param targets 目标域列表
     * @return 域名列表
     */
    public static List<String> buildDomainList(List<Domain> targets) {
        // For each target, this drops a domain that is a path prefix of another in the same
        // list, removes duplicates, prepends the parent, and then removes duplicates across
        // targets. For example, parent "/o" with ["/a", "/a/b", "/c"] gives ["/o/a/b", "/o/c"].
        return targets.stream().flatMap(d -> d.domains.stream()
            .filter(s -> notSameBranch(d.domains, s))
            .distinct()
            .map(s -> d.parent + s))
            .distinct()
            .collect(Collectors.toList());
    }

    /**
     * 判断域名是否不是列表中其他域的前缀.
     *
     * @param domainList 域列表
     * @param domainName 域名
     * @return 不是其他域的前缀时为true，否则false
     */
    public static boolean notSameBranch(List<String> domainList, String domainName) {
        for (String domain : domainList) {
            // The prefix test compares path segments, so "/a" is a prefix of "/a/b" but not of
            // "/ab".
            if (domain.startsWith(domainName.endsWith("/") ? domainName : domainName + "/")
                && !domain.equals(domainName)) {
                return false;
            }
        }
        return true;
    }

    public List<Domain> getTargets() {
        return targets;
    }

    public void setTargets(List<Domain> targets) {
        this.targets = targets;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("targets", targets)
            .toString();
    }

    /**
     * 描述域配置.
     */
    public static class Domain {
        /**
         * Defaults to empty, so the domains are used without any prefix.
         */
        private String parent = "";
        private List<String> domains = new ArrayList<>();

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public List<String> getDomains() {
            return domains;
        }

        public void setDomains(List<String> domains) {
            this.domains = domains;
        }
    }
}
