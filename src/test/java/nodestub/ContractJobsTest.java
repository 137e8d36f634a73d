/*
 * Drives contract calls through the SDK against a fresh local node for each test, with a client,
 * the NODE handle and a contract message builder set up before each test. Writes go through the
 * rule's commit and submit helpers, which endorse, send and wait for the commit event's TxResult;
 * the tests then read the value back by invoking or querying getMarble. The async test does the
 * same steps by hand, turning StreamObserver callbacks into futures. The refusal checks parse the
 * Response inside an invoke or transaction reply and match its status and status info text.
 */
package nodestub;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static nodestub.NodeStandInRule.CHAIN;
import static nodestub.NodeStandInRule.CONTRACT;
import static nodestub.NodeStandInRule.NODE;
import static nodestub.NodeStandInRule.commit;
import static nodestub.NodeStandInRule.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.message.Builder.TxRawMsg;
import com.huawei.wienerchain.message.action.AsyncContractAction;
import com.huawei.wienerchain.message.action.StreamQueryIterator;
import com.huawei.wienerchain.message.action.TxEvent;
import com.huawei.wienerchain.message.action.event.TxEventService.SourceType;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.Ledger.KVWrite;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;

import io.grpc.stub.StreamObserver;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Contract invoke, query, streaming query and transaction submit, from the SDK's own calls to the
 * node stand-in, and the node's refusal of bad requests.
 */
public class ContractJobsTest {
    /**
     * A new rule per test instance, so each test gets its own node and temporary folder holding
     * only block 0; keys written in one test are never seen by another.
     */
    @Rule
    public final NodeStandInRule stand = new NodeStandInRule();

    /**
     * Caps a whole test at 60 seconds, above the 20-second waits, so a stuck stream or polling
     * loop fails the test instead of hanging the run.
     */
    @Rule
    public final Timeout timeout = Timeout.seconds(60);

    private SdkClient sdk;

    private WienerChainNode node;

    private ContractRawMessage builder;

    @Before
    public void setUp() throws Exception {
        // The rule's before() has already started the node and written sdk.yaml, since rules run
        // before @Before methods.
        sdk = new SdkClient(stand.configPath());
        node = sdk.getWienerChainNode(NODE);
        builder = sdk.getContractRawMessage();
    }

    /**
     * Builds a getMarble invoke for one key; it serves as a read and, in the refusal checks, as a
     * request to tamper with.
     */
    private RawMessage read(String key) throws Exception {
        return builder.buildInvokeRawMsg(CHAIN, CONTRACT, "getMarble", new String[] {key});
    }

    @Test
    public void submittedWriteIsReadByInvokeAndQuery() throws Exception {
        // VALID means the put(user1, blue) transaction committed and its write reached the
        // contract state.
        assertEquals(TxStatus.VALID, commit(sdk, "user1", "blue").getStatus());
        // invoke runs getMarble without committing anything; getResult extracts the contract's
        // returned bytes from the reply.
        byte[] invoked = ContractRawMessage.getResult(node.getContractAction().invoke(read("user1")).get(20, SECONDS));
        assertEquals("blue", new String(invoked, UTF_8));
        // A query reply has its own layout, so it is read with parseQueryResult rather than
        // getResult.
        RawMessage queried = node.getContractAction().query(read("user1")).get(20, SECONDS);
        assertEquals("blue", ContractRawMessage.parseQueryResult(queried).toStringUtf8());
    }

    /**
     * Adapts a callback to a future: the first onNext completes it and later values are ignored,
     * because a CompletableFuture completes only once. onCompleted does nothing, so a stream
     * ending without a value leaves the future pending until the 20-second get times out.
     */
    private static StreamObserver<RawMessage> into(CompletableFuture<RawMessage> reply) {
        return new StreamObserver<RawMessage>() {
            @Override
            public void onNext(RawMessage value) {
                reply.complete(value);
            }

            @Override
            public void onError(Throwable t) {
                reply.completeExceptionally(t);
            }

            @Override
            public void onCompleted() {
            }
        };
    }

    @Test
    public void asyncContractActionEndorsesAndSubmits() throws Exception {
        AsyncContractAction async = node.getAsyncContractAction();
        CompletableFuture<RawMessage> endorsed = new CompletableFuture<>();
        // Endorses initMarble(user5, values); the endorsement reply arrives through the observer
        // into endorsed.
        async.invoke(builder.buildInvokeRawMsg(CHAIN, CONTRACT, "initMarble", new String[] {"user5", "values"}),
            into(endorsed));
        // tx.hash is the key the commit event is matched by, and tx.msg is what gets sent.
        TxRawMsg tx = builder.buildTxRawMsg(new RawMessage[] {endorsed.get(20, SECONDS)});
        TxEvent event = node.getAyncEventAction().registerTxEvent(CHAIN);
        // The hash is registered before the transaction is sent, in the same order the rule's
        // submit helper uses.
        Future<TxResult> committed = event.registerTx(tx.hash);
        CompletableFuture<RawMessage> sent = new CompletableFuture<>();
        async.transaction(tx.msg, into(sent));
        // SUCCESS here only means the node accepted the transaction for ordering; validity comes
        // from the commit event on the next line.
        assertEquals(Status.SUCCESS, Response.parseFrom(sent.get(20, SECONDS).getPayload()).getStatus());
        assertEquals(TxStatus.VALID, committed.get(20, SECONDS).getStatus());
        // Closed before the read-back, which needs only committed state and no events.
        event.close();
        byte[] value = ContractRawMessage.getResult(node.getContractAction().invoke(read("user5")).get(20, SECONDS));
        assertEquals("values", new String(value, UTF_8));
    }

    @Test
    public void queryStreamYieldsValuesOfKeyRange() throws Exception {
        // Each commit becomes its own block, so after these three calls user1..user3 hold a, b and
        // c.
        commit(sdk, "user1", "a");
        commit(sdk, "user2", "b");
        commit(sdk, "user3", "c");
        // getRange treats its end as exclusive, so user1..user3 yields a and b but not c.
        StreamQueryIterator items = node.getContractAction()
            .queryStream(builder.buildInvokeRawMsg(CHAIN, CONTRACT, "getRange", new String[] {"user1", "user3"}));
        assertEquals("a", items.next().get().toStringUtf8());
        assertEquals("b", items.next().get().toStringUtf8());
        // After the last item, next() gives an empty Optional, and error() reports the end of the
        // stream as this text rather than null.
        assertFalse(items.next().isPresent());
        assertEquals("ERROR : EOF", items.error());
    }

    @Test
    public void txWritingContractNotStartedCommitsInvalid() throws Exception {
        // The write set targets nocontract, which has not been started on this node.
        StateUpdates write = StateUpdates.newBuilder().setContractName("nocontract")
            .addUpdates(KVWrite.newBuilder().setKey("k").setValue(ByteString.copyFromUtf8("v"))).build();
        ByteString data = CommonTxData.newBuilder().addStateUpdates(write).build().toByteString();
        // A signed transaction that carries the raw write set and no endorsement; submit asserts
        // the node accepts it, and the commit then has to mark it INVALID.
        TxRawMsg tx = builder.buildSignedTxRawMsg(CHAIN, 0, Collections.singletonList("/**"), data, true);
        assertEquals(TxStatus.INVALID, submit(sdk, tx, SourceType.BLOCK).getStatus());
    }

    /**
     * Passes the status info as the assertion message, so a mismatch shows the node's actual text.
     */
    private void assertRefused(RawMessage request, String info) throws Exception {
        Response response = Response.parseFrom(node.getContractAction().invoke(request).get(20, SECONDS).getPayload());
        assertNotEquals(Status.SUCCESS, response.getStatus());
        assertTrue(response.getStatusInfo(), response.getStatusInfo().contains(info));
    }

    /**
     * Endorses put(args) and unwraps the Transaction from the Response payload so that its
     * approvals can be edited.
     */
    private Transaction endorse(String... args) throws Exception {
        RawMessage reply = node.getContractAction()
            .invoke(builder.buildInvokeRawMsg(CHAIN, CONTRACT, "put", args)).get(20, SECONDS);
        return Transaction.parseFrom(Response.parseFrom(reply.getPayload()).getPayload());
    }

    @Test
    public void badRequestsGetErrorStatus() throws Exception {
        assertRefused(builder.buildInvokeRawMsg("nochain", CONTRACT, "getMarble", new String[] {"user1"}),
            "chain nochain does not exist");
        assertRefused(builder.buildInvokeRawMsg(CHAIN, "nocontract", "getMarble", new String[] {"user1"}),
            "contract nocontract is not started");
        // An empty argument array; the node's arity error mentions the count it received.
        assertRefused(builder.buildInvokeRawMsg(CHAIN, CONTRACT, "getMarble", new String[0]), "got 0");
        // user9 is never written, and each test starts from an empty state.
        assertRefused(read("user9"), "key user9 does not exist");
        // Keeps user1's signature but swaps in user2's payload, so the signature no longer
        // matches.
        assertRefused(read("user1").toBuilder().setPayload(read("user2").getPayload()).build(), "invalid signature");

        // an approval signed over another payload
        Transaction first = endorse("user1", "x");
        Transaction second = endorse("user2", "y");
        // Puts user2's approval onto user1's transaction; the node must reject it when it is sent,
        // with this exact text.
        Transaction forged = first.toBuilder().setApprovals(0, second.getApprovals(0)).build();
        Response sent = Response.parseFrom(
            node.getContractAction().transaction(builder.getRawMessage(forged.toByteString())).get(20, SECONDS).getPayload());
        assertNotEquals(Status.SUCCESS, sent.getStatus());
        assertEquals("invalid signature of an approval", sent.getStatusInfo());

        // For an unknown chain the event service throws EventException when registering, rather
        // than replying with an error status.
        assertThrows(EventException.class, () -> node.getEventAction().getBlockEventService("nochain").registerBlockEvent());
    }
}
