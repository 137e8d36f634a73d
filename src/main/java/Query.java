/*
 * Queries a contract without submitting a transaction. It loads the SDK client from a
 * configuration file, builds an invocation of one contract function with semicolon-separated
 * arguments, sends it to a single node as a direct message, and waits for the reply. A successful
 * reply is unwrapped down to the contract's own payload and printed as UTF-8 text; otherwise the
 * status and its info are printed.
 */
import com.google.common.base.Charsets;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Query {
    private static final int FUTURE_TIMEOUT = 20;
    private static final int LISTEN_TIMEOUT = 200;
    private static final String nodeName = "node-0.organization";
    private static final String config = "D:\\SendDemo\\SendDemo\\conf\\default-organization-sdk.yaml";
    private static final String chainId = "default";
    private static final String contract = "haoccc";
    private static final String function = "getMarble";
    private static final String contractArgs = "user1";
	
	public static void main(String[] args) {
		ExecutorService executorService = Executors.newSingleThreadExecutor();
        try {
        	SdkClient sdk = new SdkClient(config);
            ContractRawMessage msgBuilder = sdk.getContractRawMessage();
            // split(";") turns "user1" into a one-element array, while a value such as "a;b" would
            // pass two arguments to the function.
            Invocation invocation = msgBuilder.buildInvocation(chainId,
            		contract, function, contractArgs.split(";"));
            WienerChainNode node = sdk.getWienerChainNode(nodeName);
     
             // The serialized invocation becomes the payload of a DIRECT raw message, built by the
             // same builder that produced the invocation.
             RawMessage msg = msgBuilder.getRawMessageBuilder(
                invocation.toByteString()).setType(RawMessage.Type.DIRECT).build();
        	
            Future<RawMessage> future = node.getContractAction().invoke(msg);
            // Blocks for up to FUTURE_TIMEOUT (20) seconds; if no reply arrives, TimeoutException
            // goes to the catch block and no result is printed.
            RawMessage response = future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS);
            // The raw reply's payload is itself a serialized Response, which holds the status and,
            // on success, a serialized Transaction.
            Response resp = Response.parseFrom(response.getPayload());
            if (resp.getStatus() == Status.SUCCESS) {
                // Unwrap transaction -> payload -> common tx data to reach the contract response
                Transaction tx = Transaction.parseFrom(resp.getPayload());
                TxPayload txPayload = TxPayload.parseFrom(tx.getPayload());
                CommonTxData txData = CommonTxData.parseFrom(txPayload.getData());
                // These are the contract's result bytes; the next line decodes them as UTF-8 text.
                ByteString payload = txData.getResponse().getPayload();
                System.out.println(payload.toString(Charsets.UTF_8));

            } else {
            	// On failure nothing is unwrapped, so only the status and its info are shown.
            	System.out.println(resp.getStatus() + ": " + resp.getStatusInfo());
            }   
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException
                | IOException e) {
            // Any SDK, I/O, parse, interruption or timeout failure ends the run with a stack
            // trace.
            e.printStackTrace();
        } finally {
            executorService.shutdownNow();
        }
	}
}
