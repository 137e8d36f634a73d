/*
 * Runs plain, parameterless SQL through a Session after rejecting null or empty strings.
 * Statements starting with "create database" are refused, "create table" goes to a vote, other
 * updates go to executeUpdate, and queries go to executeQuery.
 */
package com.huawei.wienerchain.sql;

import com.huawei.wienerchain.exception.SdkException;

import java.util.Locale;

/**
 * 简单sql语句操作封装
 */
public class Statement {
    private final Session session;

    public Statement(Session session) {
        this.session = session;
    }

    public void executeUpdate(String sql) throws SdkException {
        session.checkSql(sql);
        // The lowercased, whitespace-collapsed copy is only used for the prefix test, e.g.
        // "CREATE\tTABLE t" matches "create table"; the original sql is what gets sent.
        String sqlLowerCase = sql.toLowerCase(Locale.ROOT);
        String sqlStmt = session.stringFilter(sqlLowerCase);
        if (sqlStmt.startsWith("create database")) {
            throw new SdkException(
                    String.format("create db statement [%s] is not supported by executeUpdate method,"
                        + "dbManager should be used to create db.", sqlStmt));
        } else if (sqlStmt.startsWith("create table")) {
            session.createTable(sql);
        } else {
            session.executeUpdate(sql, null);
        }
    }

    public ResultSet executeQuery(String sql) throws SdkException {
        session.checkSql(sql);
        return session.executeQuery(sql, null);
    }
}
