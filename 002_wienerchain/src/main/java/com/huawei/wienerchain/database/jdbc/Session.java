package com.huawei.wienerchain.database.jdbc;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.contract.Contract;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/**
 * Binds one database name to a query node, an optional consenter node, and the CommAction that
 * carries contract calls. Queries need only the query node; updates and table creation also need
 * the consenter.
 */
public class Session {

    private String dbName;
    private WienerChainNode wienerNode;
    private WienerChainNode consenterNode;
    private CommAction commAction;

    public Session(String dbName, WienerChainNode wienerNode, CommAction commAction) {
        this(dbName, wienerNode, null, commAction);
    }

    /**
     * constuctor.
     *
     * @param dbName        database name
     * @param wienerNode    wienerchain node instance
     * @param consenterNode consenter node instance
     * @param commAction    commAction
     */
    public Session(String dbName, WienerChainNode wienerNode, WienerChainNode consenterNode, CommAction commAction) {
        this.dbName = dbName;
        this.wienerNode = wienerNode;
        this.consenterNode = consenterNode;
        this.commAction = commAction;
    }

    public void setConsenterNode(WienerChainNode consenterNode) {
        this.consenterNode = consenterNode;
    }

    /**
     * SQL statement executeQuery.
     *
     * @param sql SQL Statement
     * @return ResultSet
     * @throws SQLException a database access error occurs
     */
    public ResultSet executeQuery(String sql, Map<Integer, String> args) throws SQLException {
        String[] contractArgs = convertToContractArgs(sql, args);
        TransactionOuterClass.CommonTxData commonTxData = commAction.query(dbName, wienerNode, contractArgs);
        try {
            // The response payload must be a serialized SqlRows message; a parse failure is
            // surfaced as SQLException.
            Contract.SqlRows sqlRows = Contract.SqlRows.parseFrom(commonTxData.getResponse().getPayload());
            return new ResultSet(sqlRows.getRowsList());
        } catch (InvalidProtocolBufferException e) {
            throw new SQLException(e);
        }
    }

    /**
     * SQL statement executeUpdate.
     *
     * @param sql SQL Statement
     * @throws SQLException if a database access error occurs
     */
    public void executeUpdate(String sql, Map<Integer, String> args) throws SQLException {
        checkConsenter();
        String[] contractArgs = convertToContractArgs(sql, args);
        // Updates go out as a transaction to the single query node and the consenter. Nothing is
        // returned to the caller.
        commAction.send(dbName, Collections.singletonList(wienerNode), consenterNode, contractArgs);
    }

    /**
     * Session submit create table SQL statement.
     *
     * @param sql SQL Statement
     * @throws SQLException a database access error occurs
     */
    public void createTable(String sql) throws SQLException {
        checkConsenter();
        // Table creation is sent as a vote through the consenter rather than as a contract update.
        commAction.vote(dbName, consenterNode, sql);
    }

    /**
     * check sql string.
     * @param sql - sql string
     * @throws SQLException if sql is null or empty string
     */
    public void checkSql(String sql) throws SQLException {
        if (sql == null || sql.isEmpty()) {
            throw new SQLException("sql string should not be empty");
        }
    }

    /**
     * string Filter.
     * @param originalStr - original string
     * @return filtered string
     */
    public String stringFilter(String originalStr) {
        // The input is trimmed, then each run of spaces or tabs becomes a single space. For
        // example, "  create \t table x" becomes "create table x". Newlines are left as they are.
        String originalStrTemp = originalStr.trim();
        StringBuilder sb = new StringBuilder();
        boolean isFirstSpace = false;
        for (int i = 0; i < originalStrTemp.length(); i++) {
            char ch = originalStrTemp.charAt(i);
            if (ch != ' ' && ch != '\t') {
                sb.append(ch);
                isFirstSpace = false;
            } else if (!isFirstSpace) {
                sb.append(' ');
                isFirstSpace = true;
            }
        }
        return sb.toString();
    }

    private void checkConsenter() throws SQLException {
        if (consenterNode == null) {
            throw new SQLException("consenter node should be provided when doing sql update");
        }
    }

    /**
     * The contract arguments are the SQL followed by the parameters in index order, for example
     * [sql, p1, p2]. With null args, the loop does not run, so the SQL is sent alone.
     */
    private String[] convertToContractArgs(String sql, Map<Integer, String> args) throws SQLException {
        int len = 1;
        if (args != null) {
            len += args.size();
        }
        String[] contractArgs = new String[len];
        contractArgs[0] = sql;
        for (int i = 1; i < len; i++) {
            if (!args.containsKey(i)) {
                throw new SQLException(String.format(Locale.ROOT, "missing %dth parameter", i));
            }
            contractArgs[i] = args.get(i);
        }
        return contractArgs;
    }
}
