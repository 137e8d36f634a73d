/*
 * Turns a parsed genesis-block configuration file, plus organizations and consenters added in
 * code, into a ChainConfig protobuf. createGenesisConfig parses the file and stores the
 * certificate transform; addOrganization and addConsenter fill instance lists; getChainConfig then
 * assembles the consensus section (common settings, the algorithm-specific genesis and the
 * consenters), the network section (built by getNetworkConfig, then validated), the organizations,
 * database type, platform version and policies. Every certificate file is read through
 * readFile2Byte, which applies the stored transform. Consenters added in code must be added before
 * getChainConfig, because a non-empty consenterList replaces the file's consenters.
 */
package com.huawei.wienerchain.config;

import com.google.common.io.ByteStreams;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.consensus.Config;
import com.huawei.wienerchain.proto.consensus.Consensus;
import com.huawei.wienerchain.proto.consensus.raft.RaftConf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the parsed configuration and in-code additions; instances are only made by
 * createGenesisConfig, and the static helpers build and check the network section.
 */
public class GenesisConfig {
    private static final Logger logger = LoggerFactory.getLogger(GenesisConfig.class);

    private static final String KEY_TEE_CERT = "teeCert";
    private static final String KEY_REE_CERT = "reeCert";
    private static final String SEP = "\\.";
    private static final int SEG_COUNT = 2;

    /**
     * Transform applied to the bytes of every certificate file read by readFile2Byte. It is
     * static, so each createGenesisConfig call replaces it for all instances, including ones
     * created earlier.
     */
    private static Function<byte[], byte[]> func;

    private final Configuration config;
    /**
     * Organizations from addOrganization; getChainConfig puts them before those read from the
     * file, and no duplicate names are checked.
     */
    private final List<ChainConfigOuterClass.Organization> organizationList;
    /**
     * Consenters from addConsenter; when non-empty it replaces the file's consenters in
     * getConsensus and the node list in parseCerts.
     */
    private final List<Config.Consenter> consenterList;

    private GenesisConfig(Configuration config) {
        this.config = config;
        this.organizationList = new ArrayList<>();
        this.consenterList = new ArrayList<>();
    }

    /**
     * 通过序列化配置文件创建GenesisConfig
     * @param path 配置文件路径
     * @return GenesisConfig
     * @throws ConfigException 配置异常
     */
    public static GenesisConfig createGenesisConfig(String path) throws ConfigException {
        // The identity function leaves certificate bytes unchanged.
        return createGenesisConfig(path, Function.identity());
    }

    /**
     * 通过序列化配置文件创建GenesisConfig
     *
     * @param path 配置文件路径
     * @param inFunc 用户自定义加载证书后的处理函数，如需对证书进行处理如国密改造，可在该函数内处理
     * @return GenesisConfig
     * @throws ConfigException 配置异常
     */
    public static GenesisConfig createGenesisConfig(String path, Function<byte[], byte[]> inFunc)
        throws ConfigException {
        // The transform is stored before parsing. Because the constructor is private and only
        // called here, func is always set before any instance reads a certificate.
        func = inFunc;
        Configuration configuration = Parser.parseConfig(path, Configuration.class);
        return new GenesisConfig(configuration);
    }

    /**
     * 通过 Configuration.GenesisBlock 类型生成 NetworkConfig
     *
     * @param genesis Configuration.GenesisBlock类型
     * @return 对应网络配置类型
     */
    static NetConf.NetworkConfig getNetworkConfig(Configuration.GenesisBlock genesis) {
        NetConf.NetworkConfig.Builder builder = NetConf.NetworkConfig.newBuilder();
        Optional.ofNullable(genesis.getNet()).ifPresent(net -> {
            Optional.ofNullable(net.getSync()).ifPresent(sync -> builder.setSync(
                NetConf.SyncConf
                    .newBuilder()
                    .setTickInterval(sync.getTickInterval())
                    .setHeartbeatTick(sync.getHeartbeat())
                    .setTimeoutTick(sync.getTimeout())));

            Optional.ofNullable(net.getZoneTemplate()).ifPresent(zone -> builder.setZoneTemplate(
                NetConf.ZoneConf.newBuilder()
                    .setBlockBatch(zone.getBlockBatch())
                    .setAlloc(getAllocator(zone.getAlloc()))
                    .setAttachable(zone.isAttachable()))
            );
            builder.setAutoGenZone(net.isAutoGenZone());

            NetConf.ZoneConf template = builder.getZoneTemplate();
            // Domains are first completed with all their ancestor paths, so a zone is generated
            // for each level, not only for the paths the user listed.
            completeDomains(net.getDomains()).forEach(domain -> {
                // 自动为相关domain生成 zone，并标记为 autoGen
                if (net.isAutoGenZone()) {
                    // The leading slash is dropped and the remaining slashes become double colons,
                    // e.g. "/org1/dept" gives the zone id "org1::dept".
                    String id = domain.getPath().substring(1).replace("/", "::"); // 将斜杠转换成双冒号
                    builder.addZones(NetConf.Zone.newBuilder()
                        .setId(id)
                        .addDomains(domain.getPath())
                        .setConf(template)
                        .setAutoGen(true)
                        .build());
                }
                builder.addDomains(NetConf.Domain
                        .newBuilder()
                        .setPath(domain.getPath()));
            });

            NetConf.ZoneConf.Builder consConf = NetConf.ZoneConf.newBuilder();
            // The consensus zone starts from a fresh builder and takes each value from the
            // consZone map, falling back to the template.
            buildZoneConf(template, net.getConsZone(), consConf);
            builder.setConsZone(consConf);
            net.getZones().forEach(zone -> builder.addZones(buildZone(template, zone)));
        });
        return builder.build();
    }

    /**
     * 补全指定的子域，及所有父级域
     *
     * @param domainList 用户自定义的域路径
     * @return 补全后的域路径
     */
    static List<NetConfig.Domain> completeDomains(List<NetConfig.Domain> domainList) {
        // The filter keeps only leaf paths, those that no other listed path extends with a '/'.
        // For ["/a", "/a/b", "/c"], "/a" is dropped because "/a/b" starts with "/a/". Each leaf is
        // then expanded to every prefix, giving "/a", "/a/b", "/c" after the final distinct. A
        // prefix is listed before its children within one leaf.
        return domainList.stream().map(NetConfig.Domain::getPath)
            .filter(s -> domainList.stream().noneMatch(d -> d.getPath().startsWith(s + '/') && !d.getPath().equals(s)))
            .distinct()
            .flatMap(s -> {
                // The leading character is removed before splitting on the domain separator.
                // Segments are then rejoined with '/' to build each prefix: the i-th element joins
                // the first i+1 segments.
                String[] subDomainNames = s.substring(1).split(String.format("(%s)", Constants.DOMAIN_SEPARATOR));
                return IntStream.range(0, subDomainNames.length).mapToObj(i -> {
                    StringBuilder b = new StringBuilder();
                    for (int j = 0; j <= i; j++) {
                        b.append('/').append(subDomainNames[j]);
                    }
                    return b.toString();
                }).map(p -> {
                    NetConfig.Domain d = new NetConfig.Domain();
                    d.setPath(p);
                    return d;
                });
            }).distinct().collect(Collectors.toList());
    }

    /**
     * 构建zone，将用户在创世块中定义的内容以及和zoneTemplate中的内容进行合并
     *
     * @param template zoneTemplate
     * @param map 用户定义的zone内容
     * @return 构建后的zone
     */
    private static NetConf.Zone buildZone(NetConf.ZoneConf template, Map<String, Object> map) {
        // The id comes from the "id" key; a missing "domains" key gives an empty domain list
        // rather than an error.
        NetConf.Zone.Builder zone = NetConf.Zone.newBuilder()
                .setId(Helper.cast("id", String.class, map))
                .addAllDomains(Optional.ofNullable(map.get("domains")).map(ds ->
                        Helper.castList("domain list", String.class, ds))
                        .orElseGet(ArrayList::new));

        // The merge writes into the zone's own nested conf builder, so the built Zone carries the
        // merged configuration.
        buildZoneConf(template, map, zone.getConfBuilder());

        return zone.build();
    }

    /**
     * Each field is looked up under a key such as "alloc:peer_num" and falls back to the template
     * value when absent. Example: the map sets only alloc peer_num 5 and the template has peer 3
     * and coordinator 2, so the result is peer 5 and coordinator 2. The type string is upper-cased
     * and passed to AllocType.valueOf, which throws IllegalArgumentException for an unknown name.
     */
    private static void buildZoneConf(NetConf.ZoneConf template, Map<String, Object> map,
                                      NetConf.ZoneConf.Builder confBuilder) {
        NetConf.Allocator defAlloc = template.getAlloc();
        NetConf.Allocator.Builder alloc = confBuilder.setAttachable(Parser.findNestedValByPath(map, "attachable")
                .map(n -> Helper.cast("attachable", Boolean.class, n)).orElseGet(template::getAttachable))
                .setBlockBatch(Parser.findNestedValByPath(map, "block_batch")
                        .map(b -> Helper.cast("block_batch", Integer.class, b)).orElseGet(template::getBlockBatch))
                .getAllocBuilder()
                .setMaxCoordinatorNum(Parser.findNestedValByPath(map, "alloc:coordinator_num")
                        .map(n -> Helper.cast("alloc:coordinator_num", Integer.class, n))
                        .orElseGet(defAlloc::getMaxCoordinatorNum))
                .setMaxPeerNum(Parser.findNestedValByPath(map, "alloc:peer_num")
                        .map(n -> Helper.cast("alloc:peer_num", Integer.class, n))
                        .orElseGet(defAlloc::getMaxPeerNum))
                .setType(Parser.findNestedValByPath(map, "alloc:type")
                        .map(t -> Helper.cast("type", String.class, t)).map(String::toUpperCase)
                        .map(NetConf.AllocType::valueOf).orElseGet(defAlloc::getType));
        // Only the BALANCE type reads a fan value, defaulting to the template's balance fan. Other
        // types leave the balance part unset, and checkZoneConf rejects them later.
        switch (alloc.getType()) {
            case BALANCE: {
                alloc.getBalanceBuilder().setFan(Parser.findNestedValByPath(map, "alloc:conf:fan")
                        .map(f -> Helper.cast("alloc:conf:fan", Integer.class, f))
                        .orElseGet(defAlloc.getBalance()::getFan));
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * container config 中添加组织
     *
     * @param name 组织名称
     * @param admin 管理员证书
     * @param root  组织根证书
     * @param tls  tls证书
     * @throws InvalidParameterException 非法参数
     */
    public void addOrganization(String name, byte[] admin, byte[] root, byte[] tls) throws InvalidParameterException {
        // The name is checked before anything is built. ByteString.copyFrom copies each array, so
        // changing the caller's arrays afterwards does not affect the stored organization.
        Builder.checkParam(name);

        ChainConfigOuterClass.Organization organization = ChainConfigOuterClass.Organization.newBuilder()
            .setName(name)
            .setRootCert(ByteString.copyFrom(root))
            .setAdminCert(ByteString.copyFrom(admin))
            .setTLSRootCert(ByteString.copyFrom(tls))
            .build();
        organizationList.add(organization);
    }

    /**
     * Zero means "not set" and is replaced by the default, with CR and LF stripped from the name
     * before logging. Any other value must lie within min and max inclusive. Example: maxBlockSize
     * 0 gives the default; 512 with min 1024 throws; 2048 below the maximum is kept. Negative
     * values fall below min 1 and throw.
     */
    private static long checkLongProperty(String name, long value, long defaultValue, long min, long max)
        throws ConfigException {
        long result;
        if (value == 0) {
            logger.info("{} property value has not been set or set to zero, change to default value {}",
                name.replaceAll("[\r\n]",""), defaultValue);
            result = defaultValue;
        } else if (value < min) {
            throw new ConfigException(String.format(Locale.ENGLISH, "%s value must greater than %d, but %d", name, min,
                value));
        } else if (value > max) {
            throw new ConfigException(String.format(Locale.ENGLISH, "%s value must less than %d, but %d", name, max,
                value));
        } else {
            result = value;
        }
        return result;
    }

    /**
     * Maps the case-sensitive dbType string to the numeric value that getChainConfig stores with
     * setDbTypeValue. A missing or empty value counts as leveldb (0), while "LevelDB" or any other
     * spelling throws.
     */
    private int getDbType()
        throws ConfigException {
        String dbType = config.getGenesisBlock().getDbType();
        final int type;
        if (dbType == null || dbType.isEmpty()) {
            type = 0;
        } else if ("leveldb".equals(dbType)) {
            type = 0;
        } else if ("mysql".equals(dbType)) {
            type = 1;
        } else if ("postgresql".equals(dbType)) {
            type = 2;
        } else if ("rocksdb".equals(dbType)) {
            type = 3;
        } else {
            throw new ConfigException(String.format("dbType property value %s is illegal", dbType));
        }
        return type;
    }


    /**
     * Used only when no consenters were added in code. Each map entry's key is the consenter name
     * and its value is a map with the reeCert path, org, host, port, req_port and rest_port. Ports
     * are converted through toString and then parsed, so both numeric and string values are
     * accepted.
     */
    private static void setConsenters(Configuration.GenesisBlock blockInfo, Consensus.SysCons.Builder builder)
        throws IOException {
        Map<String, Object> consenterMap = blockInfo.getConsenters();
        for (Map.Entry<String, Object> entry : consenterMap.entrySet()) {
            ByteString reeCert;
            Map consenterInfo = Helper.cast("consenter info", Map.class, entry.getValue());
            reeCert = readFile2Byte(consenterInfo.get(KEY_REE_CERT).toString());

            Config.Consenter.Builder consenterBuilder = Config.Consenter.newBuilder()
                .setOrg(consenterInfo.get("org").toString())
                .setName(entry.getKey())
                .setHost(consenterInfo.get("host").toString())
                .setPort(Long.parseLong(consenterInfo.get("port").toString()))
                .setReqPort(Integer.parseInt(consenterInfo.get("req_port").toString()))
                .setRestPort(Integer.parseInt(consenterInfo.get("rest_port").toString()))
                .setReeCert(reeCert);

            // Without a usable TEE certificate, the REE certificate is stored in both fields. The
            // TEE file is read once by the check below and again here.
            if (isValidTeeCert(consenterInfo)) {
                consenterBuilder.setTeeCert(readFile2Byte(consenterInfo.get(KEY_TEE_CERT).toString()));
            } else {
                consenterBuilder.setTeeCert(reeCert);
            }
            builder.addConsenter(consenterBuilder.build());
        }
    }

    /**
     * The TEE certificate counts as usable only if the key is present, its path is non-empty and
     * the file, after func, yields non-empty bytes. A read failure is logged and treated as "no
     * TEE certificate", so it leads to the REE fallback instead of an error.
     */
    private static boolean isValidTeeCert(Map consenterInfo) {
        try {
            return consenterInfo.containsKey(KEY_TEE_CERT)
                && consenterInfo.get(KEY_TEE_CERT) != null
                && !consenterInfo.get(KEY_TEE_CERT).toString().isEmpty()
                && !readFile2Byte(consenterInfo.get(KEY_TEE_CERT).toString()).isEmpty();
        } catch (IOException e) {
            logger.error("failed to read tee cert from file", e);
            return false;
        }
    }

    /**
     * If the block package section is missing, all six values take their defaults. Otherwise each
     * value goes through checkLongProperty, so zero still means the default and out-of-range
     * values throw. maxBlockSize has a lower bound of 1024, while the others start at 1.
     */
    private static void setRaftBlockPackage(Consensus.CommonConfig.Builder commonConfig, ConsensusConfig cons)
        throws ConfigException {
        long maxTxCount;
        long maxBlockSize;
        long tickInterval;
        long timeoutTick;
        long txBufSize;
        long maxRoutines;

        ConsensusConfig.BlockPackage blockPackage = cons.getBlockPackage();
        if (blockPackage == null) {
            maxTxCount = Constants.DEFAULT_TRANSACTION_COUNT;
            maxBlockSize = Constants.DEFAULT_BLOCK_SIZE;
            timeoutTick = Constants.DEFAULT_TIMEOUT_TICK;
            tickInterval = Constants.DEFAULT_TICK_INTERVAL;
            txBufSize = Constants.DEFAULT_TX_BUF_SIZE;
            maxRoutines = Constants.DEFAULT_MAX_ROUTINES;
            commonConfig.setMaxTxCount(maxTxCount)
                .setMaxBlockSize(maxBlockSize)
                .setTimeoutTick(timeoutTick)
                .setTickInterval(tickInterval)
                .setTxBufSize(txBufSize)
                .setMaxRoutines(maxRoutines);
        } else {
            maxTxCount = checkLongProperty("maTxCount", blockPackage.getMaxTxCount(),
                Constants.DEFAULT_TRANSACTION_COUNT, 1, Constants.MAX_TRANSACTION_COUNT);
            maxBlockSize = checkLongProperty("maxBlockSize", blockPackage.getMaxBlockSize(),
                Constants.DEFAULT_BLOCK_SIZE, 1024, Constants.MAX_BLOCK_SIZE);
            tickInterval = checkLongProperty("tickInterval", blockPackage.getTickInterval(),
                Constants.DEFAULT_TICK_INTERVAL, 1, Constants.MAX_TICK_INTERVAL);
            timeoutTick = checkLongProperty("timeoutTick", blockPackage.getTimeoutTick(),
                Constants.DEFAULT_TIMEOUT_TICK, 1, Constants.MAX_TIMEOUT_TICK);
            txBufSize = checkLongProperty("txBufSize", blockPackage.getTxBufSize(),
                Constants.DEFAULT_TX_BUF_SIZE, 1, Constants.MAX_TX_BUF_SIZE);
            maxRoutines = checkLongProperty("maxRoutines", blockPackage.getMaxRoutines(),
                Constants.DEFAULT_MAX_ROUTINES, 1, Constants.MAX_ROUTINES);
            commonConfig.setMaxTxCount(maxTxCount)
                .setMaxBlockSize(maxBlockSize)
                .setTickInterval(tickInterval)
                .setTimeoutTick(timeoutTick)
                .setTxBufSize(txBufSize)
                .setMaxRoutines(maxRoutines);
        }
    }

    /**
     * Same pattern as the block package: a missing section gives both default buffer sizes, and a
     * present one has each size range-checked, with zero meaning the default.
     */
    private static void setTransport(Consensus.CommonConfig.Builder commonConfig, ConsensusConfig cons)
        throws ConfigException {
        long sendBufSize;
        long recvBufSize;

        ConsensusConfig.Transport transport = cons.getTransport();
        if (transport == null) {
            sendBufSize = Constants.DEFAULT_SEND_BUF_SIZE;
            recvBufSize = Constants.DEFAULT_RECV_BUF_SIZE;
            commonConfig.setSendBufSize(sendBufSize).setRecvBufSize(recvBufSize);
        } else {
            sendBufSize = checkLongProperty("sendBufSize", transport.getSendBufSize(),
                Constants.DEFAULT_SEND_BUF_SIZE, 1, Constants.MAX_SEND_BUF_SIZE);
            recvBufSize = checkLongProperty("recvBufSize", transport.getRecvBufSize(),
                Constants.DEFAULT_RECV_BUF_SIZE, 1, Constants.MAX_RECV_BUF_SIZE);
            commonConfig.setSendBufSize(sendBufSize).setRecvBufSize(recvBufSize);
        }
    }

    // 当没有设置organization字段时，返回一个非null的空list
    private static List<ChainConfigOuterClass.Organization> getOrganizations(Configuration.GenesisBlock genesisBlock)
        throws IOException {
        Map<String, Object> organizations = genesisBlock.getOrganizations();
        if (organizations == null) {
            return new ArrayList<>();
        }
        // Each entry's key is the organization name and its value holds the file paths under
        // rootCert, adminCert and tlsRootCert. Each file is read through readFile2Byte, so the
        // user transform applies.
        List<ChainConfigOuterClass.Organization> list = new ArrayList<>(organizations.size());
        for (Map.Entry<String, Object> orgEntry : organizations.entrySet()) {
            Map certMap = Helper.cast("cert map", Map.class, orgEntry.getValue());
            ChainConfigOuterClass.Organization organization = ChainConfigOuterClass.Organization.newBuilder()
                .setName(orgEntry.getKey())
                .setRootCert(readFile2Byte(certMap.get("rootCert").toString()))
                .setAdminCert(readFile2Byte(certMap.get("adminCert").toString()))
                .setTLSRootCert(readFile2Byte(certMap.get("tlsRootCert").toString()))
                .build();
            list.add(organization);
        }
        return list;
    }

    private void setCommonConfig(Configuration.GenesisBlock blockInfo, Consensus.SysCons.Builder consBuilder)
        throws ConfigException {
        // A second null check, because setCommonConfig can be reached only through getConsensus
        // but does not rely on its check.
        ConsensusConfig cons = blockInfo.getConsensus();
        if (cons == null) {
            throw new ConfigException("failed to parse consensus config.");
        }
        Consensus.CommonConfig.Builder builder = Consensus.CommonConfig.newBuilder();

        // These five values are copied as given, without the range checks applied to the block
        // package and transport values.
        builder.setInitBlockSeqCap(cons.getInitBlockSeqCap())
            .setInitPendingEntriesCap(cons.getInitPendingEntriesCap())
            .setTickBufSize(cons.getTickBufSize())
            .setBlockLimitRate(cons.getBlockLimitRate())
            .setTxLimitRate(cons.getTxLimitRate());

        // Without a pipeline section, the three block buffer sizes stay at the protobuf default of
        // zero.
        Optional.ofNullable(cons.getPipeline()).ifPresent(p ->
            builder.setProposedBlockBufSize(p.getProposedBlockBufSize())
                .setCommittedBlockBufSize(p.getCommittedBlockBufSize())
                .setPersistedBlockBufSize(p.getPersistedBlockBufSize())
        );

        // Both helpers write into the same builder before it is attached to the consensus builder,
        // so their range errors abort the whole consensus section.
        setRaftBlockPackage(builder, cons);
        setTransport(builder, cons);

        consBuilder.setConf(builder);
    }

    private static ByteString readFile2Byte(String path) throws IOException {
        // Reads the whole file, applies func and copies the result into a ByteString;
        // try-with-resources closes the stream even when func throws.
        try (InputStream fis = Files.newInputStream(new File(path).toPath())) {
            byte[] bytes = func.apply(ByteStreams.toByteArray(fis));
            return ByteString.copyFrom(bytes);
        }
    }

    /**
     * Converts the zone template's allocator. An unknown type becomes UNRECOGNIZED instead of
     * throwing here; it is rejected later by checkZoneConf.
     */
    private static NetConf.Allocator getAllocator(NetConfig.Allocator alloc) {
        NetConf.AllocType allocType = convertAllocType(alloc.getType());
        NetConf.Allocator.Builder builder = NetConf.Allocator
                .newBuilder()
                .setType(allocType)
                .setMaxCoordinatorNum(alloc.getCoordinatorNum())
                .setMaxPeerNum(alloc.getPeerNum());
        // The BALANCE case falls through to default, so every type gets a balance part whose fan
        // is read from the "fan" entry of the allocator conf, with 3 passed as the fallback
        // argument.
        switch (allocType) {
            case BALANCE:
                // fall through
            default:
                builder.setBalance(NetConf.BalanceAlloc.newBuilder().setFan(
                        Helper.cast("fan", Integer.class, alloc.getConf(), 3)
                ));
                break;
        }
        return builder.build();
    }

    private void setRaftConfig(Configuration.GenesisBlock blockInfo, Consensus.SysCons.Builder builder,
        String chainId)
        throws ConfigException {

        // A missing raft section throws. Consenters come from parseCerts, learners default to an
        // empty list, and the chain id becomes the group. The tick values are copied without range
        // checks, unlike hotstuff.
        RaftConf.InitialState initialState = Optional.ofNullable(blockInfo.getRaft())
            .map(r -> RaftConf.InitialState.newBuilder()
            .addAllConsenters(parseCerts(r.getNodes(), blockInfo.getConsenters()))
            .addAllLearners(Optional.ofNullable(r.getLearners()).orElseGet(ArrayList::new))
            .setGroup(chainId)
            .setTick(r.getTickInterval())
            .setHeartbeat(r.getHeartbeatTick())
            .setElection(r.getElectionTick())
            .setSafe(r.getSafeTicker())
            .setUnreachable(r.getUnreachableMissingHeartbeat())
            .setCheckQuorum(r.isCheckQuorum())
            .setPreVote(r.isPreVote())
            .setDisableForward(r.isDisableForward())
            .setSnapThreshold(r.getSnapshotThreshold())
            .setMaxBatchSize(r.getMaxBatchSize())
            .setTermRoundBound(r.getTermRoundBound())
            .build()).orElseThrow(() -> new ConfigException("failed to parse raft config."));

        // The initial state is stored as serialized bytes inside RaftConfig, not as a nested
        // message.
        builder.setGenesis(Consensus.Genesis.newBuilder().setRaft(
            Consensus.RaftConfig.newBuilder().setInitialState(initialState.toByteString())
        ));
    }

    /**
     * The first pass rejects duplicate ids across all zones, both generated and explicit. Example:
     * with autoGenZone on, domain "/a" and an explicit zone "a", the second "a" throws. The second
     * pass checks each zone's id, domains and configuration.
     */
    private static void checkNetZones(List<NetConf.Zone> zones) throws ConfigException {
        Set<String> ids = new HashSet<>(zones.size());
        for (NetConf.Zone zone : zones) {
            if (ids.contains(zone.getId())) {
                throw new ConfigException(String.format("zone id is invalid: zone list has duplicate element %s",
                    zone.getId()));
            } else {
                ids.add(zone.getId());
            }
        }

        for (NetConf.Zone zone : zones) {
            checkZoneId(zone.getId());
            checkDomainPaths(zone.getDomainsList());
            checkZoneConf(zone.getConf());
        }
    }

    /**
     * The duplicate test comes before the format test, so a repeated path is reported as a
     * duplicate even if its format is also wrong.
     */
    public static void checkDomainPaths(List<String> domains) throws ConfigException {
        Set<String> paths = new HashSet<>(domains.size());
        for (String path : domains) {
            if (paths.contains(path)) {
                throw new ConfigException(String.format("domain path is invalid： domain list has duplicate element %s",
                    path));
            } else {
                paths.add(path);
            }
            checkDomainPath(path);
        }
    }

    /**
     * The root "/" is always accepted. Any other path needs 1 to 100 segments, each a slash
     * followed by 1 to 100 word characters (letters, digits, underscore). "/org1/dept_2" passes;
     * "/a/", "/a-b" and "a" fail.
     */
    static void checkDomainPath(String path) throws ConfigException {
        if (path == null) {
            throw new ConfigException("domain path should not be null");
        }
        if (path.equals("/")) {
            return;
        }
        if (!path.matches("^(/\\w{1,100}){1,100}$")) {
            throw new ConfigException(String.format("domain path is invalid： mismatch regx, domain path: %s", path));
        }
    }

    /**
     * An empty id is accepted as is. Otherwise the id is split on the zone separator, the level
     * count is limited, and each part must be 1 to 100 word characters.
     */
    public static void checkZoneId(String id) throws ConfigException {
        if (id.isEmpty()) {
            return;
        }
        String[] split = id.split(String.format("(%s)", Constants.ZONE_SEPARATOR));
        if (split.length > Constants.MAX_ZONE_LEVEL_NUM) {
            throw new ConfigException(String.format("zone id is invalid: zone level should not larger than %d, " +
                "zone level: %d", Constants.MAX_ZONE_LEVEL_NUM, split.length));
        }
        for (String zone : split) {
            if (!zone.matches("^\\w{1,100}$")) {
                throw new ConfigException(String.format("zone id is invalid: mismatch regx, zone id: %s", id));
            }
        }
    }

    /**
     * Checks only zones whose allocator is set. Coordinator and peer counts must lie within the
     * constants' inclusive ranges, and the type must be BALANCE, which also rejects the
     * UNRECOGNIZED value produced by convertAllocType. The consensus zone always has an allocator,
     * because buildZoneConf calls getAllocBuilder.
     */
    static void checkZoneConf(NetConf.ZoneConf conf) throws ConfigException {
        if (conf.hasAlloc()) {
            NetConf.Allocator alloc = conf.getAlloc();
            if (alloc.getMaxCoordinatorNum() < Constants.MIN_COORDINATOR_NUM
                || alloc.getMaxCoordinatorNum() > Constants.MAX_COORDINATOR_NUM) {
                throw new ConfigException(String.format(Locale.ENGLISH,
                    "zone cfg is invalid: coordinator num out of range[%d:%d], coordinator num: %d",
                    Constants.MIN_COORDINATOR_NUM, Constants.MAX_COORDINATOR_NUM, alloc.getMaxCoordinatorNum()));
            }
            if (alloc.getMaxPeerNum() < Constants.MIN_PEER_NUM || alloc.getMaxPeerNum() > Constants.MAX_PEER_NUM) {
                throw new ConfigException(String.format(
                    "zone cfg is invalid: max peer num out of range[%d:%d], peer num: %d",
                    Constants.MIN_PEER_NUM, Constants.MAX_PEER_NUM, alloc.getMaxPeerNum()));
            }
            if (alloc.getType() != NetConf.AllocType.BALANCE) {
                throw new ConfigException("zone cfg is invalid: alloc type is not balance");
            }
        }
    }

    /**
     * 实例方法：应用ChainConfig方法时在container config 中添加共识节点配置
     *
     * @param name 共识节点名称
     * @param org 共识节点所属组织
     * @param host 共识节点所属主机Hostname或IP
     * @param port 共识节点P2P服务端口
     * @param reqPort 共识节点rpc服务端口
     * @param restPort 共识节点REST服务端口
     * @param cert 共识节点证书
     * @param tee 共识节点TEE证书
     * @throws InvalidParameterException   该异常表示该节点name或org非法
     */
    public void addConsenter(String name, String org, String host, long port, int reqPort, int restPort,
                             byte[] cert, byte[] tee)
        throws InvalidParameterException {
        // Name and org are checked before building. Once any consenter is added, getConsensus and
        // parseCerts use only this list and ignore the file's consenters and node lists. Both
        // certificate arrays are copied, and the TEE certificate has no fallback here.
        Builder.checkParam(name);
        Builder.checkParam(org);

        Config.Consenter consenter = Config.Consenter.newBuilder()
            .setName(name)
            .setOrg(org)
            .setHost(host)
            .setPort(port)
            .setReqPort(reqPort)
            .setRestPort(restPort)
            .setReeCert(ByteString.copyFrom(cert))
            .setTeeCert(ByteString.copyFrom(tee))
            .build();
        consenterList.add(consenter);
    }

    private static NetConf.AllocType convertAllocType(String type) {
        try {
            // Upper-casing with Locale.ENGLISH makes "balance" map to BALANCE regardless of the
            // platform locale.
            return NetConf.AllocType.valueOf(type.toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            return NetConf.AllocType.UNRECOGNIZED;
        }
    }

    /**
     * 实例方法：调用应用ChainConfig方法时使用这种方式构造config域
     *
     * @param chainId 区块链网络的通道ID
     * @return ChainConfig ChainConfig类型
     * @throws ConfigException 配置异常
     * @throws IOException     输入输出异常
     */
    public ChainConfigOuterClass.ChainConfig getChainConfig(String chainId) throws ConfigException, IOException {
        // Consensus is built before the network, so consensus errors are reported first. The
        // network config is validated before it is serialized into the chain config.
        if (config == null) {
            throw new ConfigException("GatewayConfig has not init yet. ");
        }
        Configuration.GenesisBlock genesisBlock = config.getGenesisBlock();

        Consensus.SysCons consensus = getConsensus(chainId, genesisBlock);
        NetConf.NetworkConfig network = validateNetConfig(getNetworkConfig(genesisBlock));

        // Organizations from the file are appended to a copy of those added through addOrganization.
        List<ChainConfigOuterClass.Organization> organizations = new ArrayList<>(organizationList);
        organizations.addAll(getOrganizations(genesisBlock));
        Map<String, String> policyMap = genesisBlock.getPolicy();

        return ChainConfigOuterClass.ChainConfig.newBuilder()
            .setChainId(chainId)
            .setDbTypeValue(getDbType())
            .setOrgLimit(config.getGenesisBlock().getOrgLimit())
            .setBlockLimit(config.getGenesisBlock().getBlockLimit())
            .setMinPlatformVersion(getMinPlatformVersion())
            .setApprovalNoCert(config.getGenesisBlock().getApprovalNoCert())
            .setConsensus(consensus.toByteString())
            .addAllOrganizations(organizations)
            .setConfigPolicy(policyMap.get("config"))
            .setLifecyclePolicy(policyMap.get("lifecycle"))
            .setNetwork(network.toByteString())
            .build();
    }

    private String getMinPlatformVersion() throws ConfigException {
        String minPltfVersion = config.getGenesisBlock().getMinPlatformVersion();
        validatePlatformVersion(minPltfVersion);
        return minPltfVersion;
    }

    /**
     * The version must be exactly two dot-separated integers. "1.2" passes, "1.2.3" fails with
     * three segments, "1.x" fails parsing, and "1." fails because split drops the trailing empty
     * part, leaving one segment.
     */
    public static void validatePlatformVersion(String ver) throws ConfigException {
        if (ver == null || ver.isEmpty()) {
            throw new ConfigException("platform version of chain is empty. It should be specified.");
        }

        String[] segments = ver.split(SEP);
        if (segments.length != SEG_COUNT) {
            throw new ConfigException("min platform version " + ver + " should contain "
                + SEG_COUNT + " segments, but got " + segments.length);
        }
        for (String segment : segments) {
            try {
                Integer.parseInt(segment);
            } catch (NumberFormatException e) {
                throw new ConfigException("segment "
                    + "\'" + segment + "\'" + " of new min platform version is not a integer string", e);
            }
        }
    }

    /**
     * The consensus zone, the zone list and the top-level domain paths are checked in that order,
     * and the same object is returned so the call can wrap getNetworkConfig directly.
     */
    private NetConf.NetworkConfig validateNetConfig(NetConf.NetworkConfig net)
        throws ConfigException {

        checkZoneConf(net.getConsZone());
        checkNetZones(net.getZonesList());
        checkDomainPaths(net.getDomainsList().stream().map(NetConf.Domain::getPath).collect(Collectors.toList()));

        return net;
    }

    private Consensus.SysCons getConsensus(String chainId, Configuration.GenesisBlock blockInfo)
        throws ConfigException, IOException {
        Consensus.SysCons.Builder builder = Consensus.SysCons.newBuilder();

        // Both the consensus section and its type must be present; these checks run before any
        // builder is filled.
        ConsensusConfig consensus = Optional.ofNullable(blockInfo.getConsensus())
            .orElseThrow(() -> new ConfigException("consensus algorithm configuration is undefined"));
        String type = Optional.ofNullable(consensus.getType()).orElseThrow(
            () -> new ConfigException("consensus type has not been set"));

        setCommonConfig(blockInfo, builder);
        setConsAlgorithm(blockInfo, builder, chainId, type);

        // Consenters added in code take precedence. The file's consenters map is read only when
        // none were added.
        if (!consenterList.isEmpty()) {
            for (Config.Consenter each : consenterList) {
                builder.addConsenter(each);
            }
        } else {
            setConsenters(blockInfo, builder);
        }

        return builder.build();
    }

    private void setConsAlgorithm(Configuration.GenesisBlock blockInfo,
        Consensus.SysCons.Builder builder, String chainId, String type) throws ConfigException {
        // Type names are matched case-sensitively. "flic" is stored as the PBFT type, its genesis
        // takes maxFaultNodes and reqTimeout from the flic map, and an unknown type throws.
        switch (type) {
            case "solo":
                builder.setType(Consensus.ConsType.Solo);
                builder.setGenesis(Consensus.Genesis.newBuilder().setSolo(
                    Consensus.SoloConfig.newBuilder()
                ));
                break;
            case "flic":
                builder.setType(Consensus.ConsType.PBFT);
                Map<String, Long> flicConfig = blockInfo.getFlic();
                builder.setGenesis(Consensus.Genesis.newBuilder().setFlic(
                    Consensus.FlicConfig.newBuilder()
                        .setMaxFaultNodes(flicConfig.get("maxFaultNodes"))
                        .setReqTimeout(flicConfig.get("reqTimeout"))
                ));
                break;
            case "raft":
                builder.setType(Consensus.ConsType.Raft);
                setRaftConfig(blockInfo, builder, chainId);
                break;
            case "hotstuff":
                builder.setType(Consensus.ConsType.Hotstuff);
                setHotstuffConfig(blockInfo, builder, chainId);
                break;
            default:
                throw new ConfigException("SysCons type not exist.");
        }
    }

    private void setHotstuffConfig(Configuration.GenesisBlock blockInfo, Consensus.SysCons.Builder builder,
        String chainId) throws ConfigException {
        // The hotstuff section is required. Consenters and learners are resolved as for raft, and
        // the proposer type string is converted by getProposerType.
        HotstuffConfig h = blockInfo.getHotstuff();
        if (h == null) {
            throw new ConfigException("failed to parse hotstuff config");
        }
        Consensus.HotStuffConfig.Builder hBuilder = Consensus.HotStuffConfig.newBuilder();

        hBuilder.addAllConsenters(parseCerts(h.getNodes(), blockInfo.getConsenters()))
            .addAllLearners(Optional.ofNullable(h.getLearners()).orElseGet(ArrayList::new))
            .setGroup(chainId)
            .setType(getProposerType(h.getProposerType()))
            .setForwardProp(h.isForwardProp())
            .setMemoryStore(h.isMemoryStore())
            .setVerifyTimestamp(h.isVerifyTimestamp());

        // Each timing and size value goes through checkLongProperty, so zero means the default.
        // maxPrunedBlocks and maxBlockBatch are capped at 200, and viewTimeout is narrowed to int
        // after its range check.
        long tick = checkLongProperty("tick", h.getTickInterval(),
            Constants.DEFAULT_TICK_INTERVAL, 1, Constants.MAX_TICK_INTERVAL);
        long viewTimeout = checkLongProperty("viewTimeout", h.getViewTimeoutTick(),
            Constants.DEFAULT_VIEW_TIMEOUT, 1, Constants.MAX_VIEW_TIMEOUT);
        long maxPrunedBlocks = checkLongProperty("maxPrunedBlocks", h.getMaxPrunedBlocks(),
            Constants.DEFAULT_PRUNED_BLOCKS, 1, 200);
        long maxBlockBatch = checkLongProperty("maxBlockBatch", h.getMaxBlockBatch(),
            Constants.DEFAULT_MAX_BLOCK_BATCH, 1, 200);
        long waitTxDuration = checkLongProperty("waitTxDuration", h.getWaitTxDuration(),
            Constants.DEFAULT_WAIT_TX_DURATION, 1, Constants.MAX_WAIT_TX_DURATION);
        hBuilder.setTick(tick)
            .setViewTimeout((int) viewTimeout)
            .setMaxPrunedBlocks(maxPrunedBlocks)
            .setMaxBlockBatch(maxBlockBatch)
            .setWaitTxDuration(waitTxDuration);

        builder.setGenesis(Consensus.Genesis.newBuilder().setHotstuff(hBuilder.build()));
    }

    /**
     * A missing or empty value and "fixed" both give FixedProposer. An unrecognized value throws
     * the unchecked SDKRuntimeException rather than ConfigException.
     */
    private Consensus.ProposerType getProposerType(String t) {
        if (t == null || t.isEmpty()) {
            return Consensus.ProposerType.FixedProposer;
        } else if ("fixed".equals(t)) {
            return Consensus.ProposerType.FixedProposer;
        } else if ("view".equals(t)) {
            return Consensus.ProposerType.ViewProposer;
        } else {
            throw new SDKRuntimeException(String.format("proposerType property value %s is illegal", t));
        }
    }

    /**
     * Returns consenterList itself when consenters were added in code. Otherwise each listed node
     * name is looked up in the consenters map; both TEE and REE certificate files are required,
     * and a read failure becomes an SDKRuntimeException.
     */
    private List<Config.Consenter> parseCerts(List<String> nodes, Map<String, Object> consenters) {
        if (!consenterList.isEmpty()) {
            return consenterList;
        }

        List<Config.Consenter> res = new ArrayList<>();
        for (String node : nodes) {
            Map<String, Object> nodeInfo = (Map<String, Object>) consenters.get(node);
            ByteString reeCert;
            ByteString teeCert;
            try {
                teeCert = readFile2Byte(nodeInfo.get(KEY_TEE_CERT).toString());
                reeCert = readFile2Byte(nodeInfo.get(KEY_REE_CERT).toString());
            } catch (IOException e) {
                throw new SDKRuntimeException("failed to parse certificate from local file");
            }
            res.add(Config.Consenter.newBuilder()
                .setName(node)
                .setOrg(nodeInfo.get("org").toString())
                .setHost(nodeInfo.get("host").toString())
                .setPort((int) nodeInfo.get("port"))
                .setReqPort((int) nodeInfo.get("req_port"))
                .setRestPort((int) nodeInfo.get("rest_port"))
                .setReeCert(reeCert)
                .setTeeCert(teeCert)
                .build());
        }
        return res;
    }

    @Override
    public String toString() {
        // Includes both lists, so the printed text contains the stored certificate bytes.
        return "GenesisConfig{"
            + "config=" + config
            + ", organizationList=" + organizationList
            + ", consenterList=" + consenterList
            + '}';
    }
}
