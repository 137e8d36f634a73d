package com.huawei.wienerchain.database.jdbc;

import java.sql.SQLException;
import java.util.Locale;

/**
 * Routes SQL without parameters: create db is rejected, create table goes to a consenter vote, and
 * everything else goes to a contract update.
 */
public class Statement {
    private final Session session;

    public Statement(Session session) {
        this.session = session;
    }

    /**
     * Executes the given SQL statement, which may be an INSERT, UPDATE etc.
     *
     * @param sql SQLString
     * @throws SQLException if a database access error occurs
     */
    public void executeUpdate(String sql) throws SQLException {
        session.checkSql(sql);
        String sqlLowerCase = sql.toLowerCase(Locale.ROOT);
        // Prefix matching uses a normalized copy, while the original SQL is the one that is sent.
        String sqlStmt = session.stringFilter(sqlLowerCase);
        if (sqlStmt.startsWith(Constant.CREATE_DB)) {
            throw new SQLException(String.format(
                    "create db statement [%s] is not supported by executeUpdate method,"
                            + "dbManager should be used to create db.",
                    sqlStmt));
        } else if (sqlStmt.startsWith(Constant.CREATE_TABLE)) {
            session.createTable(sql);
        } else {
            session.executeUpdate(sql, null);
        }
    }

    /**
     * Statement executeQuery.
     *
     * @param sql SQL Statement
     * @return ResultSet
     * @throws SQLException a database access error occurs
     */
    public ResultSet executeQuery(String sql) throws SQLException {
        session.checkSql(sql);
        return session.executeQuery(sql, null);
    }
}
