/*
 * Sends a read-only call to one contract function on one node and prints what the contract
 * returned. An SDK client is built from a YAML config, and the chain, contract, function and
 * semicolon-separated arguments are packed into an invocation. That invocation is sent as a DIRECT
 * raw message, and the reply is awaited up to FUTURE_TIMEOUT seconds. The reply is then unwrapped
 * layer by layer to reach the contract's output, which is printed as UTF-8 text; a failed status
 * is printed instead.
 */
import com.google.common.base.Charsets;
import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Query {
    /**
     * Seconds to wait on the invoke future; when they run out, a TimeoutException goes to the
     * catch below.
     */
    private static final int FUTURE_TIMEOUT = 20;
    private static final int LISTEN_TIMEOUT = 200;
    private static final String nodeName = "node1_org1";
    private static final String config = "client-config.yaml";
    private static final String chainId = "chain";
    private static final String contract = "contract";
    private static final String function = "function";
    private static final String contractArgs = "args";

    public static void main(String[] args) {

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        try {
            SdkClient sdkClient = new SdkClient(config);
            ContractRawMessage contractRawMessage = sdkClient.getContractRawMessage();
            // The argument string is split on ';', so "a;b" becomes two contract arguments and
            // "args" becomes one.
            ContractOuterClass.Invocation invocation = contractRawMessage.buildInvocation(chainId, contract, function,
                    contractArgs.split(";"));

            // 获取通信ChainNode
            WienerChainNode node = sdkClient.getWienerChainNode(nodeName);

            // Only this single invoke is made; no transaction is built or submitted, and the
            // result is read straight from the node's reply.
            Message.RawMessage queryMsg = contractRawMessage
                    .getRawMessageBuilder(invocation.toByteString())
                    .setType(Message.RawMessage.Type.DIRECT)
                    .build();

            Message.RawMessage contractQueryRspMsg = node.getContractAction().invoke(queryMsg).get(FUTURE_TIMEOUT, TimeUnit.SECONDS);
            // The reply payload is a serialized Response, and its status decides whether the
            // nested payload is parsed at all.
            Message.Response response = Message.Response.parseFrom(contractQueryRspMsg.getPayload());
            if (response.getStatus() == Message.Status.SUCCESS) {
                // The output sits three layers deep: the Transaction payload holds a TxPayload,
                // whose data holds CommonTxData, whose response payload is the contract output.
                TransactionOuterClass.Transaction txMsg = TransactionOuterClass.Transaction.parseFrom(response.getPayload());
                TransactionOuterClass.TxPayload txPayload = TransactionOuterClass.TxPayload.parseFrom(txMsg.getPayload());
                TransactionOuterClass.CommonTxData txData = TransactionOuterClass.CommonTxData.parseFrom(txPayload.getData());

                String resultStr = txData.getResponse().getPayload().toString(Charsets.UTF_8);
                System.out.println(resultStr);
            } else {
                System.out.println(response.getStatus() + ": " + response.getStatusInfo());
            }
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException | IOException | CertificateException e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success path and the failure path.
            executorService.shutdownNow();
        }
    }
}
