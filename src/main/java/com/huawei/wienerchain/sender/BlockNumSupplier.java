/*
 * Declares one way to read a chain's latest block number and gives two suppliers of it.
 * SingleBlockNumSupplier sends a latest-chain-state query through the node on every call and
 * blocks up to its timeout. StreamBlockNumSupplier registers a block number event stream once,
 * then serves the last number a daemon thread has cached, so a call makes no network trip. Both
 * turn their failures into SupplierException naming the chain id.
 */
package com.huawei.wienerchain.sender;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.SupplierException;
import com.huawei.wienerchain.message.action.event.iterator.BlockNumIterator;
import com.huawei.wienerchain.message.build.QueryRawMessage;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass;

import io.grpc.StatusRuntimeException;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Supplies the latest block number of a chain, written into TxHeader.latest_block.
 */
public interface BlockNumSupplier {

    /**
     * get the latest block number
     *
     * @return latest block number
     * @throws SupplierException if the number cannot be obtained
     */
    long latestBlockNum() throws SupplierException;

    /**
     * Asks the node for the latest chain state on each call; the latest block number is the
     * height minus one.
     */
    class SingleBlockNumSupplier implements BlockNumSupplier {
        private final WienerChainNode node;
        private final String chainId;
        private final QueryRawMessage msgBuilder;
        private final int timeOutSec;

        public SingleBlockNumSupplier(WienerChainNode node, String chainId, QueryRawMessage msgBuilder,
                int timeOutSec) {
            this.node = node;
            this.chainId = chainId;
            this.msgBuilder = msgBuilder;
            this.timeOutSec = timeOutSec;
        }

        @Override
        public long latestBlockNum() throws SupplierException {
            try {
                // A fresh raw message is built on every call; building can fail with
                // CryptoException or InvalidParameterException, both caught below.
                Message.RawMessage queryRaw = msgBuilder.buildLatestChainStateRawMessage(chainId);
                ListenableFuture<Message.RawMessage> res = node.getQueryAction().queryLatestChainState(queryRaw);
                // get waits at most timeOutSec seconds; a slower reply raises TimeoutException and
                // a failed call raises ExecutionException, both wrapped below.
                Message.Response response = Message.Response.parseFrom(
                        res.get(timeOutSec, TimeUnit.SECONDS).getPayload());
                if (response.getStatus() != Message.Status.SUCCESS) {
                    // The non-success status is thrown as SDKRuntimeException only to land in the
                    // same catch, so its status and info reach the SupplierException as its cause.
                    throw new SDKRuntimeException(String.format(Locale.ROOT, "status: %s, info: %s",
                            response.getStatus(), response.getStatusInfo()));
                }
                // For example, a height of 10 yields 9, and a height of 0 yields -1, which is
                // returned as is.
                return ChainServiceOuterClass.LatestChainState.parseFrom(response.getPayload()).getHeight() - 1;
            } catch (ExecutionException | InvalidProtocolBufferException | InterruptedException | CryptoException
                    | TimeoutException | InvalidParameterException | SDKRuntimeException e) {
                // Every caught failure, including interruption and timeout, becomes one
                // SupplierException naming the chain, with the original as its cause.
                throw new SupplierException(String.format(Locale.ROOT,
                        "query latest block number of chain [%s]", chainId), e);
            }
        }
    }

    /**
     * Follows the block number events of the chain in a background thread and returns the last
     * number received. The constructor waits for the first number, as initStreamApplier does.
     */
    class StreamBlockNumSupplier implements BlockNumSupplier {
        private final String chainId;
        /**
         * Written by the follower thread and read by callers of latestBlockNum; AtomicLong makes
         * each update visible across threads without locking.
         */
        private final AtomicLong blockNum = new AtomicLong();
        /**
         * Set by the follower thread when the stream ends or fails; volatile so callers see it,
         * and once it is set every later call throws.
         */
        private volatile RuntimeException failure;

        public StreamBlockNumSupplier(WienerChainNode node, String chainId) throws SupplierException {
            this.chainId = chainId;
            BlockNumIterator blkNumEvent;
            try {
                blkNumEvent = node.getEventAction().getBlockEventService(chainId).registerBlockNumEvent();
                // The first number must arrive before the constructor returns, so blockNum is
                // never read at its 0 default.
                if (!blkNumEvent.hasNext()) {
                    throw new SDKRuntimeException("block number event service has closed");
                }
                blockNum.set(blkNumEvent.next());
            } catch (EventException | SDKRuntimeException | StatusRuntimeException e) {
                throw new SupplierException(String.format(Locale.ROOT,
                        "register block number event of chain [%s]", chainId), e);
            }
            // Nothing closes this supplier, so the thread is a daemon and does not keep the JVM up.
            Thread follower = new Thread(() -> {
                try {
                    // Each number received overwrites the last, so only the most recent one is
                    // kept.
                    while (blkNumEvent.hasNext()) {
                        blockNum.set(blkNumEvent.next());
                    }
                    // A normal end of stream is also recorded as a failure, since no further
                    // numbers will come.
                    failure = new SDKRuntimeException("block number event service has closed");
                } catch (SDKRuntimeException | StatusRuntimeException e) {
                    failure = e;
                }
            });
            follower.setDaemon(true);
            follower.start();
        }

        @Override
        public long latestBlockNum() throws SupplierException {
            // After the stream stops, calls fail instead of returning a stale number; before that
            // they return the last value received.
            if (failure != null) {
                throw new SupplierException(String.format(Locale.ROOT,
                        "block number events of chain [%s] stopped", chainId), failure);
            }
            return blockNum.get();
        }
    }
}
