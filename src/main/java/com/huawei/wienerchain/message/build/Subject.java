/*
 * Holds the public subject names that callers pass in, and QueryRawMessage.Subjects.convert maps
 * each one to its vote-query subject string.
 */
package com.huawei.wienerchain.message.build;

public class Subject {

    public static final String POLICY = "policy";
    public static final String ORGANIZATION = "org";
    public static final String LIFECYCLE = "lifecycle";
    public static final String CONSENSUS = "consensus";
    public static final String DOMAIN = "domain";
    public static final String ZONE = "zone";

    private Subject() {

    }
}
