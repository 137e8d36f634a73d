package nodestub;

import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxType;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;

import io.grpc.Server;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyServerBuilder;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.SslContextBuilder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Node stand-in: a single chain node, in-process, on 127.0.0.1, for the SDK's jobs where no real
 * node can be had. It is not the real node; it does the node's work on what the SDK sends (a
 * ledger per chain, a key-value world state per contract, endorsement, ordering one transaction
 * per block, events, queries) with its own keys: at start it makes a CA, its node identity, a
 * client identity (EC P-256, PKCS#8 PEM key, X.509 certificate O=org, CN=user) and, with --tls,
 * TLS keys, and writes the client YAML the SDK's ClientConfig reads. Chain "default" exists at
 * start with its block 0 and the started contract "haoccc".
 *
 * <p>Start: {@code mvn -q compile exec:java -Dexec.mainClass=nodestub.NodeStandIn
 * -Dexec.args="--port 13500 --node node-0.organization --config conf/sdk.yaml [--tls]"}.
 * Other parts plug in through {@link #committers} (work per transaction type),
 * {@link #contracts} (contract logic by name), {@link #chains} and the services list in
 * {@link #start}.
 */
public final class NodeStandIn implements AutoCloseable {
    static final String VERSION = "1.0";

    static final String DEFAULT_CHAIN = "default";

    static final String DEFAULT_CONTRACT = "haoccc";

    private static final String HOST = "127.0.0.1";

    public final String name;

    public final String org;

    /** Chains by id. */
    public final Map<String, Chain> chains = new ConcurrentHashMap<>();

    /** What committing a transaction of each type does; a type with none commits as INVALID. */
    public final Map<TxType, Chain.TxCommitter> committers = new ConcurrentHashMap<>();

    /** Contract logic by contract name; {@link KvContract} for every other name. */
    public final Map<String, ContractLogic> contracts = new ConcurrentHashMap<>();

    /** Orders accepted transactions: one thread, so blocks are numbered in commit order. */
    public final ExecutorService orderer = Executors.newSingleThreadExecutor();

    final Pki pki;

    final Pki.Identity identity;

    private final ContractLogic kv = new KvContract();

    private Server server;

    private NodeStandIn(String name) throws GeneralSecurityException {
        this.name = name;
        int dot = name.indexOf('.');
        this.org = dot < 0 ? "organization" : name.substring(dot + 1);
        this.pki = new Pki(org);
        this.identity = pki.issue(org, name);
        committers.put(TxType.COMMON_TRANSACTION, this::commitCommon);
        committers.put(TxType.VOTE_TRANSACTION, ChainAdmin::commitVote);
    }

    /**
     * Starts the node on 127.0.0.1:port (0: a free port) and writes the client config at clientConfig,
     * with its key and certificate files in a folder "crypto" beside it.
     */
    public static NodeStandIn start(int port, String nodeName, Path clientConfig, boolean tls)
            throws IOException, GeneralSecurityException {
        NodeStandIn node = new NodeStandIn(nodeName);
        Chain chain = new Chain(node, DEFAULT_CHAIN, Chain.emptyGenesis());
        chain.contracts.put(DEFAULT_CONTRACT,
            ContractDefinition.newBuilder().setContractName(DEFAULT_CONTRACT).setSchemaVersion(VERSION).build());
        node.chains.put(DEFAULT_CHAIN, chain);

        Path dir = clientConfig.toAbsolutePath().getParent().resolve("crypto");
        Files.createDirectories(dir);
        NettyServerBuilder builder = NettyServerBuilder.forAddress(new InetSocketAddress(HOST, port))
            .addService(new LifecycleService(node))
            .addService(new TxSenderService(node))
            .addService(new EventService(node))
            .addService(new ChainQueryService(node))
            .addService(new ChainManagerService(node))
            .addService(new VoteService(node))
            .addService(new VoteService.Circles(node))
            .addService(new ArchiveService(node));
        if (tls) {
            Pki.Identity server = node.pki.issue(node.org, nodeName, nodeName, HOST);
            builder.sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(server.key, server.cert))
                .trustManager(node.pki.ca().cert)
                .clientAuth(ClientAuth.REQUIRE)
                .build());
        }
        node.server = builder.build().start();
        node.writeClientConfig(clientConfig, dir, tls);
        return node;
    }

    public int port() {
        return server.getPort();
    }

    /**
     * The chain of that id, or a refusal naming it.
     */
    public Chain chain(String chainId) throws Envelope.Refused {
        Chain chain = chains.get(chainId);
        if (chain == null) {
            throw new Envelope.Refused("chain " + chainId + " does not exist");
        }
        return chain;
    }

    /**
     * The logic of a contract started on the chain, or a refusal.
     */
    public ContractLogic contract(Chain chain, String contract) throws Envelope.Refused {
        if (!chain.contracts.containsKey(contract)) {
            throw new Envelope.Refused("contract " + contract + " is not started on chain " + chain.id);
        }
        return contracts.getOrDefault(contract, kv);
    }

    /**
     * A COMMON transaction: every contract it writes must be started; its writes are applied by
     * each contract's logic.
     */
    private TxStatus commitCommon(Chain chain, TxPayload payload, Transaction tx)
            throws InvalidProtocolBufferException {
        CommonTxData data = CommonTxData.parseFrom(payload.getData());
        for (StateUpdates updates : data.getStateUpdatesList()) {
            if (!chain.contracts.containsKey(updates.getContractName())) {
                return TxStatus.INVALID;
            }
        }
        for (StateUpdates updates : data.getStateUpdatesList()) {
            TxStatus status = contracts.getOrDefault(updates.getContractName(), kv).apply(chain, updates);
            if (status != TxStatus.VALID) {
                return status;
            }
        }
        return TxStatus.VALID;
    }

    private void writeClientConfig(Path config, Path dir, boolean tls) throws IOException, GeneralSecurityException {
        Pki.Identity user = pki.issue(org, "user");
        StringBuilder yaml = new StringBuilder()
            .append("client:\n")
            .append("  type: ecdsa_with_sha256\n")
            .append("  identity:\n")
            .append("    keyPath: ").append(write(dir.resolve("user.key"), user.keyPem())).append('\n')
            .append("    certPath: ").append(write(dir.resolve("user.crt"), user.certPem())).append('\n')
            .append("  tls:\n")
            .append("    enable: ").append(tls).append('\n');
        if (tls) {
            Pki.Identity client = pki.issue(org, "user");
            yaml.append("    keyPath: ").append(write(dir.resolve("tls.key"), client.keyPem())).append('\n')
                .append("    certPath: ").append(write(dir.resolve("tls.crt"), client.certPem())).append('\n')
                .append("    rootPath:\n")
                .append("      - ").append(write(dir.resolve("tlsca.crt"), pki.ca().certPem())).append('\n');
        }
        yaml.append("nodes:\n")
            .append("  ").append(name).append(":\n")
            .append("    host: ").append(HOST).append('\n')
            .append("    port: ").append(port()).append('\n')
            .append("    hostOverride: ").append(name).append('\n');
        Files.write(config, yaml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the file and returns its absolute path as a quoted YAML scalar.
     */
    private static String write(Path path, byte[] content) throws IOException {
        Files.write(path, content);
        return "'" + path.toAbsolutePath().toString().replace("'", "''") + "'";
    }

    @Override
    public void close() throws InterruptedException {
        server.shutdownNow();
        orderer.shutdownNow();
        server.awaitTermination(5, TimeUnit.SECONDS);
    }

    /**
     * {@code --port N} (default 13500), {@code --node NAME} (default node-0.organization),
     * {@code --config PATH} (default conf/sdk.yaml), {@code --tls}.
     */
    public static void main(String[] args) throws Exception {
        int port = 13500;
        String nodeName = "node-0.organization";
        String config = "conf/sdk.yaml";
        boolean tls = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--node":
                    nodeName = args[++i];
                    break;
                case "--config":
                    config = args[++i];
                    break;
                case "--tls":
                    tls = true;
                    break;
                default:
                    throw new IllegalArgumentException("unknown setting " + args[i]
                        + "; use --port N --node NAME --config PATH [--tls]");
            }
        }
        NodeStandIn node = start(port, nodeName, Path.of(config), tls);
        System.out.println("node stand-in " + nodeName + " on " + HOST + ":" + node.port() + ", client config "
            + Path.of(config).toAbsolutePath());
        node.server.awaitTermination();
    }
}
