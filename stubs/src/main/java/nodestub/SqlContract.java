package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.Ledger.KVWrite;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractInvocation;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.VoteTxData;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;
import com.huawei.wienerchain.proto.contract.Contract.SqlColumn;
import com.huawei.wienerchain.proto.contract.Contract.SqlRow;
import com.huawei.wienerchain.proto.contract.Contract.SqlRows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Node stand-in part (not the real node): serves the contract sql_contract. Each chain that runs it
 * on this node has its own embedded H2 database in MySQL mode, which does the SQL work.
 * Functions, as the SDK's sql.CommAction sends them (args as UTF-8 bytes):
 * executeQuery(sql, p1..pn) returns the rows as contract.SqlRows; executeUpdate(sql, p1..pn) is a
 * write: at endorsement it is only prepared (syntax, tables, columns, parameter count), at commit it
 * runs; commit(entry...) carries a session's buffered
 * work, each entry "executeUpdate\x01sql\x01p..." or "executeQuery\x01sql\x01p...\x01result", where
 * result is the SqlRows the session was given, as text. At commit the recorded query results are
 * re-checked against the committed tables first, then the updates are replayed in order.
 * Registered in {@link NodeStandIn#contracts}, its {@link #votes} wrapping the vote committer; leaving
 * a chain calls {@link #drop}.
 */
public class SqlContract implements ContractLogic {
    /**
     * The contract name the SDK's sql package invokes.
     */
    public static final String NAME = "sql_contract";

    private static final String EXECUTE_QUERY = "executeQuery";

    private static final String SPLIT = "\u0001";

    private static final Pattern SPLIT_PATTERN = Pattern.compile(SPLIT, Pattern.LITERAL);

    private static final int DATE_LENGTH = "yyyy-MM-dd".length();

    private static final AtomicLong DB_IDS = new AtomicLong();

    private final Map<Chain, Connection> dbs = new HashMap<>();

    /**
     * Runs the schema (a CREATE TABLE) that a lifecycle start vote for sql_contract carries.
     *
     * @param chain the chain
     * @param schema the sql_db_schema of the contract definition
     * @throws SQLException when the schema is no valid SQL for the database
     */
    private synchronized void start(Chain chain, String schema) throws SQLException {
        Connection db = db(chain);
        try (Statement stmt = db.createStatement()) {
            stmt.execute(schema);
            db.commit();
        } catch (SQLException e) {
            rollback(db);
            throw e;
        }
    }

    /**
     * Wraps the committer of vote transactions: a lifecycle start vote for sql_contract first runs
     * the schema its definition carries; if that fails the vote is INVALID and goes no further.
     *
     * @param committer the committer of vote transactions
     * @return the committer to register for them
     */
    public Chain.TxCommitter votes(Chain.TxCommitter committer) {
        return (chain, payload, tx) -> {
            VoteTxData vote = VoteTxData.parseFrom(payload.getData());
            if ("lifecycle".equals(vote.getHandler()) && "start".equals(vote.getSubject())) {
                ContractDefinition definition = ContractDefinition.parseFrom(vote.getPayload());
                if (NAME.equals(definition.getContractName()) && !definition.getSqlDbSchema().isEmpty()) {
                    try {
                        start(chain, definition.getSqlDbSchema());
                    } catch (SQLException e) {
                        return TxStatus.INVALID;
                    }
                }
            }
            return committer.commit(chain, payload, tx);
        };
    }

    /**
     * Endorses an invocation against the committed tables, changing nothing. executeUpdate and
     * commit propose one write: key the function name, value the invocation.
     */
    @Override
    public synchronized Result invoke(Chain chain, ContractInvocation invocation) throws Envelope.Refused {
        ByteString payload;
        try {
            payload = ByteString.copyFrom(run(db(chain), invocation, false));
        } catch (SQLException e) {
            throw new Envelope.Refused(e.getMessage());
        }
        if (EXECUTE_QUERY.equals(invocation.getFuncName())) {
            return new Result(payload);
        }
        KVWrite write = KVWrite.newBuilder().setKey(invocation.getFuncName()).setValue(invocation.toByteString()).build();
        return new Result(payload, Collections.singletonList(
            StateUpdates.newBuilder().setContractName(NAME).addUpdates(write).build()));
    }

    @Override
    public List<ByteString> stream(Chain chain, ContractInvocation invocation) throws Envelope.Refused {
        throw new Envelope.Refused(NAME + " has no streaming query");
    }

    /**
     * Applies the writes of a committed transaction to the chain's tables, all or none; a failure
     * (unchecked) makes the transaction INVALID.
     */
    @Override
    public synchronized TxStatus apply(Chain chain, StateUpdates updates) {
        Connection db = null;
        try {
            db = db(chain);
            for (KVWrite write : updates.getUpdatesList()) {
                run(db, ContractInvocation.parseFrom(write.getValue()), true);
            }
            db.commit();
            return TxStatus.VALID;
        } catch (SQLException | InvalidProtocolBufferException e) {
            rollback(db);
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Drops the chain's database, when this node leaves the chain.
     *
     * @param chain the chain
     */
    public synchronized void drop(Chain chain) {
        Connection db = dbs.remove(chain);
        if (db != null) {
            try {
                db.close();
            } catch (SQLException e) {
                // an in-memory database goes with its last connection
            }
        }
    }

    private static void rollback(Connection db) {
        try {
            if (db != null) {
                db.rollback();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private Connection db(Chain chain) throws SQLException {
        Connection db = dbs.get(chain);
        if (db == null) {
            db = DriverManager.getConnection("jdbc:h2:mem:sql" + DB_IDS.incrementAndGet() + ";MODE=MySQL");
            db.setAutoCommit(false);
            dbs.put(chain, db);
        }
        return db;
    }

    private byte[] run(Connection db, ContractInvocation invocation, boolean isApply) throws SQLException {
        List<String> args = new ArrayList<>();
        for (ByteString arg : invocation.getArgsList()) {
            args.add(arg.toStringUtf8());
        }
        if (args.isEmpty() && !"commit".equals(invocation.getFuncName())) {
            throw new SQLException("no SQL given to " + invocation.getFuncName());
        }
        switch (invocation.getFuncName()) {
            case EXECUTE_QUERY:
                return query(db, args.get(0), args.subList(1, args.size())).toByteArray();
            case "executeUpdate":
                update(db, args.get(0), args.subList(1, args.size()), isApply);
                return new byte[0];
            case "commit":
                commitEntries(db, args, isApply);
                return new byte[0];
            default:
                throw new SQLException("unknown function " + invocation.getFuncName());
        }
    }

    /**
     * Checks every recorded query against the tables as they are, then replays the updates in order.
     * A query entry has as many parameters as its SQL has placeholders; all after them is the result,
     * which may itself hold the separator byte.
     */
    private void commitEntries(Connection db, List<String> entries, boolean isApply) throws SQLException {
        List<String[]> updates = new ArrayList<>();
        for (String entry : entries) {
            String[] parts = SPLIT_PATTERN.split(entry, -1);
            if (parts.length < 2) {
                throw new SQLException("bad commit entry");
            }
            if ("executeUpdate".equals(parts[0])) {
                updates.add(parts);
            } else if (EXECUTE_QUERY.equals(parts[0])) {
                int count;
                try (PreparedStatement stmt = db.prepareStatement(parts[1])) {
                    count = stmt.getParameterMetaData().getParameterCount();
                }
                if (parts.length < count + 3) {
                    throw new SQLException("bad commit entry for query " + parts[1]);
                }
                List<String> params = List.of(parts).subList(2, 2 + count);
                String recorded = String.join(SPLIT, List.of(parts).subList(2 + count, parts.length));
                // The session recorded the payload bytes decoded with the default charset, and the SDK
                // trims the spaces that end an argument.
                String now = new String(query(db, parts[1], params).toByteArray()).replaceFirst(" +$", "");
                if (!now.equals(recorded)) {
                    throw new SQLException("the result of query " + parts[1] + " has changed");
                }
            } else {
                throw new SQLException("unknown commit entry " + parts[0]);
            }
        }
        for (String[] parts : updates) {
            update(db, parts[1], List.of(parts).subList(2, parts.length), isApply);
        }
    }

    private SqlRows query(Connection db, String sql, List<String> params) throws SQLException {
        SqlRows.Builder rows = SqlRows.newBuilder();
        try (PreparedStatement stmt = prepare(db, sql, params); ResultSet rs = stmt.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                SqlRow.Builder row = SqlRow.newBuilder();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    String value = rs.getString(i);
                    row.addColumns(SqlColumn.newBuilder().setName(meta.getColumnLabel(i))
                        .setValue(value == null ? "" : value));
                }
                rows.addRows(row);
            }
        }
        return rows.build();
    }

    private void update(Connection db, String sql, List<String> params, boolean isApply) throws SQLException {
        try (PreparedStatement stmt = prepare(db, sql, params)) {
            if (stmt.getParameterMetaData().getParameterCount() != params.size()) {
                throw new SQLException(sql + " takes " + stmt.getParameterMetaData().getParameterCount()
                    + " parameters, not " + params.size());
            }
            if (isApply) {
                stmt.executeUpdate();
            }
        }
    }

    private PreparedStatement prepare(Connection db, String sql, List<String> params) throws SQLException {
        PreparedStatement stmt = db.prepareStatement(sql);
        try {
            for (int i = 0; i < params.size(); i++) {
                String value = params.get(i);
                // The SDK's setDate sends "yyyy-MM-dd HH:mm:ss"; MySQL takes the date part for a DATE.
                if (value.length() > DATE_LENGTH && stmt.getParameterMetaData().getParameterType(i + 1) == Types.DATE) {
                    value = value.substring(0, DATE_LENGTH);
                }
                stmt.setString(i + 1, value);
            }
        } catch (SQLException e) {
            stmt.close();
            throw e;
        }
        return stmt;
    }
}
