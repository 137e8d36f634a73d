/*
 * Builds Connection objects that all share the one CommAction given at construction. The overload
 * without a consenter node leaves it null in the session.
 */
package com.huawei.wienerchain.sql;

import com.huawei.wienerchain.WienerChainNode;

import java.util.List;

public class DriverManager {
    private CommAction commAction;

    public DriverManager(CommAction commAction) {
        this.commAction = commAction;
    }

    public Connection getConnection(String db, List<WienerChainNode> nodes) {
        return new Connection(db, nodes, commAction);
    }

    public Connection getConnection(String db, List<WienerChainNode> nodes, WienerChainNode consenterNode) {
        return new Connection(db, nodes, consenterNode, commAction);
    }
}
