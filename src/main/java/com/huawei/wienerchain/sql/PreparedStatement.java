/*
 * Holds one SQL string and positional arguments, all stored as text in a map keyed by parameter
 * index. The execute methods send the SQL and that map to the Session. Indexes are not checked,
 * and setting the same index again replaces the earlier value.
 */
package com.huawei.wienerchain.sql;

import com.huawei.wienerchain.exception.SdkException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PreparedStatement {
    // sql command.
    private final String sql;

    // session that executes the statement.
    private final Session session;

    // sql args.int is order serial number.
    private final Map<Integer, String> args;

    /**
     * Arguments start empty; executing without any setter sends an empty map.
     */
    public PreparedStatement(String sql, Session session) {
        this.sql = sql;
        this.session = session;
        this.args = new HashMap<>();
    }

    /**
     * execute query sql.
     *
     * @return the ResultSet instance
     * @throws SdkException when exception occurs
     */
    public ResultSet executeQuery() throws SdkException {
        // The session's check runs before anything is sent to the chain.
        session.checkSql(sql);

        return session.executeQuery(sql, args);
    }

    /**
     * alter/drop/insert/update/delete
     * create db and create table -> can not be execute
     */
    public void executeUpdate() throws SdkException {
        session.checkSql(sql);

        // Locale.ROOT keeps lower-casing independent of the default locale, so the prefix test
        // behaves the same on every system.
        String sqlLowerCase = sql.toLowerCase(Locale.ROOT);
        // The prefix test runs on the session-filtered text, not on the raw SQL.
        String sqlStmt = session.stringFilter(sqlLowerCase);
        if (sqlStmt.startsWith(Constant.CREATE_DB)) {
            throw new SdkException(String.format(
                    "create db statement [%s] is not supported by executeUpdate method,"
                            + "dbManager should be used to create db.", sqlStmt));
        } else if (sqlStmt.startsWith(Constant.CREATE_TABLE)) {
            throw new SdkException(String.format(
                    "create table statement [%s] is not supported by executeUpdate method, Statement "
                            + "should be used to create table.", sqlStmt));
        }

        // The original SQL, not the lower-cased copy, is what the session receives.
        session.executeUpdate(sql, args);
    }

    public void setBoolean(int parameterIndex, boolean isValue) {
        args.put(parameterIndex, String.valueOf(isValue));
    }

    public void setByte(int parameterIndex, byte value) {
        args.put(parameterIndex, Byte.toString(value));
    }

    public void setShort(int parameterIndex, short value) {
        args.put(parameterIndex, Short.toString(value));
    }

    public void setInt(int parameterIndex, int value) {
        args.put(parameterIndex, Integer.toString(value));
    }

    public void setLong(int parameterIndex, long value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    public void setFloat(int parameterIndex, float value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    public void setDouble(int parameterIndex, double value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    /**
     * String.valueOf on the object stores the text "null" for a null value, and the plain decimal
     * text otherwise.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal value) {
        args.put(parameterIndex, String.valueOf(value));
    }

    /**
     * A null value is stored as a null map entry, with no conversion.
     */
    public void setString(int parameterIndex, String value) {
        args.put(parameterIndex, value);
    }

    /**
     * Bytes are decoded as UTF-8. Sequences that are not valid UTF-8 are replaced and cannot be
     * recovered by ResultSet.getBytes.
     */
    public void setBytes(int parameterIndex, byte[] value) {
        args.put(parameterIndex, new String(value, StandardCharsets.UTF_8));
    }

    public void setDate(int parameterIndex, Date value) {
        // Formats without a time part, as yyyy-MM-dd. SimpleDateFormat is not thread-safe,
        // so a new one is made per call rather than shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        args.put(parameterIndex, sdf.format(value));
    }

    /**
     * Time.toString gives hh:mm:ss, which matches what ResultSet.getTime parses back.
     */
    public void setTime(int parameterIndex, Time value) {
        args.put(parameterIndex, String.valueOf(value));
    }

}
