package com.huawei.wienerchain.message.build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class DomainTarget {

  private List<Domain> targets = new ArrayList<>();

  public List<Domain> getTargets() {
    return targets;
  }

  public void setTargets(List<Domain> targets) {
    this.targets = targets;
  }

  public static class Domain {

    private String parent = "";

    /**
     * With the defaults a target yields just "/".
     */
    private List<String> domains = Collections.singletonList("/");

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

  /**
   * Each target keeps only its longest entries by path prefix, then prepends parent; e.g.
   * parent "/a" with ["/x", "/x/y"] gives ["/a/x/y"]. Duplicates are removed within and across
   * targets.
   */
  public static List<String> buildDomainList(List<Domain> targets) {
    return targets.stream()
        .flatMap(
            d -> d.domains.stream()
                .filter(s -> !hasRedundant(d.domains, s))
                .distinct()
                .map(s -> d.parent + s)
        )
        .distinct()
        .collect(Collectors.toList());
  }

  // a domain is redundant when another, longer domain in the list lies under it
  private static boolean hasRedundant(List<String> domainList, String domainName) {
    for (String domain : domainList) {
      if (domain.startsWith(domainName.endsWith("/") ? domainName : domainName + "/")
          && !domain.equals(domainName)) {
        return true;
      }
    }
    return false;
  }
}
