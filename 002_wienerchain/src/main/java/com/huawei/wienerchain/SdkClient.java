/*
 * Holds one client's signing identity, TLS context and a name-keyed map of chain nodes, and hands
 * out lazily built message builders that sign with that identity. Identity and TLS come either
 * from a config file through the constructors or from setIdentity and setTls; a node made by
 * addChainNode keeps the TLS context present at that moment, so setTls has to come first.
 * Transaction IDs are hashes whose rule depends on the payload header version. Database managers
 * get block heights either from a one-off latest-chain-state query (getSingleApplier) or from a
 * background thread that follows block-number events (initStreamApplier with getStreamApplier).
 */
package com.huawei.wienerchain;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.config.ClientConfig;
import com.huawei.wienerchain.database.DbManager;
import com.huawei.wienerchain.database.JdbcDriverManager;
import com.huawei.wienerchain.database.jdbc.CommAction;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.event.iterator.BlockNumIterator;
import com.huawei.wienerchain.message.build.ArchiveRawMessage;
import com.huawei.wienerchain.message.build.ChainRawMessage;
import com.huawei.wienerchain.message.build.ConfigRawMessage;
import com.huawei.wienerchain.message.build.ConsensusRawMessage;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.message.build.LifecycleRawMessage;
import com.huawei.wienerchain.message.build.QueryRawMessage;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.security.CryptoEcdsa;
import com.huawei.wienerchain.security.CryptoX509;
import com.huawei.wienerchain.version.Compatible;
import com.huawei.wienerchain.version.Version;

import io.netty.handler.ssl.SslContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.bouncycastle.util.encoders.Hex;

public class SdkClient {

    // 锁
    private final Object lock = new Object();

    // 证书
    private Crypto crypto = null;

    // 密钥
    private SslContext sslContext = null;

    // 节点
    private Map<String, WienerChainNode> wienerChainNodes = new HashMap<>();

    // 链操作
    private volatile ChainRawMessage chainRawMessage;

    // 合约操作
    private volatile ContractRawMessage contractRawMessage;

    // 合约生命周期操作
    private volatile LifecycleRawMessage lifecycleRawMessage;

    // 查询操作
    private volatile QueryRawMessage queryRawMessage;

    // 共识操作
    private volatile ConsensusRawMessage consensusRawMessage;

    // 配置操作
    private com.huawei.wienerchain.message.build.ConfigRawMessage config;

    /**
     * Latest block number seen by the stream applier. It is written by initStreamApplier and its
     * worker thread, read by suppliers from getStreamApplier, and stays 0 until initStreamApplier
     * stores a block number.
     */
    private final AtomicLong height = new AtomicLong();

    private ArchiveRawMessage archiveRawMessage;

    /**
     * Leaves crypto and sslContext null, so setIdentity must run before any getter that calls
     * checkCrypto, and setTls before addChainNode if nodes need TLS.
     */
    public SdkClient() {
    }

    /**
     * The node list is turned into a map keyed by node name; Collectors.toMap throws
     * IllegalStateException if two configured nodes share a name.
     */
    public SdkClient(String configPath) throws CryptoException, ConfigException, IOException {
        this();
        ClientConfig clientConfig = new ClientConfig(configPath);
        this.crypto = clientConfig.getCrypto();
        this.sslContext = clientConfig.getSslContext();
        this.wienerChainNodes = clientConfig.getWienerChainNodes().stream().collect(
                Collectors.toMap(WienerChainNode::getName, Function.identity()));
    }

    /**
     * Same as the one-argument constructor except that func is handed to ClientConfig, which
     * decides how it is applied to the bytes it reads.
     */
    public SdkClient(String configPath, Function<byte[], byte[]> func)
            throws CryptoException, ConfigException, IOException {
        this();
        ClientConfig clientConfig = new ClientConfig(configPath, func);
        this.crypto = clientConfig.getCrypto();
        this.sslContext = clientConfig.getSslContext();
        this.wienerChainNodes = clientConfig.getWienerChainNodes().stream().collect(
                Collectors.toMap(WienerChainNode::getName, Function.identity()));
    }

    // 增加节点
    public void addChainNode(String name, String hostOverride, String host, int port)
            throws InvalidParameterException {
        // A node already stored under the same name is replaced, and the new node captures the
        // current sslContext, which is null if setTls has not been called yet.
        Builder.checkParam(name);
        this.wienerChainNodes.put(name, new WienerChainNode(name, hostOverride, host, port, sslContext));
    }

    // 设置身份证书
    public void setIdentity(String type, byte[] key, byte[] cert) throws ConfigException, CryptoException {
        // Builders already cached keep the earlier crypto, because each getter creates its builder
        // only while the field is still null.
        this.crypto = CryptoX509.getCrypto(type, key, cert);
    }

    // 设置TLS证书
    public void setTls(byte[] key, byte[] cert, byte[][] roots) throws CryptoException {
        this.sslContext = CryptoX509.getSslContext(key, cert, roots);
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once the builder
     * exists, and the second null test inside the lock stops two threads from each building one.
     * All builder getters share the same lock object.
     */
    public com.huawei.wienerchain.message.build.ChainRawMessage getChainRawMessage() throws CryptoException {
        checkCrypto();
        if (this.chainRawMessage == null) {
            synchronized (this.lock) {
                if (this.chainRawMessage == null) {
                    this.chainRawMessage = new com.huawei.wienerchain.message.build.ChainRawMessage(this.crypto);
                }
            }
        }
        return this.chainRawMessage;
    }

    /**
     * Unlike the other getters this one does not throw without an identity. Instead it returns a
     * fresh builder with null crypto on every call and caches nothing, so a later setIdentity
     * still takes effect here.
     */
    public com.huawei.wienerchain.message.build.ConsensusRawMessage getConsensusRawMessage() {
        if (this.crypto == null) {
            return new ConsensusRawMessage(null);
        }
        if (this.consensusRawMessage == null) {
            synchronized (this.lock) {
                if (this.consensusRawMessage == null) {
                    this.consensusRawMessage = new ConsensusRawMessage(this.crypto);
                }
            }
        }
        return this.consensusRawMessage;
    }

    public com.huawei.wienerchain.message.build.ContractRawMessage getContractRawMessage() throws CryptoException {
        checkCrypto();
        if (this.contractRawMessage == null) {
            synchronized (this.lock) {
                if (this.contractRawMessage == null) {
                    this.contractRawMessage = new com.huawei.wienerchain.message.build.ContractRawMessage(this.crypto);
                }
            }
        }
        return this.contractRawMessage;
    }

    public ConfigRawMessage getConfigRawMessage() throws CryptoException {
        checkCrypto();
        if (this.config == null) {
            synchronized (this.lock) {
                if (this.config == null) {
                    this.config = new ConfigRawMessage(this.crypto);
                }
            }
        }
        return this.config;
    }

    public ArchiveRawMessage getArchiveRawMessage() throws CryptoException {
        checkCrypto();
        if (this.archiveRawMessage == null) {
            synchronized (this.lock) {
                if (this.archiveRawMessage == null) {
                    this.archiveRawMessage = new ArchiveRawMessage(this.crypto);
                }
            }
        }
        return this.archiveRawMessage;
    }

    public LifecycleRawMessage getLifecycleRawMessage() throws CryptoException {
        checkCrypto();
        if (this.lifecycleRawMessage == null) {
            synchronized (this.lock) {
                if (this.lifecycleRawMessage == null) {
                    this.lifecycleRawMessage = new LifecycleRawMessage(this.crypto);
                }
            }
        }
        return this.lifecycleRawMessage;
    }

    public QueryRawMessage getQueryRawMessage() throws CryptoException {
        checkCrypto();
        if (this.queryRawMessage == null) {
            synchronized (this.lock) {
                if (this.queryRawMessage == null) {
                    this.queryRawMessage = new com.huawei.wienerchain.message.build.QueryRawMessage(this.crypto);
                }
            }
        }
        return this.queryRawMessage;
    }

    /**
     * An unknown or null name finds nothing in the HashMap and ends in InvalidParameterException
     * rather than a null return.
     */
    public WienerChainNode getWienerChainNode(String name) throws InvalidParameterException {
        WienerChainNode wienerChainNode = this.wienerChainNodes.get(name);
        if (wienerChainNode != null) {
            return wienerChainNode;
        } else {
            throw new InvalidParameterException(String.format(Locale.ENGLISH, "Node %s not exist!", name));
        }
    }

    /**
     * Nodes come back in the order of names; the first unknown name throws, so no partial list is
     * ever returned.
     */
    public List<WienerChainNode> getWienerChainNodes(String[] names) throws InvalidParameterException {
        List<WienerChainNode> nodes = new ArrayList<>(names.length);
        for (String name : names) {
            nodes.add(getWienerChainNode(name));
        }
        return nodes;
    }

    public String getTxId(TransactionOuterClass.Transaction tx) throws InvalidProtocolBufferException {
        return Hex.toHexString(getTxHash(tx));
    }

    /**
     * Payloads whose header version is below PLATFORM_VERSION1_0 are hashed as the whole
     * serialized transaction with SHA-256. Newer ones hash only the payload bytes with the
     * identity's hash, which needs an identity to be set.
     */
    public byte[] getTxHash(TransactionOuterClass.Transaction tx) throws InvalidProtocolBufferException {
        TransactionOuterClass.TxPayload txPayload = TransactionOuterClass.TxPayload.parseFrom(tx.getPayload());
        Version ver = new Version(txPayload.getHeader().getVersion());
        if (ver.lessThan(Compatible.PLATFORM_VERSION1_0)) {
            return CryptoEcdsa.getHashSha256(tx.toByteArray());
        } else {
            return this.crypto.getHash(tx.getPayload().toByteArray());
        }
    }

    /**
     * Each call creates a new CommAction and DbManager, but the builders passed in are the shared
     * cached instances; throws CryptoException when no identity is set.
     */
    public DbManager getDbManager() throws CryptoException {
        CommAction commAction = new CommAction(getContractRawMessage(), getChainRawMessage(), this.getLifecycleRawMessage(), getQueryRawMessage(),
                this::getSingleApplier);
        return new DbManager(commAction);
    }

    public JdbcDriverManager getJdbcDriverManager() throws CryptoException {
        CommAction commAction = new CommAction(getContractRawMessage(), getChainRawMessage(), this.getLifecycleRawMessage(), getQueryRawMessage(),
                this::getSingleApplier);
        return new JdbcDriverManager(commAction);
    }

    /**
     * Uses a default timeout of 30 seconds.
     */
    public Supplier<Long> getSingleApplier(String nodeName, String chainId) {
        return getSingleApplier(nodeName, chainId, 30);
    }

    /**
     * The node is looked up once, when the supplier is created, while the query is sent again on
     * every get(). Checked failures are rethrown as SDKRuntimeException carrying only the original
     * message.
     */
    public Supplier<Long> getSingleApplier(String nodeName, String chainId, long timeOut) {
        WienerChainNode node = this.wienerChainNodes.get(nodeName);
        return () -> {
            try {
                Message.RawMessage queryRaw = this.getQueryRawMessage().buildLatestChainStateRawMessage(chainId);
                ListenableFuture<Message.RawMessage> future = node.getQueryAction().queryLatestChainState(queryRaw);
                // Waits at most timeOut seconds for the node's reply; a TimeoutException is
                // wrapped by the catch below.
                Message.Response res = Message.Response.parseFrom(future.get(timeOut, TimeUnit.SECONDS).getPayload());
                if (res.getStatus() == Message.Status.SUCCESS) {
                    ChainServiceOuterClass.LatestChainState latestChainState =
                            ChainServiceOuterClass.LatestChainState.parseFrom(res.getPayload());
                    // Returns the height the next block will get; for example, a chain state with
                    // height 41 yields 42.
                    return latestChainState.getHeight() + 1;
                } else {
                    throw new SDKRuntimeException(String.format(Locale.ENGLISH, "query latest chainState res status: %s",
                            res.getStatusInfo()));
                }
            } catch (ExecutionException | InvalidProtocolBufferException | InterruptedException
                    | CryptoException | TimeoutException | InvalidParameterException e) {
                throw new SDKRuntimeException(String.format(Locale.ENGLISH,
                        "query latest chainState throw exception: %s", e.getMessage()));
            }
        };
    }

    /**
     * Reads the first block number on the calling thread, so height already holds a real value
     * when this returns. A single-thread executor then keeps updating it. The caller owns the
     * returned executor and stops the tracking with shutdownNow, which interrupts the loop. If no
     * first event arrives, it throws without starting a thread.
     */
    public ExecutorService initStreamApplier(String nodeName, String chainId, long timeOut) {
        WienerChainNode node = this.wienerChainNodes.get(nodeName);
        if (node == null) {
            throw new SDKRuntimeException("node name is unknown");
        }
        BlockNumIterator blkNumEvent = node.getEventAction().getBlockEventService(chainId).registerBlockNumEvent();
        if (blkNumEvent.hasNext()) {
            long blockNum = blkNumEvent.next();
            height.set(blockNum);
            ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
            singleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Ends either on interruption or when the event iterator reports no further
                    // numbers.
                    while (!Thread.currentThread().isInterrupted() && blkNumEvent.hasNext()) {
                        long blockNum = blkNumEvent.next();
                        height.set(blockNum);
                    }
                    // Reached only when the stream ran dry without interruption. The exception
                    // ends the worker thread and is not delivered to the caller, and height keeps
                    // its last value.
                    if (!Thread.currentThread().isInterrupted()) {
                        throw new SDKRuntimeException("blockResultEvent iteration has none next msg");
                    }
                }
            });
            return singleThreadPool;
        } else {
            throw new SDKRuntimeException("blockResultEvent iteration has none next msg");
        }
    }

    /**
     * The supplier reads height on each call, so it reflects whatever the stream worker stored
     * last, or 0 before initStreamApplier.
     */
    public Supplier<Long> getStreamApplier() {
        return this.height::get;
    }

    /**
     * Guard run by the builder getters so that none of them is built with a null identity.
     */
    private void checkCrypto() throws CryptoException {
        if (this.crypto == null) {
            throw new CryptoException("Must set client identity firstly.");
        }
    }
}
