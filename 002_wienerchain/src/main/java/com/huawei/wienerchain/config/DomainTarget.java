/*
 * Turns groups of a parent plus child domains into one flat list of full domain paths.
 * buildDomainList drops any child that some other child in the same group starts with. It then
 * prefixes each kept child with its group's parent and removes duplicates both within and across
 * groups.
 */
package com.huawei.wienerchain.config;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DomainTarget {
    private List<Domain> targets;

    public DomainTarget() {
        this.targets = new ArrayList<>();
    }

    public List<Domain> getTargets() {
        return targets;
    }

    public void setTargets(List<Domain> targets) {
        this.targets = targets;
    }

    /**
     * For example, parent "/org" with domains ["/a", "/a/b", "/c"] drops "/a" because "/a/b"
     * starts with it. The result is ["/org/a/b", "/org/c"]; plain concatenation adds no separator
     * between parent and child.
     */
    public static List<String> buildDomainList(List<Domain> targets) {
        return targets
                .stream()
                .flatMap(d -> d.domains
                        .stream()
                        .filter(s -> notSameBranch(d.domains, s))
                        .distinct()
                        .map(s -> d.parent + s)
                )
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Returns false only when another entry starts with domainName and differs from it. Equal
     * entries and an empty list both give true. The test is a plain string prefix, so "/ab" also
     * removes "/a".
     */
    public static boolean notSameBranch(List<String> domainList, String domainName) {
        for (String domain : domainList) {
            if (domain.startsWith(domainName)) {
                if (!domain.equals(domainName)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "DomainTarget{" +
                "targets=" + targets +
                '}';
    }

    public static class Domain {
        private String parent;
        private List<String> domains;

        /**
         * The empty defaults keep buildDomainList from meeting null unless a setter passes one in.
         */
        public Domain() {
            this.parent = "";
            this.domains = new ArrayList<>();
        }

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
