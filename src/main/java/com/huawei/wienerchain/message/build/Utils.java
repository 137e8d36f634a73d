/*
 * Returns the text before the first dot of a chain id, so "main.shard1" gives "main".
 */
package com.huawei.wienerchain.message.build;

import org.apache.commons.lang3.StringUtils;

public final class Utils {
    private static final String SHARD_CHAIN_ID_SEP = ".";

    private Utils() {
    }

    public static String getParentChainID(String cid) {
        return StringUtils.splitPreserveAllTokens(cid, SHARD_CHAIN_ID_SEP)[0];
    }
}
