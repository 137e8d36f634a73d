/*
 * Checks that building the domain list joins each domain to its parent path and keeps only the
 * deepest path of each branch.
 */
package com.huawei.wienerchain.config;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * DomainTarget.buildDomainList, which keeps the deepest domains of each target.
 */
public class DomainTargetTest {
    @Test
    public void dropsAncestorsButKeepsSiblingsWithACommonPrefix() {
        DomainTarget.Domain domain = new DomainTarget.Domain();
        domain.setParent("/o");
        domain.setDomains(Arrays.asList("/a", "/a/b", "/c", "/cd"));
        // "/a" is dropped because "/a/b" lies under it, while "/c" stays because "/cd" only shares
        // its leading characters.
        assertEquals(Arrays.asList("/o/a/b", "/o/c", "/o/cd"),
            DomainTarget.buildDomainList(Collections.singletonList(domain)));
    }
}
