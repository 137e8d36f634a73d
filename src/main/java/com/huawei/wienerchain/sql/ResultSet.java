/*
 * Walks the rows returned by a query with a cursor, in the style of JDBC. next moves forward one
 * row, and each getter reads a 1-based column of the current row as text and parses it into the
 * requested type. Metadata comes from the first row, or is empty when there are no rows.
 */
package com.huawei.wienerchain.sql;

import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.proto.contract.Contract.SqlRow;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;

/**
 * Implementation of Jdbc ResultSet.
 */
public class ResultSet {

    /**
     * The cursor starts before the first row, so next must be called before any getter.
     */
    public static final int CURSOR_INIT_INDEX = -1;

    // store the query result.
    private final List<SqlRow> rows;

    private final ResultSetMetaData metaData;

    // the current operate index number.
    private int cursor;

    /**
     * Constructor.
     *
     * @param rows the ResultSet result
     */
    public ResultSet(List<SqlRow> rows) {
        this.rows = rows;

        this.cursor = CURSOR_INIT_INDEX;

        // Column metadata is taken only from the first row. An empty result gets the no-argument
        // metadata.
        this.metaData = rows.size() > 0 ? new ResultSetMetaData(rows.get(0)) : new ResultSetMetaData();
    }

    /**
     * Get the column value by columnIndex.
     */
    private String getColumnValue(int columnIndex) throws SdkException {
        // Covers both a call before the first next and an empty result, where cursor stays -1.
        if (cursor < 0 || cursor >= rows.size()) {
            throw new SdkException(
                String.format("cursor is not pointing to a valid row. cursor: %d, row size: %d.", cursor, rows.size()));
        }

        SqlRow currentRow = rows.get(cursor);

        // Columns are 1-based. Index 1 reads getColumns(0), and an index of 0 or above the row's
        // column count is rejected.
        if (columnIndex < 1 || columnIndex > currentRow.getColumnsCount()){
            throw new SdkException(String.format(Locale.ENGLISH, "the columnIndex [%d] is not valid", columnIndex));
        }

        return currentRow.getColumns(columnIndex - 1).getValue();
    }

    // cursor move down.
    public boolean next() {
        // With 3 rows the cursor goes -1, 0, 1, 2 and the fourth call returns false. With no rows,
        // -1 equals size - 1 at once, so the first call returns false.
        if (cursor == rows.size() - 1) {
            return false;
        }

        cursor += 1;
        return true;
    }

    public ResultSetMetaData getMetaData() {
        return metaData;
    }

    public String getString(int columnIndex) throws SdkException {
        return getColumnValue(columnIndex);
    }

    /**
     * Any text other than "true" (in any letter case) yields false, without an error.
     */
    public boolean getBoolean(int columnIndex) throws SdkException {
        return Boolean.parseBoolean(getColumnValue(columnIndex));
    }

    public byte getByte(int columnIndex) throws SdkException {
        return Byte.parseByte(getColumnValue(columnIndex));
    }

    public short getShort(int columnIndex) throws SdkException {
        return Short.parseShort(getColumnValue(columnIndex));
    }

    public int getInt(int columnIndex) throws SdkException {
        // Text that is not a valid int throws NumberFormatException, which is unchecked and not
        // wrapped in SdkException.
        return Integer.parseInt(getColumnValue(columnIndex));
    }

    public long getLong(int columnIndex) throws SdkException {
        return Long.parseLong(getColumnValue(columnIndex));
    }

    public float getFloat(int columnIndex) throws SdkException {
        return Float.parseFloat(getColumnValue(columnIndex));
    }

    public double getDouble(int columnIndex) throws SdkException {
        return Double.parseDouble(getColumnValue(columnIndex));
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SdkException {
        return new BigDecimal(getColumnValue(columnIndex));
    }

    public byte[] getBytes(int columnIndex) throws SdkException {
        return getColumnValue(columnIndex).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Date.valueOf expects yyyy-[m]m-[d]d text and throws IllegalArgumentException otherwise.
     */
    public Date getDate(int columnIndex) throws SdkException {
        return Date.valueOf(getColumnValue(columnIndex));
    }

    public Time getTime(int columnIndex) throws SdkException {
        return Time.valueOf(getColumnValue(columnIndex));
    }

    /**
     * Timestamp.valueOf expects yyyy-mm-dd hh:mm:ss with optional fractional seconds; a date alone
     * is rejected.
     */
    public Timestamp getTimestamp(int columnIndex) throws SdkException {
        return Timestamp.valueOf(getColumnValue(columnIndex));
    }
}
