package com.huawei.wienerchain.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.build.ChainRawMessage;

import nodestub.NodeStandIn;
import nodestub.NodeStandInRule;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SQL job: a database (a chain running sql_contract) made through SdkClient.getDbManager() and
 * used through getDriverManager() against the node stand-in.
 */
public class SqlJobTest {
    private static final String DB = "shop";

    /**
     * Ordering by id keeps the strings built by `rows` stable, for example "1 ann;2 bob;".
     */
    private static final String SELECT = "SELECT id, name FROM people ORDER BY id";

    @Rule
    public NodeStandInRule standIn = new NodeStandInRule();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SdkClient sdk;

    private List<WienerChainNode> node0;

    private Connection conn;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkClient(standIn.configPath());
        node0 = Collections.singletonList(sdk.getWienerChainNode(NodeStandInRule.NODE));
        sdk.getDbManager().createDb(DB, node0, genesisYaml());
        conn = sdk.getDriverManager().getConnection(DB, node0, node0.get(0));
        conn.createStatement().executeUpdate("CREATE TABLE people (id INT PRIMARY KEY, name VARCHAR(20))");
    }

    /**
     * A solo genesis YAML with db_type mysql; its certificates are the stand-in's client certificate.
     */
    private String genesisYaml() throws Exception {
        Path cert = Path.of(standIn.configPath()).resolveSibling("crypto").resolve("user.crt").toAbsolutePath();
        Path file = tmp.newFile("genesis.yaml").toPath();
        // One solo consenter, node-0, in one organization whose root, admin and TLS root
        // certificates are all that same client certificate.
        Files.write(file, ("genesis_block:\n"
            + "  db_type: mysql\n"
            + "  min_platform_version: \"1.0\"\n"
            + "  consensus: {type: solo}\n"
            + "  policy: {config: MAJORITY, lifecycle: ANY}\n"
            + "  consenters:\n"
            + "    node-0: {org: organization, host: 127.0.0.1, port: 12000, req_port: 12001, rest_port: 12002,"
            + " reeCert: '" + cert + "'}\n"
            + "  organizations:\n"
            + "    organization: {rootCert: '" + cert + "', adminCert: '" + cert + "', tlsRootCert: '" + cert + "'}\n")
            .getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    /**
     * Renders each row as "id name;" in query order, so two rows give "1 ann;2 bob;" and an empty
     * table gives "".
     */
    private String rows() throws SdkException {
        ResultSet rs = conn.createStatement().executeQuery(SELECT);
        StringBuilder rows = new StringBuilder();
        while (rs.next()) {
            rows.append(rs.getInt(1)).append(' ').append(rs.getString(2)).append(';');
        }
        return rows.toString();
    }

    private void insert(int id, String name) throws SdkException {
        // Placeholders are numbered from 1: index 1 is id and index 2 is name.
        PreparedStatement insert = conn.preparedStatement("INSERT INTO people (id, name) VALUES (?, ?)");
        insert.setInt(1, id);
        insert.setString(2, name);
        insert.executeUpdate();
    }

    @Test
    public void createUseJoinAndQuitDb() throws Exception {
        // A query on the still-empty table reports zero columns in its metadata, unlike the
        // two-column result once rows exist.
        assertEquals(0, conn.createStatement().executeQuery(SELECT).getMetaData().getColumnCount());
        conn.createStatement().executeUpdate("INSERT INTO people VALUES (1, 'ann')");
        insert(2, "bob");
        assertEquals("1 ann;2 bob;", rows());
        ResultSetMetaData columns = conn.createStatement().executeQuery(SELECT).getMetaData();
        assertEquals(2, columns.getColumnCount());
        // Column names come back upper-cased even though the SELECT wrote them in lower case.
        assertEquals("ID NAME", columns.getColumnName(1) + " " + columns.getColumnName(2));

        // From here writes wait for `commit`, and reads on this connection do not see them until
        // then, as the next assertion shows.
        conn.setAutoCommit(false);
        insert(3, "cy");
        assertEquals("1 ann;2 bob;", rows());
        conn.commit();
        assertEquals("1 ann;2 bob;3 cy;", rows());
        insert(4, "dee");
        // Rollback drops the pending row 4, so the following commit has nothing to apply and the
        // table still has three rows.
        conn.rollback();
        conn.commit();
        assertEquals("1 ann;2 bob;3 cy;", rows());
        // Sets a `java.sql.Date` into the VARCHAR name column; reading it back with `getDate` must
        // give an equal date.
        PreparedStatement dated = conn.preparedStatement("UPDATE people SET name = ? WHERE id = 3");
        dated.setDate(1, Date.valueOf("2024-01-02"));
        dated.executeUpdate();
        conn.commit();
        ResultSet rs = conn.createStatement().executeQuery("SELECT name FROM people WHERE id = 3");
        rs.next();
        assertEquals(Date.valueOf("2024-01-02"), rs.getDate(1));

        Path config = tmp.getRoot().toPath().resolve("node1").resolve("sdk.yaml");
        Files.createDirectories(config.getParent());
        try (NodeStandIn node1 = NodeStandIn.start(0, "node-1.organization", config, false)) {
            Path both = tmp.newFile("both.yaml").toPath();
            Files.write(both, (new String(Files.readAllBytes(Path.of(standIn.configPath())), StandardCharsets.UTF_8)
                + "  node-1.organization:\n    host: 127.0.0.1\n    port: " + node1.port() + "\n")
                .getBytes(StandardCharsets.UTF_8));
            SdkClient sdk2 = new SdkClient(both.toString());
            List<WienerChainNode> newNodes = Collections.singletonList(sdk2.getWienerChainNode("node-1.organization"));
            DbManager dbs = sdk2.getDbManager();
            // node-0 acts as the existing member through which node-1 joins the database. The new
            // node quits first, then node-0, which leaves no node with the database.
            dbs.joinDb(DB, sdk2.getWienerChainNode(NodeStandInRule.NODE), newNodes,
                ChainRawMessage.getDefaultInitialEntrypoint());
            dbs.quitDb(DB, newNodes);
            dbs.quitDb(DB, node0);
        }
        // Once every node has quit, a query on the old connection must fail with a "does not
        // exist" message.
        try {
            rows();
            fail("the database was quit");
        } catch (SdkException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("does not exist"));
        }
    }

    /**
     * Unlike `Runnable`, this lets a lambda throw the checked `SdkException`.
     */
    private interface Job {
        void run() throws SdkException;
    }

    /**
     * Passes only if the job throws `SdkException` and its message contains every given part. With
     * no parts, any `SdkException` passes, and a job that returns normally fails the test.
     */
    private static void assertFails(Job job, String... parts) {
        try {
            job.run();
        } catch (SdkException e) {
            for (String part : parts) {
                assertTrue(e.getMessage(), e.getMessage().contains(part));
            }
            return;
        }
        fail("no SdkException");
    }

    @Test
    public void sqlErrorsAndStaleReadsFail() throws Exception {
        insert(1, "ann");
        // Errors from the node carry a JSON-style status field, and the unknown table name appears
        // upper-cased as "NOPE".
        assertFails(() -> conn.createStatement().executeQuery("SELECT * FROM nope"), "\"status\":\"BAD_REQUEST\"",
            "NOPE");
        assertFails(() -> conn.createStatement().executeUpdate("UPDATE nope SET id = 1"), "BAD_REQUEST", "NOPE");
        // Row 1 already exists, so a second insert with primary key 1 is rejected with status
        // INVALID.
        assertFails(() -> insert(1, "bob"), "\"status\":\"INVALID\"");

        // Stale read: this transaction reads the table and queues row 3, while a separate
        // auto-commit connection inserts row 2. Because the data the transaction read has changed,
        // its commit fails with "has changed".
        conn.setAutoCommit(false);
        rows();
        insert(3, "cy");
        sdk.getDriverManager().getConnection(DB, node0, node0.get(0)).createStatement()
            .executeUpdate("INSERT INTO people VALUES (2, 'bob')");
        assertFails(conn::commit, "BAD_REQUEST", "has changed");
        // After rollback the queued row 3 is gone and only the other connection's row 2 remains
        // beside row 1.
        conn.rollback();
        assertEquals("1 ann;2 bob;", rows());
    }
}
