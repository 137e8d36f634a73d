/*
 * Checks the query services through the SDK against a fresh local node for each test.
 * queriesFindCommittedBlockTxAndState commits one write and then looks the same transaction up by
 * block number, by tx hash, as a TxResult, as a block-and-result pair and through the contract's
 * state stream, comparing each answer with the committed TxResult or block. The other two tests
 * follow the latest block number through the SDK's single and stream appliers, before and after
 * one commit. Every unary reply goes through payload(), which requires SUCCESS before parsing.
 */
package nodestub;

import static java.util.concurrent.TimeUnit.SECONDS;
import static nodestub.NodeStandInRule.CHAIN;
import static nodestub.NodeStandInRule.CONTRACT;
import static nodestub.NodeStandInRule.NODE;
import static nodestub.NodeStandInRule.commit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.message.action.QueryAction;
import com.huawei.wienerchain.message.action.StreamChainStateIterator;
import com.huawei.wienerchain.message.action.event.BlockEventService;
import com.huawei.wienerchain.message.build.QueryRawMessage;
import com.huawei.wienerchain.proto.common.BlockOuterClass.Block;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockAndResult;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockBody;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass.LatestChainState;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Block, transaction and state queries through QueryRawMessage and QueryAction, and the SDK's
 * latest-block suppliers, against the node stand-in.
 */
public class QueryJobsTest {
    /**
     * A fresh node per test, so heights and block numbers start from genesis alone.
     */
    @Rule
    public final NodeStandInRule stand = new NodeStandInRule();

    @Rule
    public final Timeout timeout = Timeout.seconds(60);

    private SdkClient sdk;

    private WienerChainNode node;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkClient(stand.configPath());
        node = sdk.getWienerChainNode(NODE);
    }

    /**
     * Waits up to 20 seconds, requires a SUCCESS Response (the status info is the failure message)
     * and returns the inner payload for the caller to parse as the type it expects.
     */
    private static ByteString payload(ListenableFuture<RawMessage> reply) throws Exception {
        Response response = Response.parseFrom(reply.get(20, SECONDS).getPayload());
        assertEquals(response.getStatusInfo(), Status.SUCCESS, response.getStatus());
        return response.getPayload();
    }

    @Test
    public void queriesFindCommittedBlockTxAndState() throws Exception {
        // On a fresh node, this transaction is committed alone into block 1, right after genesis
        // block 0.
        TxResult committed = commit(sdk, "user1", "blue");
        byte[] hash = committed.getTxHash().toByteArray();
        QueryRawMessage queries = sdk.getQueryRawMessage();
        QueryAction query = node.getQueryAction();
        LatestChainState latest = LatestChainState.parseFrom(
            payload(query.queryLatestChainState(queries.buildLatestChainStateRawMessage(CHAIN))));
        // Height counts blocks: genesis plus one commit gives 2, with block numbers 0 and 1.
        assertEquals(2, latest.getHeight());
        Block block = Block.parseFrom(payload(query.queryBlockByNum(queries.buildBlockRawMessage(CHAIN, 1))));
        // Index 0, because each committed block holds exactly one transaction.
        assertEquals(committed.getTxHash(), BlockBody.parseFrom(block.getBody()).getTxList(0).getHash());
        assertEquals(block, Block.parseFrom(payload(query.queryBlockByTxHash(queries.buildTxRawMessage(CHAIN, hash)))));
        assertEquals(BlockBody.parseFrom(block.getBody()).getTxList(0).getFull(),
            Transaction.parseFrom(payload(query.queryTxByHash(queries.buildTxRawMessage(CHAIN, hash)))));
        // The TxResult stored in the node's index must equal the one the commit event delivered.
        assertEquals(committed, TxResult.parseFrom(payload(query.queryTxResultByTxHash(queries.buildTxRawMessage(CHAIN, hash)))));
        BlockAndResult both = BlockAndResult.parseFrom(
            payload(query.queryBlockAndResultByNum(queries.buildBlockAndResultRawMessage(CHAIN, 1))));
        assertEquals(committed, both.getResult().getTxResults(0));
        assertEquals(CONTRACT, ContractDefinition.parseFrom(
            payload(query.queryContractInfo(queries.buildContractRawMessage(CHAIN, CONTRACT)))).getContractName());
        // A state stream for key user1 of the contract, read by next/key/value until next()
        // returns false.
        StreamChainStateIterator state = query.getStateOfChain(queries.buildGetStateRawMessage(CHAIN, CONTRACT, "user1"));
        assertTrue(state.next());
        assertEquals("user1", state.key());
        assertEquals("blue", state.value().toStringUtf8());
        assertFalse(state.next());

        // With height 2, block 2 does not exist yet; the node replies with an error status instead
        // of failing the future.
        RawMessage missing = query.queryBlockByNum(queries.buildBlockRawMessage(CHAIN, 2)).get(20, SECONDS);
        assertNotEquals(Status.SUCCESS, Response.parseFrom(missing.getPayload()).getStatus());
    }

    @Test
    public void singleApplierGivesLatestBlockNumber() throws Exception {
        // The supplier gives the latest block number, which is height minus one: 0 with only
        // genesis, 1 after one commit.
        Supplier<Long> latest = sdk.getSingleApplier(NODE, CHAIN);
        assertEquals(0L, (long) latest.get());
        commit(sdk, "user1", "blue");
        assertEquals(1L, (long) latest.get());
    }

    @Test
    public void streamApplierFollowsNewBlocks() throws Exception {
        ExecutorService applier = sdk.initStreamApplier(NODE, CHAIN, 10);
        // the applier reads through the chain's shared BlockEventService: closing both holds stops it
        BlockEventService held = node.getEventAction().getBlockEventService(CHAIN);
        try {
            // Before any commit the applier reports genesis, block 0.
            assertEquals(0L, (long) sdk.getStreamApplier().get());
            commit(sdk, "user1", "blue");
            // The applier updates in the background, so the test polls; the 60-second Timeout
            // bounds the loop.
            while (sdk.getStreamApplier().get() < 1) {
                Thread.sleep(10);
            }
        } finally {
            held.close();
            held.close();
            // Interrupts the applier's executor after both holds are released, so no thread
            // outlives the test.
            applier.shutdownNow();
        }
    }
}
