/*
 * Turns a platform version string into a Version, treating a null or empty string as "0.0".
 */
package com.huawei.wienerchain.version;

/**
 * 版本兼容
 */
public class Compatible {
    public final static Version PLATFORM_VERSION0_0 = new Version("0.0");
    public final static Version PLATFORM_VERSION1_0 = new Version("1.0");

    public static Version getPlatformVersion(String ver) {
        if (ver == null || ver.isEmpty()) {
            return PLATFORM_VERSION0_0;
        } else {
            // Non-empty strings are parsed by Version, so a non-numeric segment throws.
            return new Version(ver);
        }
    }
}
