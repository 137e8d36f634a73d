/*
 * Holds two public static final string constants and has no behavior.
 */
package com.huawei.wienerchain;

/**
 * SDK constant
 */
public class Constant {
    public static final String XMART_NAME = "NATIVE_CUSTOM_XMART";

    public static final String XMART_DEPLOY_FN = "deploy";
}
