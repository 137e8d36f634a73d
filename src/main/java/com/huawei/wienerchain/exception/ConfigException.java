/*
 * Checked SdkException for bad configuration; the second constructor also keeps the underlying
 * cause.
 */
package com.huawei.wienerchain.exception;

/**
 * Invalid or unreadable configuration.
 */
public class ConfigException extends SdkException {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
