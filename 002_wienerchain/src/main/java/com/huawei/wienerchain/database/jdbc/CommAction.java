/*
 * Creates, joins and leaves chains on nodes, installs the SQL contract on them, and carries SQL
 * updates, votes and queries to that contract, turning every checked failure into an SQLException.
 * createChain builds a genesis block locally, while the public joinChain first reads block 0 and
 * the chain config from a node already on the chain; both hand off to the private joinChain, which
 * joins nodes one by one and quits the ones already joined if a node answers with a failure
 * status. send and vote build a transaction and pass it to sendTx, which submits it through the
 * consenter and waits on a background event listener for the transaction's final status. query
 * only invokes one node and unwraps the result, so nothing is submitted or awaited.
 */
package com.huawei.wienerchain.database.jdbc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.build.ChainRawMessage;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.message.build.LifecycleRawMessage;
import com.huawei.wienerchain.message.build.QueryRawMessage;
import com.huawei.wienerchain.proto.common.BlockOuterClass;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ChainMgmt;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.sql.SQLException;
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

/**
 * Common action.
 */
public class CommAction {

    /**
     * The only transaction status sendTx accepts from the listener; any other string, including
     * the empty one returned when the event stream ends without a match, is a failure.
     */
    private static final String VALID = "VALID";
    /**
     * Seconds to wait on join, quit, import and transaction submission futures, and on the
     * listener's result in sendTx.
     */
    private static final int FUTURE_TIMEOUT = 60;
    /**
     * Seconds to wait on block and chain queries and on contract invoke futures.
     */
    private static final int LISTEN_TIMEOUT = 60;
    private final ContractRawMessage contractRawMessage;
    private final ChainRawMessage chainRawMessage;
    private final LifecycleRawMessage lifecycleRawMessage;
    private final QueryRawMessage queryRawMessage;
    /**
     * Builds the Long supplier used for invoke messages: the first argument is the node name, the second is the chain id.
     */
    private final BiFunction<String, String, Supplier<Long>> generator;

    /**
     * Keeps the message builders and the supplier factory as given; no argument is checked here,
     * so a null one fails only when a method first uses it.
     */
    public CommAction(ContractRawMessage contractRawMessage,
                      ChainRawMessage chainRawMessage,
                      LifecycleRawMessage lifecycleRawMessage,
                      QueryRawMessage queryRawMessage,
                      BiFunction<String, String, Supplier<Long>> generator) {
        this.contractRawMessage = contractRawMessage;
        this.chainRawMessage = chainRawMessage;
        this.lifecycleRawMessage = lifecycleRawMessage;
        this.queryRawMessage = queryRawMessage;
        this.generator = generator;
    }

    /**
     * Create chain.
     *
     * @param chainId the creating chain id.
     * @param wienerNodes the creating nodes.
     * @param genesisConfigPath the genesis config path.
     * @throws SQLException the SQL exception
     */
    public void createChain(String chainId, List<WienerChainNode> wienerNodes, String genesisConfigPath)
            throws SQLException {
        // Creating a chain is a join with a locally built genesis block, a null config and the
        // default initial entry point, unlike joining an existing chain, which copies both block
        // and config from a running node.
        try {
            // create genesis block
            BlockOuterClass.Block genesisBlock = chainRawMessage.buildGenesisBlock(chainId, genesisConfigPath);
            // create chain
            joinChain(chainId, wienerNodes, genesisBlock, null, ChainRawMessage.getDefaultInitialEntrypoint());
        } catch (SdkException | IOException e) {
            throw new SQLException(e);
        }
    }

    /**
     * Join chain.
     *
     * @param chainId the joining chain id.
     * @param existedNode  the exited node.
     * @param wienerNodes the joining node.
     * @param entrypoint entry point of chain.
     * @throws SQLException the SQL exception.
     */
    public void joinChain(String chainId, WienerChainNode existedNode, List<WienerChainNode> wienerNodes, NetConf.Entrypoint entrypoint) throws SQLException {
        // Filled from the existing node's block 0 and reused unchanged for every new node.
        BlockOuterClass.Block genesisBlock;
        ChainMgmt.ChainInfo chainInfo = null;
        try {
            // query genesis block
            Message.RawMessage rawMessage = queryRawMessage.buildBlockRawMessage(chainId, 0L);
            // Each wait below is bounded by LISTEN_TIMEOUT, so one slow existing node makes the
            // call fail after 60 seconds with a wrapped TimeoutException.
            ListenableFuture<Message.RawMessage> future = existedNode.getQueryAction().queryBlockByNum(rawMessage);
            Message.Response response = Message.Response.parseFrom(future.get(LISTEN_TIMEOUT, TimeUnit.SECONDS).getPayload());
            Message.Status status = response.getStatus();
            if (status != Message.Status.SUCCESS) {
                throw new SQLException(buildPrintInfo(existedNode.getName(), status.toString(), response.getStatusInfo()));
            }
            // Only reached on SUCCESS, so the payload is expected to be a serialized block.
            genesisBlock = BlockOuterClass.Block.parseFrom(response.getPayload());

            // query chain info
            rawMessage = chainRawMessage.buildQueryChainRawMessage(chainId);
            ListenableFuture<Message.RawMessage> chainActionResponse = existedNode.getChainAction().queryChain(rawMessage);
            response = Message.Response.parseFrom(chainActionResponse.get(LISTEN_TIMEOUT, TimeUnit.SECONDS).getPayload());
            status = response.getStatus();
            if (status != Message.Status.SUCCESS) {
                // Raised as InterruptedException only so the catch below wraps it into an
                // SQLException along with the other failures.
                throw new InterruptedException(String.format("query chain config info fail %s", status.toString()));
            }

            chainInfo = ChainMgmt.QueryInfoResponse.parseFrom(response.getPayload()).getChainInfo();
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SQLException(e);
        }

        // Checked only after both remote queries have run, and raised as the unchecked
        // SDKRuntimeException, so a caller catching SQLException does not see it.
        if (entrypoint == null) {
            throw new SDKRuntimeException("entrypoint should not be empty for join chain action");
        }

        // The config from the existing node is passed on, so new nodes join with the chain's
        // current configuration rather than just the genesis one.
        joinChain(chainId, wienerNodes, genesisBlock, chainInfo.getConfig(), entrypoint);
    }

    private void joinChain(String chainId, List<WienerChainNode> wienerNodes, BlockOuterClass.Block genesisBlock, ChainConfigOuterClass.ConfigInfo config, NetConf.Entrypoint entrypoint) throws SQLException {
        try {
            // Counts nodes that have already joined; if the node at index 2 fails, subList(0, 2)
            // quits the first two nodes before the error is thrown.
            int index = 0;
            for (WienerChainNode wienerNode : wienerNodes) {
                // The message is rebuilt for every node from the same block, config and entry
                // point.
                Message.RawMessage rawMessage = chainRawMessage.buildJoinChainRawMessage(genesisBlock.toByteString(), config, entrypoint);
                ListenableFuture<Message.RawMessage> future = wienerNode.getChainAction().joinChain(rawMessage);
                Message.Response response = Message.Response.parseFrom(future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
                Message.Status status = response.getStatus();
                if (status != Message.Status.SUCCESS) {
                    // Rollback runs only on a non-SUCCESS status; a timeout or transport exception
                    // from future.get skips it and leaves the earlier nodes joined. A failing quit
                    // here throws its own SQLException instead of the join error.
                    quitChain(chainId, wienerNodes.subList(0, index));
                    throw new SQLException(buildPrintInfo(wienerNode.getName(), status.toString(), response.getStatusInfo()));
                }
                index++;
            }

        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SQLException(e);
        }
    }

    /**
     * Quit chain.
     *
     * @param chainId the exiting chain id.
     * @param wienerNodes the existing nodes.
     * @throws SQLException the SQL exception.
     */
    public void quitChain(String chainId, List<WienerChainNode> wienerNodes) throws SQLException {
        try {
            // One quit message is built once and sent to every node in list order.
            Message.RawMessage rawMessage = chainRawMessage.buildQuitChainRawMessage(chainId);
            for (WienerChainNode wienerNode : wienerNodes) {
                ListenableFuture<Message.RawMessage> future = wienerNode.getChainAction().quitChain(rawMessage);
                Message.Response response = Message.Response.parseFrom(future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
                Message.Status status = response.getStatus();
                if (status != Message.Status.SUCCESS) {
                    // Stops at the first node that fails, so nodes earlier in the list stay quit
                    // and later ones are never asked.
                    throw new SQLException(buildPrintInfo(wienerNode.getName(), status.toString(), response.getStatusInfo()));
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SQLException(e);
        }
    }

    /**
     * Import the default contract.
     *
     * @param chainId the importing chain id.
     * @param wienerNodes the importing nodes.
     * @throws SQLException the sql exception
     */
    public void importContract(String chainId, List<WienerChainNode> wienerNodes) throws SQLException {
        try {
            // The contract name, version, package path and the two type strings are fixed, so
            // every chain gets the same SQL contract; vote refers to the same name and version.
            Message.RawMessage rawMessage =
                    lifecycleRawMessage.buildImportRawMessage(
                            LifecycleRawMessage.getContract(chainId, "sql_contract", "v1"),
                            "cfg/sqldefault.zip",
                            "docker",
                            "go"
                    );
            for (WienerChainNode wienerNode : wienerNodes) {
                ListenableFuture<Message.RawMessage> future = wienerNode.getContractAction().contractImport(rawMessage);
                Message.Response response = Message.Response.parseFrom(future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
                Message.Status status = response.getStatus();
                // Stops at the first failing node; DbManager reacts to this exception by quitting
                // the chain on the same nodes.
                if (status != Message.Status.SUCCESS) {
                    throw new SQLException(buildPrintInfo(wienerNode.getName(), status.toString(), response.getStatusInfo()));
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SQLException(e);
        }
    }

    /**
     * Special vote for sql.
     *
     * @param chainId the voting chain id.
     * @param consenter the voting nodes.
     * @param sql the voting sql.
     * @throws SQLException sql exception.
     */
    public void vote(String chainId, WienerChainNode consenter, String sql) throws SQLException {
        Builder.TxRawMsg txMsg;
        try {
            // Build failures are wrapped here because sendTx declares only SQLException.
            txMsg =
                    lifecycleRawMessage.buildSQLVoteRawMessage(
                            LifecycleRawMessage.getContract(chainId, "sql_contract", "v1"),
                            "sql_description",
                            "SINGLE",
                            sql,
                            false
                    );
        } catch (CryptoException | InvalidParameterException e) {
            throw new SQLException(e);
        }
        // A vote goes through the same submit-and-listen path as an update, so it only succeeds
        // once the committed status is VALID.
        sendTx(chainId, consenter, txMsg);
    }

    /**
     * Common send transaction.
     *
     * @param chainId the chain id of transaction.
     * @param wienerNodes   The wienerNodes the invoke is sent to.
     * @param consenter Consenter of wienerNodes chain network to fetch transaction
     *                  results.
     * @param args      The real calling transaction content.
     * @throws SQLException sql exception
     */
    public void send(String chainId, List<WienerChainNode> wienerNodes, WienerChainNode consenter, String[] args) throws SQLException {
        Builder.TxRawMsg txMsg;
        try {
            // The supplier is keyed by the first node's name, so an empty node list fails here
            // with an unchecked IndexOutOfBoundsException.
            Supplier<Long> applier = generator.apply(wienerNodes.get(0).getName(), chainId);
            Message.RawMessage invokeRawMessage =
                    contractRawMessage.buildInvokeRawMsg(
                            chainId,
                            "sql_contract",
                            "executeUpdate",
                            args,
                            applier
                    );
            // One response slot per node, filled in list order; each invoke waits up to
            // LISTEN_TIMEOUT, so three nodes can take up to 180 seconds in total.
            Message.RawMessage[] invokeResponseMessage = new Message.RawMessage[wienerNodes.size()];
            for (int i = 0; i < wienerNodes.size(); i++) {
                invokeResponseMessage[i] = wienerNodes.get(i).getContractAction().invoke(invokeRawMessage).get(LISTEN_TIMEOUT, TimeUnit.SECONDS);
            }
            // The collected invoke responses are combined into one transaction whose hash sendTx
            // later matches against block results.
            txMsg = contractRawMessage.buildTxRawMsg(invokeResponseMessage);
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException e) {
            throw new SQLException(e);
        }
        sendTx(chainId, consenter, txMsg);
    }

    private void sendTx(String chainId, WienerChainNode consenter, Builder.TxRawMsg txMsg) throws SQLException {
        // send transaction and await its result
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // A fresh single-thread executor runs the listener for this call alone and is shut down in
        // the finally block, which interrupts a listener still waiting.
        try {
            // The event subscription and listener start before submission, so a block committed
            // right after submission is still seen by the listener.
            Iterator<Message.RawMessage> iterator = consenter.getEventAction().listen(chainId);
            Future<String> future = listen(iterator, executorService, txMsg.hash);
            ListenableFuture<Message.RawMessage> rawMessageListenableFuture = consenter.getContractAction().transaction(txMsg.msg);
            Message.Response response = Message.Response.parseFrom(rawMessageListenableFuture.get(FUTURE_TIMEOUT, TimeUnit.SECONDS).getPayload());
            Message.Status status = response.getStatus();
            if (status != Message.Status.SUCCESS) {
                throw new SQLException(buildPrintInfo(consenter.getName(), status.toString(), response.getStatusInfo()));
            }
            // Submission and the result wait each get up to FUTURE_TIMEOUT, so one call can block
            // for about 120 seconds before failing.
            String result = future.get(FUTURE_TIMEOUT, TimeUnit.SECONDS);
            if (!VALID.equals(result)) {
                throw new SQLException(buildPrintInfo(consenter.getName(), result, response.getStatusInfo()));
            }
        } catch (SdkException | InterruptedException | ExecutionException | TimeoutException | IOException | CertificateException e) {
            throw new SQLException(e);
        } finally {
            executorService.shutdownNow();
        }
    }

    /**
     * Common query transaction.
     *
     * @param chainId the query chain id.
     * @param node   The WienerChainNode to process SQLs.
     * @param args  The real querying transaction content.
     * @return the query result.
     * @throws SQLException sql exception
     */
    public TransactionOuterClass.CommonTxData query(String chainId, WienerChainNode node, String[] args) throws SQLException {
        TransactionOuterClass.CommonTxData commonTxData;
        try {
            Message.RawMessage rawMessage =
                    contractRawMessage.buildInvokeRawMsg(
                            chainId,
                            "sql_contract",
                            "executeQuery",
                            args,
                            null
                    );
            // A query is only invoked on one node and never submitted, so its result reflects that
            // node's state alone.
            ListenableFuture<Message.RawMessage> future = node.getContractAction().invoke(rawMessage);
            Message.Response response = Message.Response.parseFrom(future.get(LISTEN_TIMEOUT, TimeUnit.SECONDS).getPayload());
            Message.Status status = response.getStatus();
            if (status != Message.Status.SUCCESS) {
                throw new SQLException(buildPrintInfo(node.getName(), status.toString(), response.getStatusInfo()));
            }

            // The result is unwrapped in three layers: the response payload is a Transaction, its
            // payload a TxPayload, and that payload's data the CommonTxData returned.
            TransactionOuterClass.Transaction transaction = TransactionOuterClass.Transaction.parseFrom(response.getPayload());
            TransactionOuterClass.TxPayload txPayload = TransactionOuterClass.TxPayload.parseFrom(transaction.getPayload());
            commonTxData = TransactionOuterClass.CommonTxData.parseFrom(txPayload.getData());
        } catch (InterruptedException | ExecutionException | TimeoutException | SdkException | IOException e) {
            throw new SQLException(e);
        }
        return commonTxData;
    }

    private Future<String> listen(Iterator<Message.RawMessage> iterator, ExecutorService executorService, final byte[] txHash) {
        return executorService.submit(() -> {
            // Reads block events until a matching transaction is found, the stream ends, or
            // shutdownNow interrupts the thread.
            while (!Thread.currentThread().isInterrupted() && iterator.hasNext()) {
                Message.RawMessage rawMessage = iterator.next();
                try {
                    TransactionOuterClass.BlockResult blockResult = TransactionOuterClass.BlockResult.parseFrom(rawMessage.getPayload());
                    // return the status of the matching transaction
                    for (TransactionOuterClass.TxResult nextTxResult : blockResult.getTxResultsList()) {
                        // Hashes are compared byte by byte; the first match ends the task with
                        // that transaction's status name.
                        if (Arrays.equals(nextTxResult.getTxHash().toByteArray(), txHash)) {
                            return nextTxResult.getStatus().toString();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An unparsable event ends the listener; the SQLException reaches sendTx
                    // wrapped in an ExecutionException from future.get.
                    throw new SQLException(e);
                }
            }
            // Reached when the event stream ends or the thread is interrupted; sendTx treats this
            // empty string as a failed transaction.
            return "";
        });
    }

    /**
     * Gives error messages a JSON form with the keys node, status and info, for example
     * {"node":"n1","status":...,"info":...}.
     */
    private String buildPrintInfo(String node, String status, String info) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("node", node);
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("info", info);
        return jsonObject.toString();
    }
}
