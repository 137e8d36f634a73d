package com.huawei.wienerchain;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.config.ClientConfig;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.SupplierException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.event.iterator.BlockNumIterator;
import com.huawei.wienerchain.message.build.ArchiveRawMessage;
import com.huawei.wienerchain.message.build.ChainRawMessage;
import com.huawei.wienerchain.message.build.ConfigRawMessage;
import com.huawei.wienerchain.message.build.ContractRawMessage;
import com.huawei.wienerchain.message.build.LifecycleRawMessage;
import com.huawei.wienerchain.message.build.QueryRawMessage;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.security.CryptoEcdsa;
import com.huawei.wienerchain.security.CryptoX509;
import com.huawei.wienerchain.sender.AsyncSender;
import com.huawei.wienerchain.sender.BlockNumSupplier;
import com.huawei.wienerchain.sender.Sender;
import com.huawei.wienerchain.sender.Service;
import com.huawei.wienerchain.sender.Target;
import com.huawei.wienerchain.sql.CommAction;
import com.huawei.wienerchain.sql.DbManager;
import com.huawei.wienerchain.sql.DriverManager;
import com.huawei.wienerchain.version.Compatible;
import com.huawei.wienerchain.version.Version;

import io.netty.handler.ssl.SslContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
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

/**
 * {@class SdkClient} make client operate and manage chain nodes
 */
public class SdkClient {
    /**
     * Some actions with default timeout 30s
     */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * lock object
     */
    private final Object lock = new Object();

    /**
     * client crypto
     */
    private Crypto crypto = null;

    /**
     * tls, contains ca and identity cert
     */
    private SslContext sslContext = null;

    /**
     * nodes
     */
    private Map<String, WienerChainNode> wienerChainNodes = new HashMap<>();

    /**
     * lazy InitLazy ChainRawMessage
     */
    private volatile ChainRawMessage chainRawMessage;

    /**
     * lazy InitLazy ContractRawMessage
     */
    private volatile ContractRawMessage contractRawMessage;

    /**
     * lazy InitLazy LifecycleRawMessage
     */
    private volatile LifecycleRawMessage  lifecycleRawMessage;

    /**
     * lazy InitLazy QueryRawMessage
     */
    private volatile QueryRawMessage queryRawMessage;

    /**
     * lazy InitLazy ConfigRawMessage
     */
    private volatile ConfigRawMessage config;

    /**
     * lazy InitLazy ArchiveRawMessage
     */
    private volatile ArchiveRawMessage archiveRawMessage;

    /**
     * latest height
     */
    private final AtomicLong height;

    /**
     * constructor
     */
    public SdkClient() {
        height = new AtomicLong();
    }

    /**
     * constructor
     *
     * @param configFilePath wiener-chain config file
     */
    public SdkClient(String configFilePath) throws CryptoException, ConfigException, IOException {
        // Runs the no-arg constructor so height is initialised before the config is read.
        this();
        ClientConfig clientConfig = new ClientConfig(configFilePath);
        this.crypto = clientConfig.getCrypto();
        this.sslContext = clientConfig.getSslContext();
        // Collectors.toMap throws IllegalStateException if two configured nodes share a name.
        this.wienerChainNodes = clientConfig.getWienerChainNodes().stream()
                .collect(Collectors.toMap(WienerChainNode::getName, Function.identity()));
    }

    /**
     * constructor shang mi
     *
     * @param configFilePath wiener-chain config file
     * @param signer use sign function
     */
    public SdkClient(String configFilePath, Function<byte[], byte[]> signer)
            throws CryptoException, ConfigException, IOException {
        this();
        ClientConfig clientConfig = new ClientConfig(configFilePath, signer);
        this.crypto = clientConfig.getCrypto();
        this.sslContext = clientConfig.getSslContext();
        this.wienerChainNodes = clientConfig.getWienerChainNodes().stream()
                .collect(Collectors.toMap(WienerChainNode::getName, Function.identity()));
    }

    /**
     * add node
     *
     * @param name    nodeName
     * @param host    host
     * @param port    port
     */
    public void addChainNode(String name, String overrideHost, String host, int port)
            throws InvalidParameterException {
        Builder.checkNode(name);
        HostInfo hostInfo = new HostInfo(overrideHost, host, port);
        // The node takes the TLS context and identity current now; a later setTls or setIdentity
        // does not reach nodes already added.
        WienerChainNode node = new WienerChainNodeImpl(name, hostInfo, sslContext, crypto);
        addChainNode(name, node);
    }

    /**
     * add node
     *
     * @param nodeName    nodeName
     * @param node node
     */
    public void addChainNode(String nodeName, WienerChainNode node) {
        // A node already registered under this name is replaced.
        this.wienerChainNodes.put(nodeName, node);
    }

    /**
     * Set client identity
     *
     * @param type identity type
     * @param key  private key in byte array
     * @param cert certificate in byte array
     */
    public void setIdentity(String type, byte[] key, byte[] cert)
            throws ConfigException, CryptoException {
        // Replaces the identity used by builders created after this call.
        this.crypto = CryptoX509.getCrypto(type, key, cert);
    }

    /**
     * Open tls.
     *
     * @param key   tls private key in byte array
     * @param cert  tls cert in byte array
     * @param roots root certs in byte arrays
     */
    public void setTls(byte[] key, byte[] cert, byte[][] roots) throws CryptoException {
        this.sslContext = CryptoX509.getSslContext(key, cert, roots);
    }

    /**
     * create chain raw message
     *
     * @return {@link ChainRawMessage}
     */
    public ChainRawMessage getChainRawMessage() throws CryptoException {
        // Fails before any builder is created if no identity has been set.
        checkCrypto();
        // Double-checked locking: the volatile field makes the built object visible to other
        // threads, and the second check inside the lock stops two threads from both building it.
        if (chainRawMessage == null) {
            synchronized (lock) {
                if (chainRawMessage == null) {
                    // The builder keeps the crypto current at first use; a later setIdentity call
                    // does not change builders already created.
                    chainRawMessage = new ChainRawMessage(this.crypto);
                }
            }
        }
        return chainRawMessage;
    }


    /**
     * create ContractRawMessage
     *
     * @return {@link ContractRawMessage}
     */
    public ContractRawMessage getContractRawMessage() throws CryptoException {
        checkCrypto();
        if (contractRawMessage == null) {
            synchronized (lock) {
                if (contractRawMessage == null) {
                    contractRawMessage = new ContractRawMessage(this.crypto);
                }
            }
        }
        return contractRawMessage;
    }

    /**
     * create ConfigRawMessage
     *
     * @return {@link ConfigRawMessage}
     */
    public ConfigRawMessage getConfigRawMessage() throws CryptoException {
        checkCrypto();
        if (config == null) {
            synchronized (lock) {
                if (config == null) {
                    config = new ConfigRawMessage(this.crypto);
                }
            }
        }
        return config;
    }

    /**
     * create ArchiveRawMessage
     *
     * @return {@link ArchiveRawMessage}
     */
    public ArchiveRawMessage getArchiveRawMessage() throws CryptoException {
        checkCrypto();
        if (archiveRawMessage == null) {
            synchronized (lock) {
                if (archiveRawMessage == null) {
                    archiveRawMessage = new ArchiveRawMessage(this.crypto);
                }
            }
        }
        return archiveRawMessage;
    }

    /**
     * create LifecycleRawMessage
     *
     * @return {@link LifecycleRawMessage}
     */
    public LifecycleRawMessage getLifecycleRawMessage() throws CryptoException {
        checkCrypto();
        if (lifecycleRawMessage == null) {
            synchronized (lock) {
                if (lifecycleRawMessage == null) {
                    lifecycleRawMessage = new LifecycleRawMessage(this.crypto);
                }
            }
        }
        return lifecycleRawMessage;
    }

    /**
     * create QueryRawMessage
     *
     * @return {@link QueryRawMessage}
     */
    public QueryRawMessage getQueryRawMessage() throws CryptoException {
        checkCrypto();
        if (queryRawMessage == null) {
            synchronized (lock) {
                if (queryRawMessage == null) {
                    queryRawMessage = new QueryRawMessage(this.crypto);
                }
            }
        }
        return queryRawMessage;
    }

    /**
     * get node
     *
     * @param nodeName node name
     * @return {@link WienerChainNode}
     */
    public WienerChainNode getWienerChainNode(String nodeName) throws InvalidParameterException {
        WienerChainNode wienerChainNode = this.wienerChainNodes.get(nodeName);
        if (wienerChainNode != null) {
            return wienerChainNode;
        } else {
            throw new InvalidParameterException(String.format(Locale.ENGLISH, "Node %s not exist!", nodeName));
        }
    }

    /**
     * Keeps the order of nodeNames and fails on the first unknown name.
     */
    public List<WienerChainNode> getWienerChainNodes(String[] nodeNames) throws InvalidParameterException {
        List<WienerChainNode> nodes = new ArrayList<>(nodeNames.length);
        for (String name : nodeNames) {
            nodes.add(getWienerChainNode(name));
        }
        return nodes;
    }

    /**
     * Get transaction id
     *
     * @param tx transaction
     * @return transaction id
     */
    public String getTxId(TransactionOuterClass.Transaction tx) throws InvalidProtocolBufferException {
        return Hex.toHexString(getTxHash(tx));
    }

    public byte[] getTxHash(TransactionOuterClass.Transaction tx) throws InvalidProtocolBufferException {
        TransactionOuterClass.TxPayload txPayload = TransactionOuterClass.TxPayload.parseFrom(tx.getPayload());
        Version ver = new Version(txPayload.getHeader().getVersion());

        byte[] bytes;
        // versions before 1.0 hash the whole transaction with SHA-256
        if (ver.lessThan(Compatible.PLATFORM_VERSION1_0)) {
            bytes = CryptoEcdsa.getHashSha256(tx.toByteArray());
        } else {
            // From 1.0 on, only the payload bytes are hashed, using this client's hash algorithm,
            // so an identity must be set before calling this.
            bytes = crypto.getHash(tx.getPayload().toByteArray());
        }
        return bytes;
    }

    /**
     * create contract db manager to operate contract of db
     * if not enable query db service on server side, all contract db operation will throw exception
     *
     * @return {@link DbManager}
     */
    public DbManager getDbManager() throws CryptoException {
        // Both managers share this client's cached builders and need an identity set first.
        CommAction commAction = new CommAction(getContractRawMessage(), getChainRawMessage(), getLifecycleRawMessage(),
                getQueryRawMessage(), this::getSingleApplier);
        return new DbManager(commAction);
    }

    /**
     * get the driver manager
     *
     * @return {@link DriverManager} the driver manager
     */
    public DriverManager getDriverManager() throws CryptoException {
        CommAction commAction = new CommAction(getContractRawMessage(), getChainRawMessage(), getLifecycleRawMessage(),
                getQueryRawMessage(), this::getSingleApplier);
        return new DriverManager(commAction);
    }
    /**
     * create sender
     *
     * @return a sync method sender to send message to node
     */
    public Sender getSender(Target target) throws InvalidParameterException, SupplierException {
        return new Sender(new Service(this, target));
    }

    /**
     * create sender
     *
     * @return a sync method sender to send message to node
     */
    public Sender getSender(Target target, int senderTimeoutSecond)
            throws InvalidParameterException, SupplierException {
        return new Sender(new Service(this, target, senderTimeoutSecond));
    }

    /**
     * create sender
     *
     * @return an async method sender to send message to node
     */
    public AsyncSender getAsyncSender(Target target) throws InvalidParameterException, SupplierException {
        return new AsyncSender(new Service(this, target));
    }

    public AsyncSender getAsyncSender(Target target, AsyncSender.AsyncSenderParams params)
            throws InvalidParameterException, SupplierException{
        // The service timeout comes from params, so the sender and its service use the same value.
        return new AsyncSender(new Service(this, target, params.getTimeout()), params);
    }

    /**
     * @deprecated create latest height supplier by rpcService
     *
     * @param nodeName nodeName
     * @param chainId chain id
     * @return {@link Supplier}
     */
    @Deprecated()
    public Supplier<Long> getSingleApplier(String nodeName, String chainId) {
        // DEFAULT_TIMEOUT is in seconds and applies to each get() call.
        return getSingleApplier(nodeName, chainId, DEFAULT_TIMEOUT);
    }

    /**
     * @deprecated create latest height supplier by rpcService
     *
     * @param nodeName nodeName
     * @param chainId chain id
     * @return {@link Supplier}
     */
    @Deprecated()
    public Supplier<Long> getSingleApplier(String nodeName, String chainId, long timeOut) {
        WienerChainNode node = this.wienerChainNodes.get(nodeName);
        // The node is looked up now, but nothing is queried until get() is called; each call sends
        // a fresh latest-state query and waits up to timeOut seconds.
        return () -> {
            try {
                Message.RawMessage queryRaw = getQueryRawMessage().buildLatestChainStateRawMessage(chainId);
                ListenableFuture<Message.RawMessage> res = node.getQueryAction().queryLatestChainState(queryRaw);
                Message.Response response = Message.Response.parseFrom(res.get(timeOut, TimeUnit.SECONDS).getPayload());
                if (response.getStatus() != Message.Status.SUCCESS) {
                    throw new SDKRuntimeException(String.format(Locale.ENGLISH, "query latest chainState res status: %s",
                            response.getStatusInfo()));
                }
                ChainServiceOuterClass.LatestChainState latestChainState =
                        ChainServiceOuterClass.LatestChainState.parseFrom(response.getPayload());
                // The node reports a chain height, and the latest block number is one less: height
                // 10 gives block 9.
                return latestChainState.getHeight() - 1;
            } catch (ExecutionException | InvalidProtocolBufferException | InterruptedException | CryptoException
                    | TimeoutException | InvalidParameterException  e) {
                throw new SDKRuntimeException(String.format(Locale.ENGLISH,
                        "query latest chainState throw exception: %s", e.getMessage()));
            }
        };
    }

    /**
     * init stream latest height supplier
     *
     * @param nodeName nodeName
     * @param chainId chain id
     * @return ExecutorService
     */
    public ExecutorService initStreamApplier(String nodeName, String chainId, long timeOut)
            throws EventException {
        WienerChainNode node = this.wienerChainNodes.get(nodeName);
        if (node == null) {
            throw new SDKRuntimeException("node name is unknown");
        }
        // Registration and the first next() run on the caller's thread, so this blocks until the
        // first block number arrives and height is set before the executor is returned.
        BlockNumIterator blkNumEvent = node.getEventAction().getBlockEventService(chainId).registerBlockNumEvent();
        if (blkNumEvent.hasNext()) {
            long blockNum = blkNumEvent.next();
            // All stream appliers share one height, so starting a second one makes two threads
            // write the same counter.
            this.height.set(blockNum);
            // The caller owns this executor and must shut it down; interrupting its thread ends
            // the loop without raising an error.
            ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
            singleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted() && blkNumEvent.hasNext()) {
                        long blockNum = blkNumEvent.next();
                        SdkClient.this.height.set(blockNum);
                    }
                    if (!Thread.currentThread().isInterrupted()) {
                        // Reached only when the event stream ends without an interrupt; the
                        // exception ends the task and height keeps its last value.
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
     * @return latest height supplier
     */
    public Supplier<Long> getStreamApplier() {
        // Returns 0 until initStreamApplier has received a first block number.
        return this.height::get;
    }

    /**
     * Get a single blockNumber supplier
     *
     * @param nodeName node name
     * @param chainId chain id
     * @return Supplier BlockNumSupplier
     * @throws SupplierException if failed to create supplier
     */
    public BlockNumSupplier getSingleBlockNumSupplier(String nodeName, String chainId)
            throws SupplierException {
        return getSingleBlockNumSupplier(nodeName, chainId, DEFAULT_TIMEOUT);
    }

    /**
     * Get a single blockNumber supplier
     *
     * @param nodeName node name
     * @param chainId chain id
     * @return Supplier BlockNumSupplier
     * @throws SupplierException if failed to create supplier
     */
    public BlockNumSupplier getSingleBlockNumSupplier(String nodeName, String chainId, int timeOutSec)
            throws SupplierException {
        // Lookup and identity failures are wrapped in SupplierException with the original cause
        // kept.
        try {
            WienerChainNode node = getWienerChainNode(nodeName);
            QueryRawMessage msgBuilder = getQueryRawMessage();
            return new BlockNumSupplier.SingleBlockNumSupplier(node, chainId, msgBuilder, timeOutSec);
        } catch (InvalidParameterException | CryptoException e) {
            throw new SupplierException(String.format(Locale.ROOT,
                    "get single block number supplier of chain [%s]", chainId), e);
        }
    }

    /**
     * Get a stream blockNumber supplier
     *
     * @param nodeName node name
     * @param chainId chain id
     * @return Supplier BlockNumSupplier
     * @throws SupplierException if failed to create supplier
     */
    public BlockNumSupplier getStreamBlockNumSupplier(String nodeName, String chainId)
            throws SupplierException {
        try {
            // Unlike the single supplier, this needs no message builder, so no identity check is
            // made.
            WienerChainNode node = getWienerChainNode(nodeName);
            return new BlockNumSupplier.StreamBlockNumSupplier(node, chainId);
        } catch (InvalidParameterException e) {
            throw new SupplierException(String.format(Locale.ROOT,
                    "get stream block number supplier of chain [%s]", chainId), e);
        }
    }

    /**
     * check crypto
     */
    private void checkCrypto() throws CryptoException {
        // Guards every message builder getter, since they all sign with this identity.
        if (crypto == null) {
            throw new CryptoException("Must set client identity firstly.");
        }
    }

    /**
     * Return private key in format PEM
     *
     * @return private key PEM
     */
    public String getPriKeyPem() throws CryptoException {
        return new String(crypto.getPriKeyPem());
    }

    /**
     * Return public key in format DER
     *
     * @return DER
     */
    public byte[] getPubKeyDer() throws CryptoException {
        return  crypto.getPubKeyDer();
    }

    /**
     * Return certificate in format PEM
     *
     * @return certificate PEM
     */
    public String getCertPem() throws CryptoException {
        return new String(crypto.getCertPem());
    }

    /**
     * Return organization of identity
     *
     * @return organization id
     */
    public String getOrg() throws CryptoException {
        return crypto.getOrg();
    }

    /**
     * Return organization of certificate
     *
     * @param certPem Certificate
     * @return organization id
     */
    public String getOrgFromCert(String certPem) throws ConfigException, CryptoException {
        // A throwaway client parses the certificate with this client's identity type and no
        // private key, leaving this client's identity unchanged; this client must already have an
        // identity.
        SdkClient sdkClient = new SdkClient();
        sdkClient.setIdentity(crypto.getType(), null, certPem.getBytes(StandardCharsets.UTF_8));
        return sdkClient.crypto.getOrg();
    }

    /**
     * get public key Der from certificate pem
     *
     * @param certPem Certificate Pem
     * @return public key Der
     */
    public byte[] getPubKeyDerFromCert(String certPem) throws ConfigException, CryptoException {
        // Same throwaway-client approach as getOrgFromCert.
        SdkClient sdkClient = new SdkClient();
        sdkClient.setIdentity(crypto.getType(), null, certPem.getBytes(StandardCharsets.UTF_8));
        return sdkClient.crypto.getPubKeyDer();
    }
}
