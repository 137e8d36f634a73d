/*
 * Runs a contract call as a committed transaction and prints its final status. Each listed node
 * first endorses the invocation through a direct invoke. The replies are then combined into one
 * transaction message, and the first node is registered as a listener for that transaction's hash.
 * After that, the consenter receives the transaction. getEventFuture hands the event iterator to
 * listen, which runs on the single-thread executor and yields the status of the TxResult whose
 * hash matches. The listener is registered before submission so the event stream is already open
 * when the result is reported.
 */
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.TxEvent;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Send {
    private static final int FUTURE_TIMEOUT = 20;
    /**
     * Seconds to wait for the transaction event once the consenter has accepted the transaction.
     */
    private static final int LISTEN_TIMEOUT = 200;
    /**
     * Comma-separated endorsing node names; the first of them also listens for the transaction
     * event.
     */
    private static final String nodeNames = "node1_org1";
    /**
     * Node that receives the assembled transaction for consensus; it need not be among the
     * endorsers.
     */
    private static final String consenter = "node1_org1";
    private static final String config = "client-config.yaml";
    private static final String chainId = "chain";
    private static final String contract = "contract";
    private static final String function = "function";
    private static final String contractArgs = "args";


    public static void main(String[] args) {

        String[] nodes = nodeNames.split(",");
        // An input made only of commas, such as ",", splits to an empty array; an empty string
        // instead gives one empty name, so it passes this check.
        if (nodes.length == 0) {
            System.out.println("Please input at least one node");
            return;
        }

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        try {
            SdkClient sdkClient = new SdkClient(config);
            ContractRawMessage contractRawMessage = sdkClient.getContractRawMessage();
            ContractOuterClass.Invocation invocation = contractRawMessage.buildInvocation(chainId, contract, function,
                    contractArgs.split(";"));

            // 背书
            Message.RawMessage[] responses = new Message.RawMessage[nodes.length];
            // Endorsements are requested one node at a time, each waiting up to FUTURE_TIMEOUT
            // seconds, and the responses keep node order.
            for (int i = 0; i < nodes.length; i++) {
                WienerChainNode node = sdkClient.getWienerChainNode(nodes[i]);
                Message.RawMessage invokeMsg = contractRawMessage
                        .getRawMessageBuilder(invocation.toByteString())
                        .setType(Message.RawMessage.Type.DIRECT)
                        .build();

                responses[i] = node.getContractAction().invoke(invokeMsg).get(FUTURE_TIMEOUT, TimeUnit.SECONDS);
            }

            // 构建提交交易信息
            Builder.TxRawMsg txMsg = contractRawMessage.buildTransactionMessage(responses);
            // txMsg.hash is what listen compares against each TxResult to pick out this
            // transaction.
            Future<String> txEvent = getEventFuture(chainId, txMsg.hash, sdkClient.getWienerChainNode(nodes[0]), executorService);
            // 共识交易
            WienerChainNode node = sdkClient.getWienerChainNode(consenter);
            // A success status here only means the consenter accepted the transaction; the outcome
            // comes from the event.
            Message.RawMessage response = node.getContractAction().transaction(txMsg.msg).get(FUTURE_TIMEOUT, TimeUnit.SECONDS);
            ByteString payload = response.getPayload();
            Message.Response txResponse = Message.Response.parseFrom(payload);
            if (txResponse.getStatus() == Message.Status.SUCCESS) {
                // Waits up to LISTEN_TIMEOUT seconds and prints an empty line if the stream ended
                // without a matching hash.
                String result = txEvent.get(LISTEN_TIMEOUT, TimeUnit.SECONDS);
                System.out.println(result);
            } else {
                System.out.println(txResponse.getStatus() + ": " + txResponse.getStatusInfo());
            }
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException | IOException | CertificateException e) {
            e.printStackTrace();
        } finally {
            // Interrupts the listener task if it is still waiting.
            executorService.shutdownNow();
        }
    }

    /**
     * Checked errors during registration are wrapped in a RuntimeException, which main's catch
     * does not list.
     */
    private static Future<String> getEventFuture(String chainId, byte[] txHash, WienerChainNode listener, ExecutorService executorService) {
        try {
            TxEvent txEvent = listener.getAyncEventAction().registerTxEvent(chainId);
            txEvent.registerTx(txHash);
            return listen(txEvent.listen(), executorService, txHash);
        } catch (InterruptedException | IOException | SdkException | CertificateException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop ends on interruption, on an exhausted iterator or at the first matching result.
     */
    public static Future<String> listen(Iterator<Message.RawMessage> it, ExecutorService executorService, byte[] txId) {
        return executorService.submit(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                if (!it.hasNext())
                    break;

                Message.RawMessage msg = it.next();
                try {
                    // A payload that fails to parse is printed and skipped, and waiting continues
                    // with the next message.
                    TransactionOuterClass.TxResult result = TransactionOuterClass.TxResult.parseFrom(msg.getPayload());
                    // 判断是否是指定的交易
                    if (!Arrays.equals(result.getTxHash().toByteArray(), txId))
                        continue;
                    // Returns the name of the status enum constant.
                    return result.getStatus().toString();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            // Reached only when no message matched before the stream ended or the thread was
            // interrupted.
            return "";
        });
    }
}
