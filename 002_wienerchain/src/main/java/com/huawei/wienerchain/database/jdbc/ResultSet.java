package com.huawei.wienerchain.database.jdbc;

import com.huawei.wienerchain.proto.contract.Contract;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;

/**
 * Forward-only cursor over rows returned by the SQL contract. Every value arrives as a string and
 * is parsed on demand by the typed getters.
 */
public class ResultSet {
    public static final int CURSOR_INIT_INDEX = -1;

    private final List<Contract.SqlRow> rows;

    private final ResultSetMetaData metaData;

    private int cursor;

    public ResultSet(List<Contract.SqlRow> rows) {
        this.rows = rows;
        cursor = CURSOR_INIT_INDEX;
        // Metadata is taken from the first row, so an empty result gets empty metadata.
        metaData = rows.size() > 0 ? new ResultSetMetaData(rows.get(0)) : new ResultSetMetaData();
    }

    /**
     * The cursor must already be on a row, meaning next() has returned true, and columns are
     * 1-based. For example, columnIndex 1 reads getColumns(0).
     */
    private String getColumnValue(int columnIndex) throws SQLException {
        if (cursor < 0 || cursor >= rows.size()) {
            throw new SQLException(String.format("cursor is not pointing to a valid row. cursor: %d, row size: %d.",
                    cursor, rows.size()));
        }
        Contract.SqlRow row = rows.get(cursor);
        if (columnIndex < 1 || columnIndex > row.getColumnsCount()) {
            throw new SQLException(String.format(Locale.ENGLISH, "the columnIndex [%d] is not valid", columnIndex));
        }
        return row.getColumns(columnIndex - 1).getValue();
    }

    /**
     * Moves the cursor froward one row from its current position.
     *
     * @return true if the new current row is valid; false if there are no more rows
     */
    public boolean next() {
        // With no rows the cursor starts at -1, which already equals size - 1, so the first call
        // returns false. Once the last row is reached, the cursor stays there.
        if (cursor == rows.size() - 1) {
            return false;
        }
        cursor++;
        return true;
    }

    /**
     * Get resultset metadata.
     *
     * @return ResultSetMetaData instance
     */
    public ResultSetMetaData getMetaData() {
        return metaData;
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a String.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public String getString(int columnIndex) throws SQLException {
        return getColumnValue(columnIndex);
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a boolean.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        // parseBoolean does not throw; any text other than "true", in any case, yields false.
        return Boolean.parseBoolean(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a byte.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public byte getByte(int columnIndex) throws SQLException {
        // The numeric getters throw NumberFormatException, not SQLException, when the stored text
        // does not parse.
        return Byte.parseByte(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a short.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public short getShort(int columnIndex) throws SQLException {
        return Short.parseShort(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a int.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public int getInt(int columnIndex) throws SQLException {
        return Integer.parseInt(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a long.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public long getLong(int columnIndex) throws SQLException {
        return Long.parseLong(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a float.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public float getFloat(int columnIndex) throws SQLException {
        return Float.parseFloat(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a double.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public double getDouble(int columnIndex) throws SQLException {
        return Double.parseDouble(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a {@link BigDecimal}.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        return new BigDecimal(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a bytes array.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        return getColumnValue(columnIndex).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a date.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public Date getDate(int columnIndex) throws SQLException {
        // Date.valueOf accepts only yyyy-[m]m-[d]d and throws IllegalArgumentException for
        // anything else.
        return Date.valueOf(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a time.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public Time getTime(int columnIndex) throws SQLException {
        return Time.valueOf(getColumnValue(columnIndex));
    }

    /**
     * Get the designated column by column index in the current row of a ResultSet as a timestamp.
     *
     * @param columnIndex the index of column
     * @return the column value
     * @throws SQLException if the cursor or the column index is not valid
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return Timestamp.valueOf(getColumnValue(columnIndex));
    }
}
