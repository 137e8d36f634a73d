/*
 * Submits a contract transaction in two stages. The invocation is first sent to each endorsing
 * node named in a comma-separated constant, and their replies are combined into one transaction
 * message with a hash. Before that transaction is sent to the consenter node, a transaction-event
 * listener for the hash is registered on the first endorsing node. If the consenter accepts the
 * transaction, the code waits for the commit result. Both outcomes print a status line and a JSON
 * summary built by buildPrintInfo.
 */
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.SdkClient;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.Builder.TxRawMsg;
import com.huawei.wienerchain.message.action.TxEvent;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Send {
    private static final int FUTURE_TIMEOUT = 20;
    private static final int LISTEN_TIMEOUT = 200;
    private static final String nodeNames = "node-0.organization"; //要发送交易的背书节点
    /**
     * The node that receives the assembled transaction, as opposed to the endorsing nodes, which
     * only run the invocation.
     */
    private static final String consenter = "node-0.organization";
    private static final String config = "D:\\SendDemo\\SendDemo\\conf\\default-organization-sdk.yaml";
    private static final String chainId = "default";
    private static final String contract = "haoccc";
    private static final String function = "initMarble";
    /**
     * Split on ";" into two arguments, "user5" and "values", for the initMarble function.
     */
    private static final String contractArgs = "user5;values";

	public static void main(String[] args) {
		String[] nodes;
        // split drops trailing empty strings, so "a,b" gives two nodes, and a value made only of
        // commas, such as ",", gives an empty array.
        nodes = nodeNames.split(",");

        // This guard also protects the later use of nodes[0] for the event listener.
        if (nodes.length == 0) {
            System.out.println("Please input at least one node");
            return;
        }

        ExecutorService executorService = Executors.newSingleThreadExecutor();
    	try {
    	    // 1. 将配置文件所在路径传入SDK客户端
            SdkClient sdk = new SdkClient(config);

            // 2. 获取RawMessage消息构造器
            ContractRawMessage msgBuilder = sdk.getContractRawMessage();

            // 3. 构建交易消息体ContractOuterClass.invocation
            Invocation invocation = msgBuilder.buildInvocation(chainId,
                contract, function, contractArgs.split(";"));

            // 4. 发送给多个背书节点，获取合约结果
            RawMessage[] responses = new RawMessage[nodes.length];
            // Endorsing nodes are called one after another, and each reply is stored at the same
            // index as its node name.
            for (int i = 0; i < nodes.length; i++) {

                WienerChainNode node = sdk.getWienerChainNode(nodes[i]);
                RawMessage msg = msgBuilder.getRawMessageBuilder(
                    invocation.toByteString()).setType(RawMessage.Type.DIRECT).build();
                        
                Future<RawMessage> future = node.getContractAction().invoke(msg);
                // Each endorsement waits up to 20 seconds; one timeout aborts the whole run before
                // any transaction is built.
                responses[i] = future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS);

            }
            
            // 5. 构造交易消息并获取交易消息hash
            TxRawMsg txMsg = msgBuilder.buildTxRawMsg(responses);

            // 6. 注册监听交易事件，获取Future结果
            TxEvent txEvent = sdk.getWienerChainNode(nodes[0]).getAyncEventAction().registerTxEvent(chainId);
            // The listener is keyed by the hash of the assembled transaction and is in place
            // before that transaction is sent to the consenter.
            Future<TxResult> txResultFuture = txEvent.registerTx(txMsg.hash);
            // 7. 将构造的交易消息发送给排序节点
            WienerChainNode node = sdk.getWienerChainNode(consenter);
            Future<RawMessage> txResp = node.getContractAction().transaction(txMsg.msg);
            // This reply only reports whether the consenter accepted the transaction, not whether
            // it was committed.
            RawMessage response = txResp.get(FUTURE_TIMEOUT, TimeUnit.SECONDS);
            ByteString payload = response.getPayload();

            // 8. 判断发送交易结果，若成功, 阻塞等待获取交易事件
            Response resp = Response.parseFrom(payload);
            if (resp.getStatus() == Status.SUCCESS) {
                // Waits up to LISTEN_TIMEOUT (200) seconds for the commit event; if it does not
                // arrive, TimeoutException goes to the catch block.
                TxResult txResult = txResultFuture.get(LISTEN_TIMEOUT, TimeUnit.SECONDS);
                String status = txResult.getStatus().toString();
                // The first line prints the send status; the JSON line prints the commit result
                // held in status.
                System.out.println(resp.getStatus() + ": " + resp.getStatusInfo() + resp.hashCode());
                System.out.println(buildPrintInfo(consenter, status, resp.getStatusInfo()));
            } else {
                System.out.println(resp.getStatus() + ": " + resp.getStatusInfo() + resp.hashCode());
                // With no commit event to wait for, the JSON status field carries the send status
                // itself.
                System.out.println(buildPrintInfo(consenter, resp.getStatus().toString(), resp.getStatusInfo()));
            }
    	        
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException
                | IOException e) {
            // Any failure in endorsement, sending or waiting ends the run with a stack trace.
            e.printStackTrace();
        } finally {
            executorService.shutdownNow();
        }
	}
	
    /**
     * Returns a one-line JSON object with keys in insertion order, for example ("n", "s", "i")
     * gives {"node":"n","status":"s","info":"i"}.
     */
    public static String buildPrintInfo(String node, String status, String info) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("node", node);
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("info", info);

        return jsonObject.toString();
    }
}
