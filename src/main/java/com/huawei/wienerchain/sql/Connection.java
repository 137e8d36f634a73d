/*
 * Holds one Session for a database and its nodes. Each Statement and PreparedStatement made here
 * shares that session, and auto-commit, commit and rollback are passed through to it.
 */
package com.huawei.wienerchain.sql;

import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.SdkException;

import java.util.List;

public class Connection {
    private final Session session;

    public Connection(String db, List<WienerChainNode> nodes, CommAction commAction) {
        // No consenter node is set here; setConsenterNode can supply one later on the shared
        // session.
        this(db, nodes, null, commAction);
    }

    public Connection(String db, List<WienerChainNode> nodes, WienerChainNode consenterNode, CommAction commAction) {
        session = new Session(db, nodes, consenterNode, commAction);
    }

    /**
     * Applies to every statement already created from this connection, because they all use the
     * same session.
     */
    public void setConsenterNode(WienerChainNode consenterNode) {
        session.setConsenterNode(consenterNode);
    }

    // return the statement, insert/update/query/delete/create table.
    public Statement createStatement() {
        return new Statement(session);
    }

    // sql is the alter/drop/insert/update/query/delete table.
    public PreparedStatement preparedStatement(String sql) {
        return new PreparedStatement(sql, session);
    }

    public boolean getAutoCommit() {
        return session.getAutoCommit();
    }

    public void setAutoCommit(boolean autoCommit) {
        session.setAutoCommit(autoCommit);
    }

    public void commit() throws SdkException {
        session.commit();
    }

    public void rollback() throws SdkException {
        session.rollback();
    }
}
