/*
 * Parses a dot-separated numeric version into int segments and compares them segment by segment.
 * Missing trailing segments count as zero, so "1.0" equals "1". Every comparison helper derives
 * from compareTo.
 */
package com.huawei.wienerchain.version;

import java.util.Arrays;
import java.util.Objects;

/**
 * 版本
 */
public class Version {
    /**
     * The dot is escaped because String.split takes a regular expression.
     */
    private static final String SEP = "\\.";
    private String ver;
    private int[] segments;

    public Version(String ver) {
        if (ver == null || ver.isEmpty()) {
            throw new IllegalArgumentException("version string should not be empty");
        }
        this.ver = ver;
        this.segments = split(ver);
    }

    private int[] split(String ver) {
        String[] segmentsStr = ver.split(SEP);
        // Each segment goes through Integer.parseInt, so "1.a" or "1..2" throws
        // NumberFormatException from the constructor.
        return Arrays.stream(segmentsStr).mapToInt(Integer::parseInt).toArray();
    }

    public int compareTo(Version other) {
        // Any version counts as greater than null.
        if (Objects.isNull(other)) {
            return 1;
        }
        int vLen = this.segments.length;
        int oLen = other.segments.length;
        int min = Math.min(vLen, oLen);
        int result;

        for (int i = 0; i < min; i++) {
            result = Integer.compare(this.segments[i], other.segments[i]);
            if (result != 0) {
                return result;
            }
        }

        // Extra segments are compared with zero: "1.0.2" vs "1.0" returns 1 at the third segment,
        // and "1.0.0" vs "1" returns 0.
        if (vLen > oLen) {
            for (int i = oLen; i < vLen; i++) {
                result = Integer.compare(this.segments[i], 0);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        } else {
            for (int i = vLen; i < oLen; i++) {
                result = Integer.compare(0, other.segments[i]);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }

    /**
     * Equality is numeric, so "1.0" and "1" are equal although their toString values differ.
     */
    public boolean equal(Version other) {
        return compareTo(other) == 0;
    }

    public boolean greaterThan(Version other) {
        return compareTo(other) > 0;
    }

    public boolean greaterThanOrEqual(Version other) {
        return compareTo(other) >= 0;
    }

    public boolean lessThan(Version other) {
        return compareTo(other) < 0;
    }

    public boolean lessThanOrEqual(Version other) {
        return compareTo(other) <= 0;
    }

    @Override
    public String toString() {
        return ver;
    }
}
