/*
 * Reads genesis YAML through GenesisConfig and checks the ChainConfig it builds for a chain. The
 * checks cover organizations, policies, consensus settings and, for Raft, the network zones. SOLO
 * is the base document and RAFT is derived from it by string replacement, so edits to SOLO change
 * both. Cert fields hold the names in NAMES, which genesis() swaps for the paths of files written
 * in setUp, and the embedded cert bytes are compared with those files.
 */
package com.huawei.wienerchain.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ChainConfig;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.Organization;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.consensus.Config;
import com.huawei.wienerchain.proto.consensus.Consensus;
import com.huawei.wienerchain.proto.consensus.raft.RaftConf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * GenesisConfig.createGenesisConfig(path).getChainConfig(chainId) on genesis YAML files.
 */
public class GenesisConfigTest {
    /**
     * One org and one consenter with only reeCert, and no block_package, which lets soloGenesis
     * check the defaults.
     */
    private static final String SOLO = "genesis_block:\n"
            + "  min_platform_version: \"1.0\"\n"
            + "  consensus: {type: solo}\n"
            + "  policy: {config: MAJORITY, lifecycle: ANY}\n"
            + "  consenters:\n"
            + "    node-0: {org: org1, host: 127.0.0.1, port: 12000, req_port: 12001, rest_port: 12002, reeCert: REE}\n"
            + "  organizations:\n"
            + "    org1: {rootCert: CA, adminCert: ADMIN, tlsRootCert: TLS}\n";

    /**
     * Switches the consensus type to raft with max_tx_count 100, adds teeCert, and appends the
     * raft and net sections. Zone z1 sets only peer_num, so that inheritance from the template can
     * be checked.
     */
    private static final String RAFT = SOLO.replace("type: solo", "type: raft, block_package: {max_tx_count: 100}")
            .replace("reeCert: REE", "reeCert: REE, teeCert: TEE")
            + "  raft: {nodes: [node-0], learners: [node-1], tick_interval: 100, heartbeat_tick: 2, election_tick: 10,\n"
            + "         safe_ticker: true, check_quorum: true, snapshot_threshold: 10000, max_batch_size: 1024}\n"
            + "  net:\n"
            + "    enabled: true\n"
            + "    sync: {tick_interval: 1, heartbeat: 3, timeout: 10, timeout_count: 3}\n"
            + "    zone_template:\n"
            + "      block_batch: 10\n"
            + "      attachable: true\n"
            + "      alloc: {type: balance, coordinator_num: 3, peer_num: 100, conf: {fan: 4}}\n"
            + "      link_policy: {limit: 10, period: 60}\n"
            + "    domains: [{path: /a/b}, {path: /a}, {path: /c}]\n"
            + "    cons_zone: {alloc: {coordinator_num: 1}}\n"
            + "    zones:\n"
            + "      - {id: z1, domains: [/a/b], alloc: {peer_num: 50}}\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The order must match certs: certs[i] is the file for NAMES[i], and the tests index certs by
     * position, for example certs[4] for TEE.
     */
    private static final String[] NAMES = {"CA", "ADMIN", "TLS", "REE", "TEE"};

    private final String[] certs = new String[NAMES.length];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < NAMES.length; i++) {
            certs[i] = TestCerts.write(tmp.getRoot(), NAMES[i]);
        }
    }

    /** Writes the YAML, with each cert name replaced by the path of its file, and reads it. */
    private GenesisConfig genesis(String yaml) throws Exception {
        for (int i = 0; i < NAMES.length; i++) {
            // Matching on a colon and space before the name replaces only values, such as
            // rootCert: CA, and leaves keys that contain the same letters alone.
            yaml = yaml.replace(": " + NAMES[i], ": " + certs[i]);
        }
        File file = tmp.newFile();
        Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
        return GenesisConfig.createGenesisConfig(file.getAbsolutePath());
    }

    /** Builds chain c1 from the YAML. */
    private ChainConfig chainConfig(String yaml) throws Exception {
        return genesis(yaml).getChainConfig("c1");
    }

    @Test
    public void soloGenesis() throws Exception {
        // the second chain config from one GenesisConfig lists the file's organization once too
        GenesisConfig genesis = genesis(SOLO);
        genesis.getChainConfig("c0");
        ChainConfig cc = genesis.getChainConfig("c1");
        assertEquals(1, cc.getOrganizationsCount());
        assertEquals("c1", cc.getChainId());
        assertEquals("1.0", cc.getMinPlatformVersion());
        assertEquals("MAJORITY", cc.getConfigPolicy());
        assertEquals("ANY", cc.getLifecyclePolicy());
        Organization org = cc.getOrganizations(0);
        assertEquals("org1", org.getName());
        assertArrayEquals(TestCerts.read(certs[0]), org.getRootCert().toByteArray());
        assertArrayEquals(TestCerts.read(certs[1]), org.getAdminCert().toByteArray());
        assertArrayEquals(TestCerts.read(certs[2]), org.getTLSRootCert().toByteArray());
        Consensus.SysCons cons = Consensus.SysCons.parseFrom(cc.getConsensus());
        assertEquals(Consensus.ConsType.Solo, cons.getType());
        // With no block_package in the file, the max transaction count falls back to 500.
        assertEquals(500, cons.getConf().getMaxTxCount());
        Config.Consenter node = cons.getConsenter(0);
        assertEquals("node-0 org1 127.0.0.1 12000 12001 12002", String.join(" ", node.getName(), node.getOrg(),
                node.getHost(), "" + node.getPort(), "" + node.getReqPort(), "" + node.getRestPort()));
        assertArrayEquals(TestCerts.read(certs[3]), node.getReeCert().toByteArray());
        // no teeCert: the ree cert stands in for it
        assertEquals(node.getReeCert(), node.getTeeCert());
    }

    @Test
    public void raftGenesisWithNet() throws Exception {
        ChainConfig cc = chainConfig(RAFT);
        Consensus.SysCons cons = Consensus.SysCons.parseFrom(cc.getConsensus());
        assertEquals(Consensus.ConsType.Raft, cons.getType());
        assertEquals(100, cons.getConf().getMaxTxCount());
        // The Raft initial state is held as bytes inside the consensus genesis and must be parsed
        // a second time.
        RaftConf.InitialState raft = RaftConf.InitialState.parseFrom(cons.getGenesis().getRaft().getInitialState());
        assertEquals("c1", raft.getGroup());
        assertEquals("node-0", raft.getConsenters(0).getName());
        assertArrayEquals(TestCerts.read(certs[4]), raft.getConsenters(0).getTeeCert().toByteArray());
        assertEquals(Arrays.asList("node-1"), raft.getLearnersList());
        // Several Raft keys map to differently named fields: tick_interval to tick, election_tick
        // to election, safe_ticker to safe, snapshot_threshold to snapThreshold.
        assertEquals("100 2 10 true true 10000 1024", raft.getTick() + " " + raft.getHeartbeat() + " "
                + raft.getElection() + " " + raft.getSafe() + " " + raft.getCheckQuorum() + " "
                + raft.getSnapThreshold() + " " + raft.getMaxBatchSize());

        NetConf.NetworkConfig net = NetConf.NetworkConfig.parseFrom(cc.getNetwork());
        assertTrue(net.getP2P().getEnabled());
        // The sync timeout of 10 and heartbeat of 3 become the timeout and heartbeat ticks.
        assertEquals(10, net.getSync().getTimeoutTick());
        assertEquals(3, net.getSync().getHeartbeatTick());
        // Domains written as /a/b, /a, /c come out as /a, /a/b, /c.
        assertEquals(Arrays.asList("/a", "/a/b", "/c"),
                net.getDomainsList().stream().map(NetConf.Domain::getPath).collect(Collectors.toList()));
        NetConf.ZoneConf template = net.getZoneTemplate();
        // coordinator_num and peer_num become the max coordinator and peer counts, and
        // alloc.conf.fan is read as the balance allocator's fan.
        assertEquals("10 true 3 100 4 10 60", template.getBlockBatch() + " " + template.getAttachable() + " "
                + template.getAlloc().getMaxCoordinatorNum() + " " + template.getAlloc().getMaxPeerNum() + " "
                + template.getAlloc().getBalance().getFan() + " " + template.getLinkPolicy().getLimit() + " "
                + template.getLinkPolicy().getPeriod());
        // the consensus zone and each zone take what they leave out from the template
        NetConf.ZoneConf consZone = net.getConsZone();
        // cons_zone sets only coordinator_num 1, so peer count 100, fan 4 and attachable true come
        // from the template.
        assertEquals("1 100 4 true", consZone.getAlloc().getMaxCoordinatorNum() + " "
                + consZone.getAlloc().getMaxPeerNum() + " " + consZone.getAlloc().getBalance().getFan() + " "
                + consZone.getAttachable());
        NetConf.Zone zone = net.getZones(0);
        assertEquals("z1", zone.getId());
        assertEquals(Arrays.asList("/a/b"), zone.getDomainsList());
        // z1 sets only peer_num 50, so it keeps coordinator count 3 and block batch 10 from the
        // template.
        assertEquals("3 50 10", zone.getConf().getAlloc().getMaxCoordinatorNum() + " "
                + zone.getConf().getAlloc().getMaxPeerNum() + " " + zone.getConf().getBlockBatch());
    }

    @Test
    public void rejectsBadGenesis() throws Exception {
        // Each pair is a substring of RAFT and a replacement the builder must reject, for example
        // heartbeat 10 with timeout 10, a zone peer_num of 201, or a link period of 30 in place of
        // 60. The first string must occur in RAFT exactly as written, or the replace does nothing
        // and the case fails as accepted.
        String[][] cases = {
            {"\"1.0\"", "\"1\""},
            {"\"1.0\"", "\"v1.0\""},
            {"heartbeat: 3, timeout: 10", "heartbeat: 10, timeout: 10"},
            {"coordinator_num: 3, peer_num: 100", "coordinator_num: 10, peer_num: 100"},
            {"cons_zone: {alloc: {coordinator_num: 1}}", "cons_zone: {alloc: {coordinator_num: 2}}"},
            {"alloc: {peer_num: 50}", "alloc: {peer_num: 50, coordinator_num: 1}"},
            {"alloc: {peer_num: 50}", "alloc: {peer_num: 201}"},
            {"period: 60", "period: 30"},
        };
        for (String[] c : cases) {
            try {
                // Only ConfigException counts as rejection; any other exception ends the test with
                // an error.
                chainConfig(RAFT.replace(c[0], c[1]));
                fail("accepted " + c[1]);
            } catch (ConfigException e) {
                // expected
            }
        }
        // a value of the wrong type makes Helper.cast fail rather than fall back to the template
        try {
            // The bad value goes into zone z1, which would otherwise inherit block_batch 10 from
            // the template.
            chainConfig(RAFT.replace("id: z1,", "id: z1, block_batch: ten,"));
            fail("accepted block_batch: ten");
        } catch (SDKRuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("block_batch"));
        }
    }
}
