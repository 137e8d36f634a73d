/*
 * Runs the Send and Query main methods in-process against a NodeStandIn node and checks what they
 * print to standard output. Send must report SUCCESS with node-0.organization marked VALID, and a
 * direct getMarble invoke for user5 must then return "values". Query must answer BAD_REQUEST for
 * user1 until NodeStandInRule.commit writes that key, and must print the value afterwards. The
 * node, the config file it writes, and the SdkClient the test builds from that file are shared by
 * every step, so the node must start first. The node and the file are both released in the finally
 * block.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.message.build.ContractRawMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import nodestub.NodeStandIn;
import nodestub.NodeStandInRule;

import org.junit.Test;

/**
 * The programs Send and Query as a user runs them: against the node stand-in, which writes their
 * client config under the file name the programs read from the working folder.
 */
public class ProgramsTest {
    private static final Path CONFIG = Paths.get("D:\\SendDemo\\SendDemo\\conf\\default-organization-sdk.yaml");

    @Test
    public void sendCommitsAndQueryReadsWhatATransactionWrote() throws Exception {
        NodeStandIn node = NodeStandIn.start(0, NodeStandInRule.NODE, CONFIG, false);
        try {
            String sent = run(() -> Send.main(new String[0]));
            assertTrue(sent, sent.startsWith("SUCCESS: "));
            assertTrue(sent, sent.contains("{\"node\":\"node-0.organization\",\"status\":\"VALID\",\"info\":\"\"}"));
            SdkClient sdk = new SdkClient(CONFIG.toString());
            ContractRawMessage builder = sdk.getContractRawMessage();
            assertEquals("values", new String(ContractRawMessage.getResult(sdk.getWienerChainNode(NodeStandInRule.NODE)
                .getContractAction().invoke(builder.buildInvokeRawMsg(NodeStandInRule.CHAIN, NodeStandInRule.CONTRACT,
                    "getMarble", new String[] {"user5"})).get(20, TimeUnit.SECONDS)), StandardCharsets.UTF_8));

            assertEquals("BAD_REQUEST: key user1 does not exist in contract haoccc",
                run(() -> Query.main(new String[0])).trim());
            // The same Query run now prints the committed value, so the earlier BAD_REQUEST came
            // from the missing key and not from a broken setup.
            NodeStandInRule.commit(sdk, "user1", "red marble");
            assertEquals("red marble", run(() -> Query.main(new String[0])).trim());
        } finally {
            node.close();
            Files.deleteIfExists(CONFIG);
        }
    }

    /**
     * Captures everything the program prints, using an auto-flushing stream. System.out is
     * restored in finally so that a program that throws does not leave later output going into the
     * buffer. The bytes are decoded with the platform default charset.
     */
    private static String run(Runnable program) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            program.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
