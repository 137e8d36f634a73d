package com.huawei.wienerchain.database.jdbc;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Collects parameters as strings keyed by their 1-based index and passes them to the session
 * alongside the raw SQL. Setting an index again replaces the earlier value.
 */
public class PreparedStatement {
    private final String sql;
    private final Session session;
    private final Map<Integer, String> args;

    public PreparedStatement(String sql, Session session) {
        this.sql = sql;
        this.session = session;
        this.args = new HashMap<>();
    }

    /**
     * SQL statement executeQuery.
     *
     * @return ResultSet
     */
    public ResultSet executeQuery() throws SQLException {
        session.checkSql(sql);
        return session.executeQuery(sql, args);
    }

    /**
     * SQL statement executeUpdate.
     *
     * @throws SQLException if a database access error occurs
     */
    public void executeUpdate() throws SQLException {
        session.checkSql(this.sql);
        // Routing uses a lowercased, whitespace-collapsed copy of the SQL, so "CREATE   TABLE" and
        // "create\ttable" are both caught. The unaltered SQL is what gets executed.
        String sqlLowerCase = sql.toLowerCase(Locale.ROOT);
        String sqlStmt = session.stringFilter(sqlLowerCase);
        // Both create statements are rejected here; table creation is only routed through
        // Statement, which submits it as a vote.
        if (sqlStmt.startsWith(Constant.CREATE_DB)) {
            throw new SQLException(String.format(
                    "create db statement [%s] is not supported by executeUpdate method,"
                            + "dbManager should be used to create db.",
                    sqlStmt));
        } else if (sqlStmt.startsWith(Constant.CREATE_TABLE)) {
            throw new SQLException(String.format(
                    "create table statement [%s] is not supported by executeUpdate method, "
                            + "Statement should be used to create table.",
                    sqlStmt));
        }
        // Fails if the set indices do not run 1..n without gaps. For example, setting only 1 and 3
        // reports the 2nd parameter as missing.
        session.executeUpdate(sql, args);
    }

    /**
     * Set the designated parameter to the given java.lang.Boolean value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param isValue        the parameter value
     */
    public void setBoolean(int parameterIndex, boolean isValue) {
        args.put(parameterIndex, String.valueOf(isValue));
    }

    /**
     * Set the designated parameter to the given java.lang.Byte value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setByte(int parameterIndex, byte value) {
        args.put(parameterIndex, Byte.toString(value));
    }

    /**
     * Set the designated parameter to the given java.lang.Short value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setShort(int parameterIndex, short value) {
        args.put(parameterIndex, Short.toString(value));
    }

    /**
     * Sets the designated parameter to the given java.lang.Integer value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setInt(int parameterIndex, int value) {
        args.put(parameterIndex, Integer.toString(value));
    }

    /**
     * Sets the designated parameter to the given java.lang.Long value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setLong(int parameterIndex, long value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    /**
     * Set the designated parameter to the given java.lang.Float value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setFloat(int parameterIndex, float value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    /**
     * Set the designated parameter to the given java.lang.Double value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setDouble(int parameterIndex, double value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    /**
     * Set the designated parameter to the given java.lang.BigDecimal value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setBigDecimal(int parameterIndex, BigDecimal value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    /**
     * Set the designated parameter to the given java.lang.String value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setString(int parameterIndex, String value) {
        args.put(parameterIndex, value);
    }

    /**
     * Set the designated parameter to the given array of byte values.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setBytes(int parameterIndex, byte[] value) {
        // The bytes are decoded as UTF-8, so sequences that are not valid UTF-8 are replaced and
        // do not round-trip through getBytes.
        args.put(parameterIndex, new String(value, StandardCharsets.UTF_8));
    }

    /**
     * Set the designated parameter to the given Date value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setDate(int parameterIndex, Date value) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone and writes yyyy-MM-dd, the form ResultSet.getDate parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        args.put(parameterIndex, sdf.format(value));
    }

    /**
     * Set the designated parameter to the given Time value.
     *
     * @param parameterIndex index of the first parameter is 1, the second is 2, ...
     * @param value          the parameter value
     */
    public void setTime(int parameterIndex, Time value) {
        args.put(parameterIndex, String.valueOf(value));
    }
}
