/*
 * Collects limits, defaults, regular expressions and key strings for configuration handling.
 * Public members are visible everywhere, while package-private ones are visible only inside
 * com.huawei.wienerchain.config.
 */
package com.huawei.wienerchain.config;

/**
 * 常量.
 */
public class Constants {
    /**
     * Matches 1 to 100 segments, each a slash followed by 1 to 100 word characters. For example,
     * "/org1/dept_a" matches, while "/" and "org1" do not.
     */
    public static final String DOMAIN_PATH_REGEX = "^(/\\w{1,100}){1,100}$";
    public static final int CONS_COORDINATOR_NUM = 1;
    /**
     * Together with MAX_COORDINATOR_NUM, this gives an inclusive range of 3 to 9.
     */
    public static final int MIN_COORDINATOR_NUM = 3;
    public static final int MAX_COORDINATOR_NUM = 9;
    public static final int MIN_PEER_NUM = 0;
    public static final int MAX_PEER_NUM = 200;
    public static final int MIN_LINK_LIMIT_NUM = 0;
    public static final int MAX_LINK_LIMIT_NUM = 100;
    /**
     * The value 0 stands apart from the range of 60 up to Integer.MAX_VALUE, so values 1 to 59
     * fall into neither.
     */
    public static final int OFF_LINK_PERIOD = 0;
    public static final int MIN_LINK_PERIOD = 60;
    public static final int MAX_LINK_PERIOD = Integer.MAX_VALUE;
    public static final String ROOT_DOMAIN = "/";


    static final int DEFAULT_TRANSACTION_COUNT = 500;
    static final int MAX_TRANSACTION_COUNT = 20000;
    static final int DEFAULT_BLOCK_SIZE = 1024;
    static final int DEFAULT_TICK_INTERVAL = 100;
    static final int DEFAULT_TX_BUF_SIZE = 1024 * 1024;
    static final int DEFAULT_MAX_ROUTINES = 20;
    static final int DEFAULT_SEND_BUF_SIZE = 20;
    static final int DEFAULT_RECV_BUF_SIZE = 100;
    static final int DEFAULT_TIMEOUT_TICK = 20;
    static final char DOMAIN_SEPARATOR = '/';
    /**
     * A two-character string, while DOMAIN_SEPARATOR is a single char.
     */
    static final String ZONE_SEPARATOR = "::";
    static final int MAX_ZONE_LEVEL_NUM = 100;
    static final int DEFAULT_MAX_BLOCK_BATCH = 20;
    static final int DEFAULT_WAIT_TX_DURATION = 200;
    static final int MAX_WAIT_TX_DURATION = 600000;
    /**
     * ZONE_REGEX and DOMAIN_REGEX are the same single-segment pattern with no slash, so "zone1"
     * matches but "a/b" does not.
     */
    static final String ZONE_REGEX = "^\\w{1,100}$";
    static final String DOMAIN_REGEX = "^\\w{1,100}$";
    static final int MAX_DOMAIN_LEVEL_NUM = 100;
    static final int DEFAULT_VIEW_TIMEOUT = 20;
    static final int MAX_VIEW_TIMEOUT = 6000;
    static final int MAX_TIMES = 1000;
    static final int DEFAULT_PRUNED_BLOCKS = 20;
    static final int DEFAULT_TX_BATCH = 100;
    static final int DEFAULT_MAX_FUTURE_EPOCH = 10;

    /**
     * Map keys used when reading host and port entries.
     */
    static final String HOST = "host";
    static final String PORT = "port";
    static final String REQ_PORT = "req_port";
    static final String REST_PORT = "rest_port";
    static final String SOLO_ALG = "solo";
    static final String FLIC_ALG = "flic";
    static final String RAFT_ALG = "raft";
    static final String HOTSTUFF_ALG = "hotstuff";
    static final String DUMBO_ALG = "dumbo";
}
