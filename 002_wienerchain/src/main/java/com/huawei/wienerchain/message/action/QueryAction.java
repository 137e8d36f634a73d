/*
 * Sends read-only queries to a node over gRPC and returns each reply as a ListenableFuture of
 * RawMessage. Block, transaction, contract, chain state, archive and snapshot queries go through
 * the ChainService future stub, while queryVote goes through the VoteManager future stub. Every
 * public call runs msgCheck, then lazily builds its stub on the inherited managedChannel, then
 * issues one unary RPC. All four stubs share one lock, and reset clears them together so the next
 * query rebuilds them.
 */
package com.huawei.wienerchain.message.action;

import com.google.common.util.concurrent.ListenableFuture;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Action;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.VoteManagerGrpc;

import io.netty.handler.ssl.SslContext;

import java.io.IOException;
import java.security.cert.CertificateException;

/**
 * 查询接口，如查询交易结果及指定区块信息等
 * <code>QueryAction</code> object represents a particular endpoint(URL) to call query action.
 * such as query tx result etc.
 */
public class QueryAction extends Action {

    /**
     * Async ChainService stub, built only by chainServiceStubCheck; volatile so a stub built under
     * the lock is visible to threads that read it without locking.
     */
    private volatile ChainServiceGrpc.ChainServiceStub chainServiceStub;

    /**
     * Future ChainService stub behind every query except queryVote; null until first use and after
     * reset.
     */
    private volatile ChainServiceGrpc.ChainServiceFutureStub chainServiceFutureStub;

    /**
     * Async VoteManager stub, built only by voteManagerStubCheck.
     */
    private volatile VoteManagerGrpc.VoteManagerStub voteManagerStub;

    /**
     * Future VoteManager stub, used by queryVote.
     */
    private volatile VoteManagerGrpc.VoteManagerFutureStub voteManagerFutureStub;

    /**
     * Single lock for creating and clearing all four stubs.
     */
    private final Object lock = new Object();

    /**
     * Registering this instance with the Action base is what lets reset be invoked on it by that
     * base.
     */
    public QueryAction(String hostOverride, String host, int port, SslContext sslContext) {
        super(hostOverride, host, port, sslContext);
        register(this);
    }

    // query block action message
    // 根据区块号查询
    public ListenableFuture<Message.RawMessage> queryBlockByNum(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        // msgCheck runs before the stub is touched, so a message it rejects with
        // InvalidParameterException causes no channel or stub work.
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        return chainServiceFutureStub.getBlockByNum(rawMsg);
    }

    // 查询最新通道状态
    public ListenableFuture<Message.RawMessage> queryLatestChainState(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        // Asks for the chain's current state; the request content comes entirely from the caller's
        // RawMessage.
        return chainServiceFutureStub.getLatestChainState(rawMsg);
    }

    // 根据交易哈希查询区块
    public ListenableFuture<Message.RawMessage> queryBlockByTxHash(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        // Looks up the block containing a transaction by that transaction's hash.
        return chainServiceFutureStub.getBlockByTxHash(rawMsg);
    }

    // 查询交易
    public ListenableFuture<Message.RawMessage> queryTxByHash(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        return chainServiceFutureStub.getTxByHash(rawMsg);
    }

    // 根据交易id查询交易结果
    public ListenableFuture<Message.RawMessage> queryTxResultByTxHash(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        // Asks for a transaction's execution result by its hash, unlike queryTxByHash, which asks
        // for the transaction itself.
        return chainServiceFutureStub.getTxResultByTxHash(rawMsg);
    }

    // 查询合约
    public ListenableFuture<Message.RawMessage> queryContractInfo(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        return chainServiceFutureStub.getContractInfo(rawMsg);
    }

    // 查询归档镜像列表
    public ListenableFuture<Message.RawMessage> queryArchiveCheckPoints(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        // Lists the archive checkpoints the node reports for the request in rawMsg.
        return chainServiceFutureStub.getArchiveCheckPoints(rawMsg);
    }

    // 查询镜像元数据
    public ListenableFuture<Message.RawMessage> querySnapshotMetadata(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        return chainServiceFutureStub.getSnapshotMetadata(rawMsg);
    }

    // 查询归档配置状态和导出镜像状态
    public ListenableFuture<Message.RawMessage> queryArchiveConfigData(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        // One RPC returns both the archive configuration state and the snapshot export state.
        return chainServiceFutureStub.getArchiveConfigData(rawMsg);
    }

    // 查询归档状态镜像元数据
    public ListenableFuture<Message.RawMessage> queryArchiveStateMetadata(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        // Archive metadata has separate RPCs for state snapshots and for block snapshots.
        return chainServiceFutureStub.getArchiveStateMetadata(rawMsg);
    }

    // 查询归档区块镜像元数据
    public ListenableFuture<Message.RawMessage> queryArchiveBlockMetadata(Message.RawMessage rawMsg)
        throws InvalidParameterException {
        msgCheck(rawMsg);
        chainServiceFutureStubCheck();
        return chainServiceFutureStub.getArchiveBlockMetadata(rawMsg);
    }

    // 查询提案
    public ListenableFuture<Message.RawMessage> queryVote(Message.RawMessage rawMsg)
        throws ConfigException, IOException, InvalidParameterException, CertificateException {
        // Same check-then-build order as the other queries, but on the VoteManager service, so it
        // builds its own stub.
        msgCheck(rawMsg);
        voteManagerFutureStubCheck();
        return voteManagerFutureStub.query(rawMsg);
    }

    @Override
    public void reset() {
        // All four stubs are cleared under the creation lock, so no check can observe a partly
        // cleared set.
        synchronized (lock) {
            chainServiceStub = null;
            chainServiceFutureStub = null;

            voteManagerStub = null;
            voteManagerFutureStub = null;
        }
    }

    /**
     * Double-checked lazy creation: the unlocked null test keeps the common path lock-free, and
     * the re-test inside the lock stops two threads from each building a stub.
     */
    private void chainServiceFutureStubCheck() {
        channelCheck();
        if (chainServiceFutureStub == null) {
            synchronized (lock) {
                if (chainServiceFutureStub == null) {
                    chainServiceFutureStub = ChainServiceGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    private void chainServiceStubCheck() {
        channelCheck();
        if (chainServiceStub == null) {
            synchronized (lock) {
                if (chainServiceStub == null) {
                    chainServiceStub = ChainServiceGrpc.newStub(managedChannel);
                }
            }
        }
    }

    /**
     * Lazily builds the VoteManager future stub used by queryVote, with the same double-checked
     * pattern.
     */
    private void voteManagerFutureStubCheck() {
        channelCheck();
        if (voteManagerFutureStub == null) {
            synchronized (lock) {
                if (voteManagerFutureStub == null) {
                    voteManagerFutureStub = VoteManagerGrpc.newFutureStub(managedChannel);
                }
            }
        }
    }

    private void voteManagerStubCheck() {
        channelCheck();
        if (voteManagerStub == null) {
            synchronized (lock) {
                if (voteManagerStub == null) {
                    voteManagerStub = VoteManagerGrpc.newStub(managedChannel);
                }
            }
        }
    }
}
