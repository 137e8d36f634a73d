/*
 * Checks that both block-number suppliers from `SdkClient` put the chain's current height into the
 * header of a built invocation. The single supplier reflects a commit at once, while the stream
 * supplier is polled until it catches up. It also checks that unknown nodes and chains raise
 * `SupplierException`, either when the supplier is created or on first use.
 */
package com.huawei.wienerchain.sender;

import static nodestub.NodeStandInRule.CHAIN;
import static nodestub.NodeStandInRule.CONTRACT;
import static nodestub.NodeStandInRule.NODE;
import static nodestub.NodeStandInRule.commit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.exception.SupplierException;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;

import nodestub.NodeStandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Block number suppliers and senders from SdkClient, against the node stand-in.
 */
public class BlockNumSupplierTest {
    @Rule
    public final NodeStandInRule stand = new NodeStandInRule();

    /**
     * Applies per test and bounds the polling loop below, which would otherwise spin forever if
     * the stream supplier never reached block 1.
     */
    @Rule
    public final Timeout timeout = Timeout.seconds(60);

    private SdkClient sdk;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkClient(stand.configPath());
    }

    /**
     * Builds (but does not send) an invoke of "get" on user1 with the given supplier, decodes the
     * payload as an `Invocation`, and returns the block number the supplier stamped into its
     * header.
     */
    private long latestBlockOfInvoke(BlockNumSupplier supplier) throws Exception {
        return Invocation.parseFrom(sdk.getContractRawMessage()
            .buildInvokeRawMsg(CHAIN, CONTRACT, "get", new String[] {"user1"}, supplier).getPayload())
            .getHeader().getLatestBlock();
    }

    @Test
    public void invokeCarriesLatestBlockNumberOfEachSupplier() throws Exception {
        BlockNumSupplier single = sdk.getSingleBlockNumSupplier(NODE, CHAIN);
        BlockNumSupplier stream = sdk.getStreamBlockNumSupplier(NODE, CHAIN);
        // Before any commit the chain height is 0 for both kinds of supplier.
        assertEquals(0, latestBlockOfInvoke(single));
        assertEquals(0, latestBlockOfInvoke(stream));
        commit(sdk, "user1", "blue");
        // The single supplier shows the new block as soon as `commit` returns.
        assertEquals(1, latestBlockOfInvoke(single));
        // The stream supplier learns of the block asynchronously, so it is polled every 10 ms
        // until it reports 1.
        while (latestBlockOfInvoke(stream) != 1) {
            Thread.sleep(10);
        }
        assertNotNull(sdk.getSender(new Target(CHAIN, NODE)));
        assertNotNull(sdk.getAsyncSender(new Target(CHAIN, NODE), new AsyncSender.AsyncSenderParams(5)));
    }

    @Test
    public void unknownNodeOrChainGivesSupplierException() throws Exception {
        // An unknown node name fails at once for both suppliers.
        assertThrows(SupplierException.class, () -> sdk.getSingleBlockNumSupplier("node-9", CHAIN));
        assertThrows(SupplierException.class, () -> sdk.getStreamBlockNumSupplier("node-9", CHAIN));
        // With a known node but unknown chain, the single supplier is still created and fails only
        // when `latestBlockNum` is called, while the stream supplier fails at creation.
        BlockNumSupplier single = sdk.getSingleBlockNumSupplier(NODE, "nochain");
        assertThrows(SupplierException.class, single::latestBlockNum);
        assertThrows(SupplierException.class, () -> sdk.getStreamBlockNumSupplier(NODE, "nochain"));
    }
}
