/*
 * Tests each event subscription end to end: setUp builds an SdkClient from the rule's config path,
 * picks node NODE and opens a block event service on chain CHAIN. Each test commits transactions
 * with the commit helper and reads the matching events from an iterator or future. Block 0 exists
 * before any commit, and the asserts expect each commit to add one block.
 */
package nodestub;

import static java.util.concurrent.TimeUnit.SECONDS;
import static nodestub.NodeStandInRule.CHAIN;
import static nodestub.NodeStandInRule.NODE;
import static nodestub.NodeStandInRule.commit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.message.action.event.BlockEventService;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.message.action.event.TxEventService.SourceType;
import com.huawei.wienerchain.message.action.event.iterator.BlockAndResultIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockNumIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockResultIterator;
import com.huawei.wienerchain.proto.common.BlockOuterClass.Block;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockAndResult;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockBody;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.BlockResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Block, result, block-and-result, block-number and tx event subscriptions, from the SDK's own
 * calls to the node stand-in.
 */
public class EventJobsTest {
    @Rule
    public final NodeStandInRule stand = new NodeStandInRule();

    /**
     * Caps each test so a subscription that never delivers fails the test instead of hanging it.
     */
    @Rule
    public final Timeout timeout = Timeout.seconds(60);

    private SdkClient sdk;

    private WienerChainNode node;

    private BlockEventService events;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkClient(stand.configPath());
        node = sdk.getWienerChainNode(NODE);
        events = node.getEventAction().getBlockEventService(CHAIN);
    }

    @After
    public void tearDown() {
        // Only the shared block event service is closed here; tx event services are separate
        // instances closed in their own finally blocks.
        events.close();
    }

    @Test
    public void blockEventsReplayFromStartThenFollowCommits() throws Exception {
        // Starting at 0 replays block 0 first, so the next() after the commit must return block 1.
        BlockIterator blocks = events.registerBlockEvent(0);
        assertEquals(0, blocks.next().getHeader().getNumber());
        TxResult committed = commit(sdk, "user1", "blue");
        Block block = blocks.next();
        assertEquals(1, block.getHeader().getNumber());
        // The block body is raw bytes, so it is parsed as a BlockBody to read the first
        // transaction's hash.
        assertEquals(committed.getTxHash(), BlockBody.parseFrom(block.getBody()).getTxList(0).getHash());
    }

    @Test
    public void resultEventsStartAtLatestBlock() throws Exception {
        commit(sdk, "user1", "blue");
        // After one commit the latest block is 1, so a subscription with no start number begins
        // there, not at 0.
        BlockResultIterator results = events.registerBlockResultEvent();
        assertEquals(1, results.next().getBlockNum());
        TxResult committed = commit(sdk, "user2", "red");
        BlockResult result = results.next();
        assertEquals(2, result.getBlockNum());
        assertEquals(committed, result.getTxResults(0));
    }

    @Test
    public void blockAndResultEventsStartAtGivenBlock() throws Exception {
        TxResult first = commit(sdk, "user1", "blue");
        commit(sdk, "user2", "red");
        // The two commits made blocks 1 and 2, so starting at 1 pairs block 1 with the first
        // commit's result, then yields block 2.
        BlockAndResultIterator both = events.registerBlockAndResultEvent(1);
        BlockAndResult next = both.next();
        assertEquals(1, next.getBlock().getHeader().getNumber());
        assertEquals(first, next.getResult().getTxResults(0));
        assertEquals(2, both.next().getBlock().getHeader().getNumber());
    }

    @Test
    public void blockNumberEventsSendCurrentNumberAtOnce() throws Exception {
        BlockNumIterator numbers = events.registerBlockNumEvent();
        // With no commit yet the current number 0 arrives at once; the cast unboxes so the long
        // overload of assertEquals is used.
        assertEquals(0L, (long) numbers.next());
        commit(sdk, "user1", "blue");
        assertEquals(1L, (long) numbers.next());
    }

    @Test
    public void txEventsReportLiveAndPastCommits() throws Exception {
        TxResult live = commit(sdk, "user1", "blue", SourceType.TX);
        assertEquals(TxStatus.VALID, live.getStatus());
        // A service registered after the commit must still deliver the already committed result
        // for its hash within 20 seconds.
        TxEventService past = node.getAyncEventAction().getTxEventService(CHAIN, SourceType.TX);
        try {
            assertEquals(live, past.registerTx(live.getTxHash().toByteArray()).get(20, SECONDS));
        } finally {
            past.close();
        }
    }

    @Test
    public void txEventsStillTimeOutAfterACallbackThrows() throws Exception {
        TxResult committed = commit(sdk, "user1", "blue", SourceType.TX);
        TxEventService txEvents = node.getAyncEventAction().getTxEventService(CHAIN, SourceType.TX, 2);
        // Both callbacks throw, so the registrations that use it exercise the service's handling
        // of failing callbacks.
        TxEventService.EventResult<Object> throwing = new TxEventService.EventResult<Object>() {
            @Override
            public void onSuccess(Object result) {
                throw new IllegalStateException("onSuccess fails");
            }

            @Override
            public void onFailure(Throwable exception) {
                throw new IllegalStateException("onFailure fails");
            }
        };
        try {
            txEvents.registerTx(committed.getTxHash().toByteArray(), throwing);
            // Hashes {1} and {2} match no committed transaction, so their registrations can only
            // end by timing out.
            txEvents.registerTx(new byte[] {1}, throwing);
            Future<TxResult> pending = txEvents.registerTx(new byte[] {2});
            // The timeout must come back as an ExecutionException wrapping TimeoutException within
            // 10 seconds, showing the earlier throwing callbacks did not stop pending
            // registrations from failing.
            ExecutionException e = assertThrows(ExecutionException.class, () -> pending.get(10, SECONDS));
            assertTrue(e.getCause() instanceof TimeoutException);
        } finally {
            txEvents.close();
        }
    }
}
