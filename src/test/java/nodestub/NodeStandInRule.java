package nodestub;

import static org.junit.Assert.assertEquals;

import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.message.Builder.TxRawMsg;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.message.action.event.TxEventService.SourceType;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Test fixture: the node stand-in on a free 127.0.0.1 port, its client config and keys in a
 * temporary folder; {@link #configPath()} is what {@code new SdkClient(path)} reads. Use as a
 * {@code @Rule} (a fresh node, block 0 only, per test) or {@code @ClassRule}.
 */
public class NodeStandInRule extends ExternalResource {
    /**
     * The name given to NodeStandIn.start and looked up with getWienerChainNode; the two must stay
     * equal or every lookup of the node fails.
     */
    public static final String NODE = "node-0.organization";

    public static final String CHAIN = "default";

    public static final String CONTRACT = "haoccc";

    private final TemporaryFolder folder = new TemporaryFolder();

    private final boolean tls;

    private NodeStandIn node;

    public NodeStandInRule() {
        this(false);
    }

    /**
     * @param tls serve TLS, and write client.tls with the TLS key, certificate and root
     */
    public NodeStandInRule(boolean tls) {
        this.tls = tls;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        // The config goes to sdk.yaml in the temporary folder, and configPath() must resolve the
        // same file name.
        node = NodeStandIn.start(0, NODE, folder.getRoot().toPath().resolve("sdk.yaml"), tls);
    }

    @Override
    protected void after() {
        // after() cannot throw a checked exception, so an interrupt while closing only restores
        // the thread's flag.
        try {
            node.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // In finally, so the folder is deleted even when closing the node fails.
            folder.delete();
        }
    }

    public String configPath() {
        return folder.getRoot().toPath().resolve("sdk.yaml").toString();
    }

    public NodeStandIn node() {
        return node;
    }

    /**
     * Commits key = value into contract "haoccc" of chain "default" as the Send program does:
     * endorse by invoke, build the transaction, register its hash for the commit event, send it,
     * and wait for its TxResult.
     */
    public static TxResult commit(SdkClient sdk, String key, String value) throws Exception {
        return commit(sdk, key, value, SourceType.BLOCK);
    }

    /**
     * As {@link #commit(SdkClient, String, String)}, the commit event taken from the given source.
     */
    public static TxResult commit(SdkClient sdk, String key, String value, SourceType source) throws Exception {
        ContractRawMessage builder = sdk.getContractRawMessage();
        RawMessage endorsed = sdk.getWienerChainNode(NODE).getContractAction()
            .invoke(builder.buildInvokeRawMsg(CHAIN, CONTRACT, "put", new String[] {key, value}))
            .get(20, TimeUnit.SECONDS);
        // The one endorsed invoke reply is the only endorsement in the transaction.
        return submit(sdk, builder.buildTxRawMsg(new RawMessage[] {endorsed}), source);
    }

    /**
     * Registers the hash of tx for its commit event, sends tx, checks that it is accepted, and
     * waits for its TxResult.
     */
    public static TxResult submit(SdkClient sdk, TxRawMsg tx, SourceType source) throws Exception {
        WienerChainNode node = sdk.getWienerChainNode(NODE);
        TxEventService events = node.getAyncEventAction().getTxEventService(CHAIN, source);
        try {
            // Registered before the transaction is sent, so its commit event cannot arrive before
            // the hash is watched.
            Future<TxResult> result = events.registerTx(tx.hash);
            Response sent = Response.parseFrom(node.getContractAction().transaction(tx.msg)
                .get(20, TimeUnit.SECONDS).getPayload());
            // The status info is the failure message, so a refused send shows the node's reason.
            assertEquals(sent.getStatusInfo(), Status.SUCCESS, sent.getStatus());
            return result.get(20, TimeUnit.SECONDS);
        } finally {
            // Closed in finally, so the event service is released even when the send, the check or
            // the wait fails.
            events.close();
        }
    }
}
