/*
 * Wraps SQL work on one database around a CommAction. Queries go to the first node in the list,
 * and updates are sent through the consenter node. Table creation is put to a vote. With
 * auto-commit on, which is the default, each update is sent at once. With it off, updates and
 * query results are recorded as separator-joined entries in commitArgs until commit sends them in
 * one call or rollback drops them. Updates and table creation need a consenter node, given to the
 * constructor or to setConsenterNode.
 */
package com.huawei.wienerchain.sql;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.contract.Contract;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * sql会话操作封装，封装了core层的操作
 */
public class Session {
    /**
     * One-character separator built from the byte 1, placed between the operation name and each
     * argument of a recorded entry.
     */
    private static final String SPLIT = new String(new byte[]{1});
    private String dbName;
    private List<WienerChainNode> nodes;
    private WienerChainNode consenterNode;
    private CommAction commAction;
    private boolean autoCommit;
    /**
     * Pending entries in the order they were recorded; only filled while autoCommit is false, and
     * emptied by commit or rollback.
     */
    private List<String> commitArgs;

    public Session(String dbName, List<WienerChainNode> nodes, CommAction commAction) {
        // Leaves the consenter null, so executeUpdate and createTable throw until setConsenterNode
        // is called.
        this(dbName, nodes, null, commAction);
    }

    public Session(String dbName, List<WienerChainNode> nodes, WienerChainNode consenterNode, CommAction commAction) {
        this.dbName = dbName;
        this.nodes = nodes;
        this.consenterNode = consenterNode;
        this.commAction = commAction;
        this.autoCommit = true;
        commitArgs = new ArrayList<>();
    }

    public void setConsenterNode(WienerChainNode consenterNode) {
        this.consenterNode = consenterNode;
    }

    public ResultSet executeQuery(String sql, Map<Integer, String> args) throws SdkException{
        String[] contractArgs = convertToContractArgs(sql, args);
        // Queries are only sent to nodes.get(0), so the node list must not be empty.
        TransactionOuterClass.CommonTxData commonTxData = commAction.query(dbName, nodes.get(0), contractArgs);
        try {
            byte[] payload = commonTxData.getResponse().getPayload().toByteArray();
            // With auto-commit off, the query and the raw response payload it returned are
            // recorded, so the later commit carries what was read.
            if (!autoCommit) {
                saveQueryArgs(contractArgs, payload);
            }
            // A payload that does not parse as SqlRows surfaces as an SdkException wrapping the
            // parse error.
            Contract.SqlRows sqlRows = Contract.SqlRows.parseFrom(commonTxData.getResponse().getPayload());
            return new ResultSet(sqlRows.getRowsList());
        } catch (InvalidProtocolBufferException e) {
            throw new SdkException(e);
        }
    }

    public void executeUpdate(String sql, Map<Integer, String> args) throws SdkException {
        // The consenter is checked before the parameters, so a missing consenter is reported even
        // when parameters are also missing.
        checkConsenter();
        String[] contractArgs = convertToContractArgs(sql, args);
        if (autoCommit) {
            commAction.send(dbName, nodes, consenterNode, "executeUpdate", contractArgs);
        } else {
            saveUpdateArgs(contractArgs);
        }
    }

    public void createTable(String sql) throws SdkException {
        checkConsenter();
        // Table creation is voted on directly and is never buffered, whatever the autoCommit
        // setting.
        commAction.vote(dbName, consenterNode, sql);
    }


    public void checkSql(String sql) throws SdkException {
        if (sql == null || sql.isEmpty()) {
            throw new SdkException("sql string should not be empty");
        }
    }

    /**
     * Trims the string and collapses each run of spaces and tabs into one space, e.g. "  create \t
     * table  t" becomes "create table t".
     */
    public String stringFilter(String originalStr) {
        String originalStrTemp = originalStr.trim();
        StringBuilder sb = new StringBuilder();
        boolean isFirstSpace = false;
        for (int i = 0; i < originalStrTemp.length(); i++) {
            char ch = originalStrTemp.charAt(i);
            if ((ch == ' ') || (ch == '\t')) {
                if (!isFirstSpace) {
                    sb.append(' ');
                    isFirstSpace = true;
                }
            } else {
                sb.append(ch);
                isFirstSpace = false;
            }
        }
        return sb.toString();
    }

    protected boolean getAutoCommit() {
        return autoCommit;
    }

    protected void setAutoCommit(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    /**
     * Only allowed with auto-commit off; all pending entries become the arguments of a single
     * "commit" call and are cleared only after send returns, so a failed send keeps them.
     */
    protected void commit() throws SdkException {
        if (autoCommit) {
            throw new SdkException("auto commit is false");
        }
        commAction.send(dbName, nodes, consenterNode, "commit", commitArgs.toArray(new String[0]));
        commitArgs.clear();
    }

    /**
     * Discards the pending entries without sending anything.
     */
    protected void rollback() throws SdkException {
        if (autoCommit) {
            throw new SdkException("auto commit is false");
        }
        commitArgs.clear();
    }

    private void checkConsenter() throws SdkException {
        if (consenterNode == null) {
            throw new SdkException("consenter node should be provided when doing sql update");
        }
    }

    /**
     * Puts the sql at index 0 and parameters keyed 1..n after it: {1:"a",2:"b"} gives
     * [sql,"a","b"], while {1:"a",3:"b"} has size 2 and fails with "missing 2th parameter"; null
     * args gives just [sql].
     */
    private String[] convertToContractArgs(String sql, Map<Integer, String> args) throws SdkException {
        int len = 1;
        if (args != null) {
            len += args.size();
        }
        String[] contractArgs = new String[len];
        contractArgs[0] = sql;
        for (int i = 1; i < len; i++) {
            if (!args.containsKey(i)) {
                throw new SdkException(String.format(Locale.ROOT, "missing %dth parameter", i));
            }
            contractArgs[i] = args.get(i);
        }
        return contractArgs;
    }

    /**
     * Entry layout is "executeUpdate", then a separator before the sql and before each parameter.
     */
    private void saveUpdateArgs(String[] args) {
        StringBuilder builder = new StringBuilder();
        builder.append("executeUpdate");
        for (String arg : args) {
            builder.append(SPLIT);
            builder.append(arg);
        }
        commitArgs.add(builder.toString());
    }

    private void saveQueryArgs(String[] args, byte[] payload) {
        StringBuilder builder = new StringBuilder();
        builder.append("executeQuery");
        for (String arg : args) {
            builder.append(SPLIT);
            builder.append(arg);
        }
        builder.append(SPLIT);
        // The payload is decoded with the platform default charset and appended as the last field.
        builder.append(new String(payload));
        commitArgs.add(builder.toString());
    }
}
