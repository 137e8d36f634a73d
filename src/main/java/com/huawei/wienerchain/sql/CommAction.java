/*
 * Bridges this SQL layer to the chain nodes. It creates, joins and quits the chain that backs a
 * database, imports the SQL contract, and runs contract calls. Each call builds a RawMessage with
 * one of the four builders, passes it to an action on a WienerChainNode, and waits up to 60
 * seconds for the reply. It then parses a Response and requires Status.SUCCESS; a failure becomes
 * an SdkException carrying a JSON note from buildPrintInfo. Writes (vote, send) end in sendTx.
 * sendTx starts listening for block results before it submits the transaction, then waits until
 * the transaction's hash shows up with status VALID.
 */
package com.huawei.wienerchain.sql;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.Builder.TxRawMsg;
import com.huawei.wienerchain.message.build.ChainRawMessage;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.message.build.LifecycleRawMessage;
import com.huawei.wienerchain.message.build.QueryRawMessage;
import com.huawei.wienerchain.proto.common.BlockOuterClass.Block;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.NetConf.Entrypoint;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.BlockResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.ChainInfo;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt.QueryInfoResponse;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class CommAction {
    private final ContractRawMessage contractRawMessage;
    private final ChainRawMessage chainRawMessage;
    private final LifecycleRawMessage lifecycleRawMessage;
    private final QueryRawMessage queryRawMessage;
    /**
     * Maps (first node name, database name) to the supplier of sequence numbers that send passes
     * into each invoke request.
     */
    private final BiFunction<String, String, Supplier<Long>> generator;

    /**
     * Compared with the status string that listen returns for the matching transaction.
     */
    private static final String VALID = "VALID";
    /**
     * Both limits are in seconds, and each wait gets its own limit, so one sendTx can block for
     * about 60 s on the reply plus 60 s on the block event.
     */
    private static final int LISTEN_TIMEOUT = 60;
    private static final int FUTURE_TIMEOUT = 60;

    public CommAction(ContractRawMessage contractRawMessage, ChainRawMessage chainRawMessage,
                      LifecycleRawMessage lifecycleRawMessage,  QueryRawMessage queryRawMessage,
                      BiFunction<String, String, Supplier<Long>> generator) {

        this.contractRawMessage = contractRawMessage;
        this.chainRawMessage = chainRawMessage;
        this.lifecycleRawMessage = lifecycleRawMessage;
        this.queryRawMessage = queryRawMessage;
        this.generator = generator;
    }

    /**
     * The genesis block comes from the local chain config file. No ConfigInfo is passed (null),
     * and the builder's default entrypoint is used; every node in the list then joins that chain.
     */
    public void createChain(String dbName, List<WienerChainNode> nodes, String chainConfigPath)
        throws SdkException, IOException {
        // build genesis block
        Block genesisBlock = chainRawMessage.buildGenesisBlock(dbName, chainConfigPath);
        // join the genesis block chain
        joinChain(dbName, nodes, genesisBlock, null, ChainRawMessage.getDefaultInitialEntrypoint());
    }

    /**
     * Reads block 0 and the chain config from a node already on the chain. The new nodes then join
     * with the same genesis block and config, so they share the existing chain. A null entrypoint
     * is rejected only after both remote queries have run.
     */
    public void joinChain(String dbName, WienerChainNode existedNode, List<WienerChainNode> newNodes, Entrypoint entrypoint)
        throws SdkException {
        ChainInfo chainInfo = null;
        Block genesisBlock;
        try {
            // get genesis block
            RawMessage rawMessage = queryRawMessage.buildBlockRawMessage(dbName, 0);
            ListenableFuture<RawMessage> future = existedNode.getQueryAction().queryBlockByNum(rawMessage);
            Response response = Response.parseFrom(future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
            Status status = response.getStatus();
            if (status != Status.SUCCESS) {
                throw new SdkException(buildPrintInfo(existedNode.getName(), status.toString(),
                    response.getStatusInfo()));
            }
            genesisBlock = Block.parseFrom(response.getPayload());

            // get chain config

            rawMessage = chainRawMessage.buildQueryChainRawMessage(dbName);
            ListenableFuture<RawMessage> chainActionResponse = existedNode.getChainAction().queryChain(rawMessage);
            response = Response.parseFrom(chainActionResponse.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
            status = response.getStatus();
            if (status != Status.SUCCESS) {
                // This non-success status is raised as an InterruptedException, so the catch below
                // wraps it into an SdkException like the other failures.
                throw new InterruptedException("query chain config info fail" + status.toString());
            }
            chainInfo = QueryInfoResponse.parseFrom(response.getPayload()).getChainInfo();
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SdkException(e);
        }
        if (entrypoint == null) {
            throw new SDKRuntimeException("entrypoint should not be empty for join chain action");
        }
        joinChain(dbName, newNodes, genesisBlock, chainInfo.getConfig(), entrypoint);
    }

    /**
     * Joins nodes one at a time. The first node that does not reply SUCCESS stops the loop, and
     * the nodes before it are asked to quit again.
     */
    private void joinChain(String dbName, List<WienerChainNode> nodes, Block genesisBlock,
                           ChainConfigOuterClass.ConfigInfo configInfo, Entrypoint entrypoint) throws SdkException {
        try {
            // idx counts the nodes that already joined. With nodes A, B, C and C failing at idx 2,
            // subList(0, 2) makes A and B quit, and C is left alone. If that quit itself throws,
            // its SdkException is the one wrapped and rethrown.
            int idx = 0;
            for (WienerChainNode node : nodes) {
                RawMessage rawMessage = chainRawMessage.buildJoinChainRawMessage(genesisBlock.toByteString(),
                    configInfo, entrypoint);
                ListenableFuture<RawMessage> future = node.getChainAction().joinChain(rawMessage);
                Response response = Response.parseFrom(future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
                Status status = response.getStatus();
                if (status != Status.SUCCESS) {
                    quitChain(dbName, nodes.subList(0, idx));
                    throw new SdkException(buildPrintInfo(
                            node.getName(), status.toString(),
                            response.getStatusInfo()));
                }
                idx++;
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SdkException(e);
        }
    }

    public void quitChain(String dbName, List<WienerChainNode> nodes) throws SdkException {
        try {
            // One quit message is built and sent to every node. The loop stops at the first
            // failure, so nodes before it have already left and nodes after it were not asked.
            RawMessage rawMessage = chainRawMessage.buildQuitChainRawMessage(dbName);
            for (WienerChainNode node : nodes) {
                ListenableFuture<RawMessage> future = node.getChainAction().quitChain(rawMessage);
                Response response = Response.parseFrom(future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
                Status status = response.getStatus();
                if (status != Status.SUCCESS) {
                    throw new SdkException(buildPrintInfo(
                        node.getName(), status.toString(),
                        response.getStatusInfo()));
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SdkException(e);
        }
    }

    /**
     * Imports the same contract package (name, version, path, sandbox, language from Constant) on
     * each node in turn. The first failure stops the loop, and nodes that already imported keep
     * the contract.
     */
    public void importContract(String dbName, List<WienerChainNode> nodes) throws SdkException {
        try {
            // lifecycle import sql contract.
            RawMessage rawMessage = lifecycleRawMessage.buildImportRawMessage(
                    LifecycleRawMessage.getContract(dbName, Constant.CONTRACT_NAME, Constant.CONTRACT_VERSION),
                    Constant.DB_CONTRACT_PATH, Constant.CONTRACT_SANBOX, Constant.CONTRACT_DEFAULT_LANG);

            for (WienerChainNode node : nodes) {
                ListenableFuture<RawMessage> importResponse = node.getContractAction().contractImport(rawMessage);
                Response response = Response.parseFrom(importResponse.get(FUTURE_TIMEOUT, TimeUnit.SECONDS)
                        .getPayload());
                Status status = response.getStatus();
                if (status != Status.SUCCESS) {
                    throw new SdkException(buildPrintInfo(node.getName(), status.toString(),
                            response.getStatusInfo()));
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SdkException(e);
        }
    }

    /**
     * Builds a vote transaction for the SQL contract with its description and policy, then submits
     * it through sendTx on the given node. Builder errors are wrapped as SdkException.
     */
    public void vote(String dbName, WienerChainNode node, String enablePrivacy) throws SdkException {
        TxRawMsg raw;
        try {
            raw = lifecycleRawMessage.buildSQLVoteRawMessage(
                    LifecycleRawMessage.getContract(dbName, Constant.CONTRACT_NAME, Constant.CONTRACT_VERSION),
                    Constant.CONTRACT_DESCRIPTION, Constant.CONTRACT_POLICY, enablePrivacy, false);
        } catch (CryptoException | InvalidParameterException e) {
            throw new SdkException(e);
        }

        sendTx(dbName, node, raw);
    }

    /**
     * The same invoke request goes to every node, and responses are kept in node order. The
     * combined transaction is sent only to consenterNode.
     */
    public void send(String dbName, List<WienerChainNode> nodes, WienerChainNode consenterNode, String function,
                     String[] params) throws SdkException {
        TxRawMsg raw;
        try {
            // Sequence numbers are keyed by the first node's name. An empty node list fails here
            // with an IndexOutOfBoundsException, which this catch does not wrap.
            Supplier<Long> seqSupplier = generator.apply(nodes.get(0).getName(), dbName);
            RawMessage invokeRequest = contractRawMessage.buildInvokeRawMsg(dbName, Constant.CONTRACT_NAME, function,
                params, seqSupplier);
            RawMessage[] invokeResponses = new RawMessage[nodes.size()];
            // Nodes are invoked one after another, each with up to 60 s. Any failure aborts before
            // a transaction is built.
            for (int i = 0; i < nodes.size(); i++) {
                invokeResponses[i] = nodes.get(i).getContractAction().invoke(invokeRequest)
                    .get(FUTURE_TIMEOUT, TimeUnit.SECONDS);
            }
            // The invoke responses, in node order, are merged into one transaction with its hash.
            // sendTx uses that hash to spot the transaction in block results.
            raw = contractRawMessage.buildTxRawMsg(invokeResponses);
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException e) {
            throw new SdkException(e);
        }

        sendTx(dbName, consenterNode, raw);
    }

    /**
     * Submits a signed transaction and confirms it twice. First the node must accept it (SUCCESS
     * reply), then a later block result must list its hash as VALID. Each call gets its own
     * single-thread pool, and the finally block stops it.
     */
    private void sendTx(String dbName, WienerChainNode node, TxRawMsg raw) throws SdkException {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            // The event stream is opened and the listen task submitted before the transaction goes
            // out. This way the listener is already reading block results when this transaction's
            // block can arrive.
            Iterator<RawMessage> iter = node.getEventAction().listen(dbName);
            // listen for filtered block
            Future<String> listenFuture = listen(iter, pool, raw.hash);

            // transaction
            ListenableFuture<RawMessage> txResponse = node.getContractAction().transaction(raw.msg);
            Response response = Response.parseFrom(txResponse.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());

            // validate transaction
            Status status = response.getStatus();
            if (status != Status.SUCCESS) {
                throw new SdkException(buildPrintInfo(node.getName(), status.toString(),
                    response.getStatusInfo()));
            }

            // validate listen result
            String listenRet = listenFuture.get(LISTEN_TIMEOUT, TimeUnit.SECONDS);
            if (!VALID.equals(listenRet)) {
                throw new SdkException(buildPrintInfo(node.getName(), listenRet,
                        response.getStatusInfo()));
            }
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException | IOException
            | CertificateException e) {
            throw new SdkException(e);
        } finally {
            // shutdownNow interrupts the listener thread. It is also called when an earlier step
            // threw, and the listen loop checks that interrupt flag before reading the next event.
            pool.shutdownNow();
        }
    }

    /**
     * Runs executeQuery on one node as a plain invoke. No transaction is submitted, and the rows
     * come straight from the invoke reply.
     */
    public CommonTxData query(String dbName, WienerChainNode node, String[] params) throws SdkException {
        try {
            RawMessage invokeRequest = contractRawMessage.buildInvokeRawMsg(dbName, Constant.CONTRACT_NAME,
                    Constant.DB_CONTRACT_EXECUTE_QUERY, params);

            ListenableFuture<RawMessage> invokeResponse = node.getContractAction().invoke(invokeRequest);

            Response response = Response.parseFrom(invokeResponse.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
            Status status = response.getStatus();
            if (status != Status.SUCCESS) {
                throw new SdkException(buildPrintInfo(node.getName(), status.toString(),
                        response.getStatusInfo()));
            }

            // The reply is unwrapped in three layers: Transaction, then its TxPayload, then the
            // CommonTxData inside it.
            Transaction tx = Transaction.parseFrom(response.getPayload());
            TxPayload txPayload = TxPayload.parseFrom(tx.getPayload());

            return CommonTxData.parseFrom(txPayload.getData());
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SdkException(e);
        }
    }

    /**
     * Runs on the pool thread and reads block results in order. It returns the status of the first
     * TxResult whose hash bytes equal the given hash, for example "VALID".
     */
    private Future<String> listen(Iterator<RawMessage> iter, ExecutorService pool, byte[] hash) {
        return pool.submit(() -> {
            while (!Thread.currentThread().isInterrupted() && iter.hasNext()) {
                RawMessage rawMessage = iter.next();
                BlockResult blockResult = BlockResult.parseFrom(rawMessage.getPayload());
                List<TxResult> txResultList = blockResult.getTxResultsList();
                for (TxResult result : txResultList) {
                    if (Arrays.equals(result.getTxHash().toByteArray(), hash)) {
                        return result.getStatus().toString();
                    }
                }
            }
            // Reached when the thread is interrupted or the stream has no more events.
            return "";
        });
    }

    /**
     * Formats an error as JSON, for example {"node":"node1","status":"INVALID","info":"..."}.
     */
    private String buildPrintInfo(String node, String status, String info) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("node", node);
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("info", info);
        return jsonObject.toString();
    }
}
