/*
 * Reads the release and platform version strings once, in the static initializer, from
 * release.properties on the classpath. Class initialization fails with IllegalArgumentException if
 * reading throws IOException or either value is missing or empty, so the getters only run after
 * both were loaded.
 */
package com.huawei.wienerchain.version;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 发布版本，平台版本
 */
public class Release {
    private static final String RELEASE_VERSION_KEY = "releaseVersion";
    private static final String PLATFORM_VERSION_KEY = "platformVersion";
    private static final String RELEASE_PROPERTIES = "release.properties";

    private static String releaseVersion;
    private static String platformVersion;

    static {
        try {
            loadVersions();
        } catch (IOException e) {
           // Wrapping in an unchecked exception is needed because a static initializer cannot
           // throw checked exceptions.
           throw new IllegalArgumentException("load versions failed.", e);
        }
        // Properties.getProperty returns null for an absent key, and an empty value is rejected
        // the same way.
        if (releaseVersion == null || platformVersion == null || releaseVersion.isEmpty()
                || platformVersion.isEmpty()) {
            throw new IllegalArgumentException("release version and platform version is not set.");
        }
    }

    private static void loadVersions() throws IOException {
        // The resource is looked up through this class's class loader, and try-with-resources
        // closes the stream after loading.
        try (InputStream is =
                     Release.class.getClassLoader().getResourceAsStream(RELEASE_PROPERTIES)) {
            Properties prop = new Properties();
            prop.load(is);
            releaseVersion = prop.getProperty(RELEASE_VERSION_KEY);
            platformVersion = prop.getProperty(PLATFORM_VERSION_KEY);
        }
    }

    public static String getReleaseVersion() {
        return releaseVersion;
    }

    public static String getPlatformVersion() {
        return platformVersion;
    }
}
