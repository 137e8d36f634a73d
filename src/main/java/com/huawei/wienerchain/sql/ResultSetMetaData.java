package com.huawei.wienerchain.sql;

import com.huawei.wienerchain.proto.contract.Contract.SqlColumn;
import com.huawei.wienerchain.proto.contract.Contract.SqlRow;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of Jdbc ResultSetMetaData: the columns of a query result, taken from its first
 * row.
 */
public class ResultSetMetaData {

    private final List<SqlColumn> columns;

    /**
     * Constructor for an empty result, which has no columns.
     */
    public ResultSetMetaData() {
        this.columns = Collections.emptyList();
    }

    /**
     * Constructor.
     *
     * @param firstRow the first row of the result
     */
    public ResultSetMetaData(SqlRow firstRow) {
        // Later rows are never read, so a result whose rows differ in columns reports only the
        // first row's.
        this.columns = firstRow.getColumnsList();
    }

    /**
     * Get the number of columns.
     *
     * @return the number of columns, 0 for an empty result
     */
    public int getColumnCount() {
        return columns.size();
    }

    /**
     * Get the name of a column.
     *
     * @param column the column index, 1-based as in JDBC
     * @return the column name
     */
    public String getColumnName(int column) {
        // 1 reads list index 0. Passing 0, or a value above getColumnCount, throws
        // IndexOutOfBoundsException; on an empty result every index throws.
        return columns.get(column - 1).getName();
    }
}
