package com.huawei.wienerchain.database.jdbc;

import com.huawei.wienerchain.WienerChainNode;

/**
 * Implements the connection in JDBC specification.
 *
 */
public class Connection {

    /**
     * Every statement created from this connection shares this one session.
     */
    private final Session session;

    /**
     * Construct a connection wraps one WienerChainNode.
     *
     * @param dbName the database name.
     * @param node This node to process SQLs.
     * @param commAction The common action of chain.
     */
    public Connection(String dbName, WienerChainNode node, CommAction commAction) {
        // The consenter starts as null and can be set later with setConsenterNode.
        this(dbName, node, null, commAction);
    }


    /**
     * Construct a connection wraps one WienerChainNode.
     *
     * @param dbName        the database name.
     * @param node   This node to process SQLs.
     * @param consenterNode Consenter of wienerNodes chain network to fetch transaction
     *                      results.
     * @param commAction The common action of chain.
     */
    public Connection(String dbName, WienerChainNode node, WienerChainNode consenterNode, CommAction commAction) {
        session = new Session(dbName, node, consenterNode, commAction);
    }

    /**
     * Set real consenter to fetch transaction results.
     *
     * @param consenterNode Consenter of wienerNodes chain network to fetch transaction
     *                      results.
     */
    public void setConsenterNode(WienerChainNode consenterNode) {
        // Because statements share the session, this also affects statements created earlier.
        session.setConsenterNode(consenterNode);
    }

    /**
     * Create a statement connection.
     *
     * @return the statement.
     */
    public Statement createStatement() {
        // Each call returns a new statement bound to the shared session.
        return new Statement(session);
    }

    /**
     * Create a Prepared statement connection.
     *
     * @param sql  sql string.
     * @return The PreparedStatement connection.
     */
    public PreparedStatement preparedStatement(String sql) {
        // The SQL text is fixed when the statement is created; the statement uses the shared
        // session.
        return new PreparedStatement(sql, session);
    }
}
