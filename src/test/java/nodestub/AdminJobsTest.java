package nodestub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.message.Builder.TxRawMsg;
import com.huawei.wienerchain.message.action.ArchiveAction;
import com.huawei.wienerchain.message.action.ChainAction;
import com.huawei.wienerchain.message.action.ContractAction;
import com.huawei.wienerchain.message.action.QueryAction;
import com.huawei.wienerchain.message.action.TxEvent;
import com.huawei.wienerchain.message.build.ArchiveRawMessage;
import com.huawei.wienerchain.message.build.ChainRawMessage;
import com.huawei.wienerchain.message.build.ConfigRawMessage;
import com.huawei.wienerchain.message.build.ConsensusConfigCommand;
import com.huawei.wienerchain.message.build.ConsensusRawMessage;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.message.build.LifecycleRawMessage;
import com.huawei.wienerchain.message.build.QueryRawMessage;
import com.huawei.wienerchain.message.build.Subject;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ChainConfig;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ConfigSet;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.Organization;
import com.huawei.wienerchain.proto.common.Ledger.KVWrite;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;
import com.huawei.wienerchain.proto.nodeservice.Archive.ArchiveRequest;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.ChainInfo;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.QueryInfoResponse;
import com.huawei.wienerchain.proto.nodeservice.CircleOuterClass.CircleConfig;
import com.huawei.wienerchain.proto.nodeservice.VoteOuterClass.VoteQueryResponse;
import com.huawei.wienerchain.security.CryptoX509;
import com.huawei.wienerchain.security.tee.SymmetricCrypto;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SDK's administration jobs (chains, contract lifecycle, configuration votes, circles, archive,
 * TEE invoke) run from its own builders and actions against the node stand-in.
 */
public class AdminJobsTest {
    private static final String CHAIN = NodeStandInRule.CHAIN;

    @Rule
    public NodeStandInRule standIn = new NodeStandInRule();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SdkClient sdk;

    private WienerChainNode node;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkClient(standIn.configPath());
        node = sdk.getWienerChainNode(NodeStandInRule.NODE);
    }

    /**
     * Waits at most 20 seconds for the reply, so a silent node ends the test with a
     * `TimeoutException`, then decodes the payload as a `Response`.
     */
    private static Response call(ListenableFuture<RawMessage> reply) throws Exception {
        return Response.parseFrom(reply.get(20, TimeUnit.SECONDS).getPayload());
    }

    /**
     * Sends the transaction and waits for its commit; returns the commit status.
     */
    private TxStatus commit(TxRawMsg tx) throws Exception {
        // The event stream is opened and the hash registered before the transaction is sent, so a
        // commit that arrives quickly cannot be missed.
        TxEvent event = node.getAyncEventAction().registerTxEvent(CHAIN);
        try {
            Future<TxResult> result = event.registerTx(tx.hash);
            Response sent = call(node.getContractAction().transaction(tx.msg));
            // Fails early with the node's status text if the node refuses the transaction, instead
            // of waiting 20 seconds for a commit that will not come.
            assertEquals(sent.getStatusInfo(), Status.SUCCESS, sent.getStatus());
            return result.get(20, TimeUnit.SECONDS).getStatus();
        } finally {
            // Closes the event stream even when an assertion or timeout fails.
            event.close();
        }
    }

    /**
     * Builds and sends an invoke of "put" with the given arguments and returns the endorsement
     * reply without committing it.
     */
    private Response invoke(String contract, String... args) throws Exception {
        return call(node.getContractAction().invoke(
                sdk.getContractRawMessage().buildInvokeRawMsg(CHAIN, contract, "put", args)));
    }

    /**
     * Lists the chain ids in the order the node returns them; the join test expects "c1" before
     * the preloaded chain.
     */
    private List<String> chainIds() throws Exception {
        Response all = call(node.getChainAction().queryAllChains(sdk.getChainRawMessage().buildQueryChainRawMessage()));
        return QueryInfoResponse.parseFrom(all.getPayload()).getChainInfosList().stream()
                .map(ChainInfo::getChainId).collect(Collectors.toList());
    }

    /**
     * A solo genesis YAML whose certificates are the stand-in's client certificate.
     */
    private String genesisYaml() throws Exception {
        Path cert = Paths.get(standIn.configPath()).resolveSibling("crypto").resolve("user.crt").toAbsolutePath();
        File file = tmp.newFile("genesis.yaml");
        Files.write(file.toPath(), ("genesis_block:\n"
                + "  min_platform_version: \"1.0\"\n"
                + "  consensus: {type: solo}\n"
                + "  policy: {config: MAJORITY, lifecycle: ANY}\n"
                + "  consenters:\n"
                + "    node-0: {org: organization, host: 127.0.0.1, port: 12000, req_port: 12001, rest_port: 12002,"
                + " reeCert: '" + cert + "'}\n"
                + "  organizations:\n"
                + "    organization: {rootCert: '" + cert + "', adminCert: '" + cert + "', tlsRootCert: '" + cert + "'}\n")
                .getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    @Test
    public void chainJoinedShowsInQueriesAndIsGoneAfterQuit() throws Exception {
        ChainRawMessage chains = sdk.getChainRawMessage();
        ChainAction action = node.getChainAction();
        // The genesis block for "c1" is built from the YAML file, serialized, and wrapped in a
        // join message.
        RawMessage join = chains.buildJoinChainRawMessage(chains.buildGenesisBlock("c1", genesisYaml()).toByteString());
        assertEquals(Status.SUCCESS, call(action.joinChain(join)).getStatus());
        assertEquals(Arrays.asList("c1", CHAIN), chainIds());

        Response info = call(action.queryChain(chains.buildQueryChainRawMessage("c1")));
        // The chain config is nested: the `Response` payload holds a `QueryInfoResponse`, whose
        // chain info holds config bytes that parse as a `ChainConfig`.
        ChainConfig config = ChainConfig.parseFrom(
                QueryInfoResponse.parseFrom(info.getPayload()).getChainInfo().getConfig().getConfig());
        assertEquals("c1", config.getChainId());
        // "ANY" is the lifecycle policy written in the genesis YAML.
        assertEquals("ANY", config.getLifecyclePolicy());
        assertEquals("organization", config.getOrganizations(0).getName());

        assertEquals(Status.SUCCESS, call(action.quitChain(chains.buildQuitChainRawMessage("c1"))).getStatus());
        assertEquals(Collections.singletonList(CHAIN), chainIds());
    }

    @Test
    public void contractStateFollowsImportAndLifecycleVotes() throws Exception {
        LifecycleRawMessage lifecycle = sdk.getLifecycleRawMessage();
        ContractAction contracts = node.getContractAction();
        // Three arbitrary bytes stand as the package contents.
        File code = tmp.newFile("mycc.zip");
        Files.write(code.toPath(), new byte[] {1, 2, 3});
        assertEquals(Status.SUCCESS, call(contracts.contractImport(lifecycle.buildImportRawMessage(
                LifecycleRawMessage.getContract(CHAIN, "mycc", "1.0"), code.getPath(), "docker", "zip"))).getStatus());
        RawMessage state = lifecycle.buildQueryStateRawMessage(CHAIN, "mycc");
        // An imported contract is not yet started, so invoking it is refused with BAD_REQUEST.
        assertEquals("imported", call(contracts.queryState(state)).getPayload().toStringUtf8());
        assertEquals(Status.BAD_REQUEST, invoke("mycc", "k", "v").getStatus());

        // Once the lifecycle vote is committed as VALID, the contract moves to "started" and
        // invokes succeed.
        assertEquals(TxStatus.VALID, commit(lifecycle.buildVoteRawMessage(
                LifecycleRawMessage.getContract(CHAIN, "mycc", "1.0"), "my contract", "ANY", false, false)));
        assertEquals("started", call(contracts.queryState(state)).getPayload().toStringUtf8());
        assertEquals(Status.SUCCESS, invoke("mycc", "k", "v").getStatus());
        // The first stored "start" vote decodes as a `ContractDefinition` carrying the description
        // given in the vote.
        Response votes = call(node.getQueryAction().queryVote(
                sdk.getQueryRawMessage().buildQueryLifecycleVote(CHAIN, "mycc", "start")));
        assertEquals("my contract", ContractDefinition.parseFrom(
                VoteQueryResponse.parseFrom(votes.getPayload()).getVotes(0).getPayload()).getDescription());

        // Freezing makes invokes fail with BAD_REQUEST again.
        assertEquals(TxStatus.VALID, commit(lifecycle.buildManageRawMessage(CHAIN, "mycc", "freeze")));
        assertEquals("frozen", call(contracts.queryState(state)).getPayload().toStringUtf8());
        assertEquals(Status.BAD_REQUEST, invoke("mycc", "k", "v").getStatus());
        // A contract can only be unfrozen when frozen.
        assertEquals(TxStatus.VALID, commit(lifecycle.buildManageRawMessage(CHAIN, "mycc", "unfreeze")));
        assertEquals(TxStatus.INVALID, commit(lifecycle.buildManageRawMessage(CHAIN, "mycc", "unfreeze")));

        // A null version is passed to the un-import. The second identical un-import gets
        // BAD_REQUEST because the contract is no longer imported.
        RawMessage unImport = lifecycle.buildUnImportRawMessage(LifecycleRawMessage.getContract(CHAIN, "mycc", null));
        assertEquals(Status.SUCCESS, call(contracts.contractUnImport(unImport)).getStatus());
        assertEquals(Status.BAD_REQUEST, call(contracts.contractUnImport(unImport)).getStatus());
    }

    @Test
    public void committedConfigVotesAreServedByVoteManager() throws Exception {
        ConfigRawMessage config = sdk.getConfigRawMessage();
        QueryRawMessage query = sdk.getQueryRawMessage();
        QueryAction queries = node.getQueryAction();
        // Each configuration change is committed as a transaction; the repeats below show that a
        // change which cannot apply still commits, but with INVALID status.
        assertEquals(TxStatus.VALID, commit(config.buildUpdateConfPolicyRawMessage(CHAIN, "ANY")));
        assertEquals(TxStatus.VALID, commit(config.getDomain().buildAddRawMsg(CHAIN,
                Collections.singletonList("/a"), NetConf.DomainOp.Op.ADD)));
        // The domain exists now, so adding it again cannot apply.
        assertEquals(TxStatus.INVALID, commit(config.getDomain().buildAddRawMsg(CHAIN,
                Collections.singletonList("/a"), NetConf.DomainOp.Op.ADD)));

        // The same org-append is sent twice; the second one commits INVALID because org2 is
        // already present.
        List<ConfigSet.OrgUpdate> org2 = Collections.singletonList(ConfigSet.OrgUpdate.newBuilder()
                .setOperation(ConfigSet.Operation.OP_APPEND).setOrganization(Organization.newBuilder().setName("org2")).build());
        assertEquals(TxStatus.VALID, commit(config.buildUpdateOrgRawMessage(CHAIN, org2)));
        assertEquals(TxStatus.INVALID, commit(config.buildUpdateOrgRawMessage(CHAIN, org2)));
        List<String> zone = Collections.singletonList("z1");
        assertEquals(TxStatus.VALID, commit(config.getZone().buildAddRawMsg(CHAIN,
                Collections.singletonList(NetConf.ZoneProperties.newBuilder().setId("z1").build()))));
        // Removing z1 a second time is INVALID because it is already gone.
        assertEquals(TxStatus.VALID, commit(config.getZone().buildRemoveRawMsg(CHAIN, zone)));
        assertEquals(TxStatus.INVALID, commit(config.getZone().buildRemoveRawMsg(CHAIN, zone)));

        // The stored policy vote decodes as a `ConfigSet` holding the "ANY" policy sent above.
        Response policy = call(queries.queryVote(query.buildQueryChainUpdateVote(CHAIN, Subject.POLICY)));
        assertEquals("ANY", ConfigSet.parseFrom(
                VoteQueryResponse.parseFrom(policy.getPayload()).getVotes(0).getPayload()).getConfigPolicy());
        Response domains = call(queries.queryVote(query.buildQueryChainUpdateVote(CHAIN, Subject.DOMAIN)));
        // Only VALID transactions leave votes: one of the two domain adds, and both the zone add
        // and the first zone remove, which gives 1 and 2.
        assertEquals(1, VoteQueryResponse.parseFrom(domains.getPayload()).getVotesCount());
        Response zones = call(queries.queryVote(query.buildQueryChainUpdateVote(CHAIN, Subject.ZONE)));
        assertEquals(2, VoteQueryResponse.parseFrom(zones.getPayload()).getVotesCount());
    }

    @Test
    public void consensusChangeIsPendingFromVoteToComplete() throws Exception {
        Path crypto = Paths.get(standIn.configPath()).resolveSibling("crypto");
        String cert = crypto.resolve("user.crt").toAbsolutePath().toString();
        File file = tmp.newFile("node-3.yaml");
        Files.write(file.toPath(), ("name: node-3\norg: organization\naddr: 127.0.0.1\nport: 12000\nreq_port: 12001\n"
                + "rest_port: 12002\nree_cert: '" + cert + "'\ntee_cert: '" + cert + "'\n").getBytes(StandardCharsets.UTF_8));
        ConsensusRawMessage consensus = new ConsensusRawMessage(CryptoX509.getCrypto("ecdsa_with_sha256",
                Files.readAllBytes(crypto.resolve("user.key")), Files.readAllBytes(Paths.get(cert))));
        RawMessage pending = sdk.getQueryRawMessage().buildQueryChainUpdateVote(CHAIN, Subject.CONSENSUS);
        // After the "vote" step one consensus change is pending; after "complete" the count drops
        // back to 0.
        for (String step : new String[] {"vote", "complete"}) {
            assertEquals(TxStatus.VALID, commit(consensus.buildConfChangeRawMessage("add", CHAIN, file.getPath(),
                    new ConsensusConfigCommand("add", "voter", step, "node-3"))));
            Response votes = call(node.getQueryAction().queryVote(pending));
            assertEquals("vote".equals(step) ? 1 : 0, VoteQueryResponse.parseFrom(votes.getPayload()).getVotesCount());
        }
    }

    @Test
    public void certificateStatusVotesDecodeToFrozenAndRevokedSerials() throws Exception {
        ConfigRawMessage config = sdk.getConfigRawMessage();
        // Serial 11 is frozen, 22 is frozen and then unfrozen, and 33 is revoked, so the decoded
        // sets are {11} frozen and {33} revoked.
        for (String[] vote : new String[][] {{"11", "freeze"}, {"22", "freeze"}, {"22", "unfreeze"}, {"33", "revocation"}}) {
            assertEquals(TxStatus.VALID, commit(config.buildManageCertRawMessage(CHAIN, vote[0], vote[1])));
        }
        Response votes = call(node.getQueryAction().queryVote(
                sdk.getQueryRawMessage().buildQueryCertStatus(CHAIN, sdk.getOrg())));
        assertEquals(Collections.singleton("11"), QueryRawMessage.getFrozenSerial(votes.getPayload()));
        assertEquals(Collections.singleton("33"), QueryRawMessage.getRevocationSerial(votes.getPayload()));
    }

    @Test
    public void committedCircleIsServedByCircleQueries() throws Exception {
        Organization org = Organization.newBuilder().setName("organization").build();
        // The value 2 passed here reads back below as the circle's maximum peer count.
        assertEquals(TxStatus.VALID, commit(sdk.getConfigRawMessage().buildUpdateCircle(CHAIN, "circle1", "ANY", 1, 2, 10,
                Collections.singletonList(org))));
        QueryRawMessage query = sdk.getQueryRawMessage();
        Response one = call(node.getQueryAction().queryCircleConfig(query.buildQueryCircleRawMsg(CHAIN, "circle1")));
        assertEquals(2, CircleConfig.parseFrom(one.getPayload()).getMaximumPeer());
        Response all = call(node.getQueryAction().queryChainCircles(query.buildQueryCirclesRawMsg(CHAIN)));
        // The all-circles payload is a sequence of length-delimited `CircleConfig` messages, and
        // only the first one is read.
        assertEquals("circle1", CircleConfig.parseDelimitedFrom(all.getPayload().newInput()).getName());
        // after a shutdown the next query builds a new channel, and a new circle stub on it
        node.shutdown(false);
        one = call(node.getQueryAction().queryCircleConfig(query.buildQueryCircleRawMsg(CHAIN, "circle1")));
        assertEquals(2, CircleConfig.parseFrom(one.getPayload()).getMaximumPeer());
    }

    @Test
    public void snapshotsMoveBetweenOnAndOffChainCheckpoints() throws Exception {
        // Commits one block so checkpoint 1 is not past the latest block; without it the snapshot
        // is refused, as the bad-request test shows.
        NodeStandInRule.commit(sdk, "user1", "v1");
        ArchiveRawMessage archive = sdk.getArchiveRawMessage();
        ArchiveAction action = node.getArchiveAction();
        // Checkpoint 1 moves through on-chain (snapshot), off-chain only (store), on-chain again
        // (recover) and finally gone (delete).
        assertEquals(Status.SUCCESS, call(action.snapshot(archive.buildSnapshotRequestMessage(CHAIN, 1))).getStatus());
        RawMessage list = archive.buildArchiveCheckpointsRawMessage(CHAIN);
        assertEquals(Collections.singletonList(1L), checkpoints(action.queryOnChainCheckPoints(list)));
        assertEquals(Status.SUCCESS, call(action.store(archive.buildStoreRequestMessage(CHAIN, 1))).getStatus());
        assertEquals(Collections.emptyList(), checkpoints(action.queryOnChainCheckPoints(list)));
        assertEquals(Collections.singletonList(1L), checkpoints(action.queryOffChainCheckPoints(list)));
        assertEquals(Status.SUCCESS, call(action.recover(archive.buildRecoverRequestMessage(CHAIN, 1))).getStatus());
        assertEquals(Collections.singletonList(1L), checkpoints(action.queryOnChainCheckPoints(list)));
        assertEquals(Status.SUCCESS, call(action.delete(archive.buildDeleteRequestMessage(CHAIN, 1))).getStatus());
        assertEquals(Collections.emptyList(), checkpoints(action.queryOnChainCheckPoints(list)));
    }

    /**
     * Reads the payload as length-delimited `ArchiveRequest` messages until `parseDelimitedFrom`
     * returns null at end of input, so an empty payload gives an empty list.
     */
    private static List<Long> checkpoints(ListenableFuture<RawMessage> reply) throws Exception {
        List<Long> checkpoints = new ArrayList<>();
        java.io.InputStream in = call(reply).getPayload().newInput();
        for (ArchiveRequest r; (r = ArchiveRequest.parseDelimitedFrom(in)) != null; ) {
            checkpoints.add(r.getCheckPoint());
        }
        return checkpoints;
    }

    @Test
    public void encryptedInvokeRunsOnTheDecryptedArguments() throws Exception {
        ContractRawMessage builder = sdk.getContractRawMessage();
        ContractAction contracts = node.getContractAction();
        // The node's TEE public key for the contract is used to seal a fresh symmetric key, which
        // then encrypts each argument.
        Response key = call(contracts.getTeePubKey(builder.buildGetPubKeyRawMessage(CHAIN, NodeStandInRule.CONTRACT)));
        SymmetricCrypto crypto = new SymmetricCrypto(SymmetricCrypto.generateKey());
        crypto.setPubKey(key.getPayload().toByteArray());
        byte[][] args = {crypto.encrypt("k1".getBytes(StandardCharsets.UTF_8)), crypto.encrypt("v1".getBytes(StandardCharsets.UTF_8))};
        // `call` is not used here because the endorsed `RawMessage` itself is needed later to
        // build the transaction.
        RawMessage endorsed = contracts.invoke(builder.buildEncryptInvokeRawMessage(CHAIN, NodeStandInRule.CONTRACT,
                "put", args, crypto.getRsaDecryptedSecretKey())).get(20, TimeUnit.SECONDS);

        // Decodes `Response`, then `Transaction`, then `TxPayload`, then `CommonTxData`. The first
        // write holds the plaintext "k1" and "v1", which shows the contract ran on the decrypted
        // arguments.
        CommonTxData data = CommonTxData.parseFrom(TxPayload.parseFrom(Transaction.parseFrom(
                Response.parseFrom(endorsed.getPayload()).getPayload()).getPayload()).getData());
        KVWrite write = data.getStateUpdates(0).getUpdates(0);
        assertEquals("k1", write.getKey());
        assertEquals(ByteString.copyFromUtf8("v1"), write.getValue());

        // The result of an encrypted read comes back sealed with the invocation's key.
        assertEquals(TxStatus.VALID, commit(builder.buildTxRawMsg(new RawMessage[] {endorsed})));
        // Reads back with only the encrypted key argument, args[0], and decrypts the result with
        // the same symmetric key.
        RawMessage read = contracts.invoke(builder.buildEncryptInvokeRawMessage(CHAIN, NodeStandInRule.CONTRACT,
                "get", new byte[][] {args[0]}, crypto.getRsaDecryptedSecretKey())).get(20, TimeUnit.SECONDS);
        assertEquals("v1", new String(crypto.decrypt(ContractRawMessage.getResult(read)), StandardCharsets.UTF_8));

        // A key sealed for another key pair does not open.
        SymmetricCrypto other = new SymmetricCrypto(SymmetricCrypto.generateKey());
        // `other` seals a different symmetric key with the same node public key, while args were
        // encrypted under the first key. The test only requires a status other than SUCCESS.
        other.setPubKey(key.getPayload().toByteArray());
        assertNotEquals(Status.SUCCESS, call(contracts.invoke(builder.buildEncryptInvokeRawMessage(CHAIN,
                NodeStandInRule.CONTRACT, "put", args, other.getRsaDecryptedSecretKey()))).getStatus());
    }

    @Test
    public void badRequestsGetTheNodesErrorStatus() throws Exception {
        ChainRawMessage chains = sdk.getChainRawMessage();
        ChainAction action = node.getChainAction();
        // Querying or quitting an unknown chain gets BAD_REQUEST.
        assertEquals(Status.BAD_REQUEST, call(action.queryChain(chains.buildQueryChainRawMessage("nochain"))).getStatus());
        assertEquals(Status.BAD_REQUEST, call(action.quitChain(chains.buildQuitChainRawMessage("nochain"))).getStatus());
        // Joining with a genesis block for the chain the node already runs is also refused.
        RawMessage join = chains.buildJoinChainRawMessage(chains.buildGenesisBlock(CHAIN, genesisYaml()).toByteString());
        assertEquals(Status.BAD_REQUEST, call(action.joinChain(join)).getStatus());
        assertEquals(Status.BAD_REQUEST, call(node.getQueryAction().queryVote(
                sdk.getQueryRawMessage().buildQueryChainUpdateVote("nochain", Subject.POLICY))).getStatus());

        ArchiveRawMessage archive = sdk.getArchiveRawMessage();
        // No block has been committed in this test, so checkpoint 1 is past the latest block 0 and
        // the node gives the exact text checked below.
        Response past = call(node.getArchiveAction().snapshot(archive.buildSnapshotRequestMessage(CHAIN, 1)));
        assertEquals(Status.BAD_REQUEST, past.getStatus());
        assertEquals("checkpoint 1 is past the latest block 0", past.getStatusInfo());
        // Storing checkpoint 0 is refused, since no snapshot has been taken in this test.
        assertEquals(Status.BAD_REQUEST, call(node.getArchiveAction().store(
                archive.buildStoreRequestMessage(CHAIN, 0))).getStatus());
    }
}
