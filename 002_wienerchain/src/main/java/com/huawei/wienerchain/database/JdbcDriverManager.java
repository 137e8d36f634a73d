package com.huawei.wienerchain.database;

import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.database.jdbc.CommAction;
import com.huawei.wienerchain.database.jdbc.Connection;

/**
 * To get from WienerChain, the class used to implement JDBC specification.
 **/
public class JdbcDriverManager {
    /**
     * One CommAction is shared by every Connection this manager creates.
     */
    private CommAction commAction;

    public JdbcDriverManager(CommAction commAction) {
        this.commAction = commAction;
    }

    /**
     * Return a Connection which wraps one WienerChainNode.
     *
     * @param dbName the database name.
     * @param node   The WienerChainNode to process SQLs.
     * @return Return a Connection which wraps one WienerChainNode.
     */
    public Connection getConnection(String dbName, WienerChainNode node) {
        // The consenter stays null here; it can be set later through Connection.setConsenterNode.
        return new Connection(dbName, node, commAction);
    }

    /**
     * Return a Connection which wraps one WienerChainNode.
     *
     * @param dbName        the database name.
     * @param node   The WienerChainNode to process SQLs.
     * @param consenterNode The consenter node among wienerNodes chain network.
     * @return Return a Connection which wraps one WienerChainNode.
     */
    public Connection getConnection(String dbName, WienerChainNode node, WienerChainNode consenterNode) {
        // Each call builds a new Connection, with its own session, around the given nodes.
        return new Connection(dbName, node, consenterNode, commAction);
    }
}
