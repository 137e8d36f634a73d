/*
 * Builds the protobuf chain configuration used to create a chain, from a YAML file parsed into a
 * Configuration plus organizations and consenters added in code. The static factory parses the
 * file and stores a byte transform in a static field. Every later certificate or policy read
 * passes through that transform, so the latest factory call sets it for all instances.
 * getChainConfig assembles the consensus, network, sharding, OE and organization sections,
 * checking network limits and numeric consensus values, and fails with ConfigException or
 * IOException. Consenters added through addConsenter replace those from the file, while added
 * organizations are placed before the file's.
 */
package com.huawei.wienerchain.config;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.google.protobuf.ByteString;
import com.huawei.huaweichain.proto.shard.Shard;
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
 * The GenesisConfig class provide configuration for create chain function
 */
public class GenesisConfig {

    private static final Logger logger = LoggerFactory.getLogger(GenesisConfig.class);

    /**
     * Key in a consenter's map whose value is the path of its TEE certificate file; optional in
     * setConsenters, required in parseCerts.
     */
    private static final String KEY_TEE_CERT = "teeCert";

    /**
     * Key in a consenter's map whose value is the path of its REE certificate file; required
     * wherever consenters are read from the file.
     */
    private static final String KEY_REE_CERT = "reeCert";

    /**
     * Regex for a literal dot, since String.split takes a pattern and a bare "." would match every
     * character.
     */
    private static final String SEP = "\\.";

    /**
     * A platform version must split into exactly this many dot-separated parts, for example "2.3".
     */
    private static final int SEG_COUNT = 2;

    // Applied to the bytes of every certificate or policy file after reading it.
    private static Function<byte[], byte[]> func;

    /**
     * Parsed file contents that every getChainConfig section is read from; getChainConfig refuses
     * to run when this is null.
     */
    private final Configuration config;

    /**
     * Organizations added through addOrganization; getChainConfig copies them and then appends the
     * ones from the file.
     */
    private final List<ChainConfigOuterClass.Organization> organizationList;

    /**
     * Consenters added through addConsenter; when non-empty, they are used in place of the file's
     * consenters in SysCons and in the raft, hotstuff and dumbo node lists.
     */
    private final List<Config.Consenter> consenterList;

    /**
     * Private so instances come only from createGenesisConfig, which sets the static transform
     * before any file is read.
     */
    private GenesisConfig(final Configuration configuration) {
        this.config = configuration;
        this.organizationList = new ArrayList<>();
        this.consenterList = new ArrayList<>();
    }

    /**
     * Reads certificate and policy files unchanged, because the identity function is passed as the
     * transform.
     */
    public static GenesisConfig createGenesisConfig(final String configFilePath) throws ConfigException {
        return createGenesisConfig(configFilePath, Function.identity());
    }

    /**
     * use configFilePath to generate GenesisConfig by parsing yaml file.
     *
     * @param configFilePath    : file path for config.
     * @param inFunc :  function applied to file contents after reading cert file.
     * @return : GenesisConfig object.
     * @throws ConfigException : If any error occur.
     */
    public static GenesisConfig createGenesisConfig(final String configFilePath,
                                                    final Function<byte[], byte[]> inFunc) throws ConfigException {
        // The static field is overwritten before parsing, so the transform affects every instance,
        // including ones created earlier.
        func = inFunc;
        final Configuration configuration = Parser.parseConfig(configFilePath, Configuration.class);
        return new GenesisConfig(configuration);
    }

    /**
     * Get sharding configuration.
     *
     * @param genesisBlock raw genesis block configuration.
     * @return : Sharding object.
     */
    private Shard.Sharding getShardConfig(final Configuration.GenesisBlock genesisBlock) throws IOException,
            ConfigException {
        final Shard.Sharding.Builder builder = Shard.Sharding.newBuilder();
        final Configuration.Sharding sharding = genesisBlock.getSharding();
        // Disabled by default, so a missing or disabled sharding section yields a message whose
        // other fields are never read.
        builder.setEnabled(false);
        if (sharding == null || !sharding.isEnable()) {
            return builder.build();
        }
        builder.setEnabled(true);
        builder.setShardId(sharding.getShardId());
        builder.setShardNum(sharding.getShardNum());
        // Policy content is optional; when a path is given, the file is read and passed through
        // the transform like a certificate.
        if (!Strings.isNullOrEmpty(sharding.getPolicyPath())) {
            builder.setPolicyContent(readFile2Byte(sharding.getPolicyPath()));
        }
        String policyType = sharding.getPolicyType();
        // Matching is case-sensitive: "HashMod" is accepted, but "hashmod" or any other spelling
        // fails with ConfigException.
        switch (policyType) {
            case "HashMod":
                builder.setPolicyType(Shard.ShardPolicyType.HASH_MOD);
                break;
            case "NsHashMod":
                builder.setPolicyType(Shard.ShardPolicyType.NS_HASH_MOD);
                break;
            case "Custom":
                builder.setPolicyType(Shard.ShardPolicyType.CUSTOM);
                break;
            default:
                throw new ConfigException(String.format("shard policy type is invalid: type is: %s", policyType));
        }
        return builder.build();
    }

    private ChainConfigOuterClass.OEConfig getOeConfig(final Configuration.GenesisBlock genesisBlock) {
        final ChainConfigOuterClass.OEConfig.Builder builder = ChainConfigOuterClass.OEConfig.newBuilder();
        final Configuration.OEConfig oeConfig = genesisBlock.getOeCfg();
        // Without an OE section, the default message is returned, whose mode flag keeps the
        // protobuf default of false.
        if (oeConfig != null) {
            builder.setOeMode(oeConfig.isOeMode());
        }
        return builder.build();
    }

    /**
     * Starts from the default sync settings of a fresh NetConfig.Sync and lets the optional net
     * section override them. Whole sub-messages are replaced rather than single fields: a sync
     * block in the file replaces all four default sync values. The zone template, if present, then
     * supplies defaults for the consensus zone and each listed zone.
     */
    static NetConf.NetworkConfig getNetworkConfig(final Configuration.GenesisBlock genesisBlock) {
        final NetConf.NetworkConfig.Builder builder = NetConf.NetworkConfig.newBuilder();
        final NetConfig.Sync defaultSync = new NetConfig.Sync();
        // Defaults are set first so the sync message exists even when the file has no net section;
        // validateNetConfig later requires its timeout to exceed its heartbeat.
        builder.setSync(NetConf.SyncConf.newBuilder()
                .setTickInterval(defaultSync.getTickInterval())
                .setHeartbeatTick(defaultSync.getHeartbeat())
                .setTimeoutTick(defaultSync.getTimeout())
                .setTimeoutCount(defaultSync.getTimeoutCount()));
        Optional.ofNullable(genesisBlock.getNet())
                .ifPresent(net -> {
                    Optional.ofNullable(net.getSync())
                            .ifPresent(sync -> builder.setSync(NetConf.SyncConf.newBuilder()
                                    .setTickInterval(sync.getTickInterval())
                                    .setHeartbeatTick(sync.getHeartbeat())
                                    .setTimeoutTick(sync.getTimeout())
                                    .setTimeoutCount(sync.getTimeoutCount())));
                    // P2P is only set when a net section exists; otherwise the message keeps its
                    // default.
                    builder.setP2P(NetConf.P2PConf.newBuilder()
                            .setEnabled(net.isEnabled()));
                    // Allocator type strings are converted without throwing, and the link policy
                    // is copied field by field.
                    Optional.ofNullable(net.getZoneTemplate())
                            .ifPresent(zone -> builder.setZoneTemplate(NetConf.ZoneConf.newBuilder()
                                    .setBlockBatch(zone.getBlockBatch())
                                    .setAlloc(getAllocator(zone.getAlloc()))
                                    .setAttachable(zone.isAttachable())
                                    .setLinkPolicy(getLinkPolicy(zone.getLinkPolicy()))));
                    // Read after the optional template has been set; if it was not set, this is
                    // the default instance with zero values, and zones then fall back to zeros.
                    final NetConf.ZoneConf template = builder.getZoneTemplate();
                    // Only the expanded paths are stored as domains, so every ancestor of a listed
                    // path is present.
                    completeDomains(net.getDomains())
                            .forEach(domain -> builder.addDomains(NetConf.Domain.newBuilder().setPath(domain.getPath())));
                    final NetConf.ZoneConf.Builder consConf = NetConf.ZoneConf.newBuilder();
                    // The consensus zone starts from the template and takes any overrides in the
                    // consZone map.
                    buildZoneConf(template, net.getConsZone(), consConf);
                    builder.setConsZone(consConf);
                    // Each zone map becomes a Zone whose settings default to the template.
                    net.getZones().forEach(zone -> {
                        builder.addZones(buildZone(template, zone));
                    });
                });
        return builder.build();
    }

    /**
     * Keeps only leaf paths, then expands each into all of its ancestor paths. A path is dropped
     * when another listed path starts with it followed by '/'. For example, from "/a", "/a/b" and
     * "/c", "/a" is dropped as a prefix of "/a/b". The kept paths then expand to "/a", "/a/b" and
     * "/c". Duplicate leaves are removed before expansion.
     */
    static List<NetConfig.Domain> completeDomains(final List<NetConfig.Domain> domainList) {
        return domainList.stream()
                .map(NetConfig.Domain::getPath)
                .filter(s -> domainList.stream().noneMatch(d -> d.getPath().startsWith(s + '/') && !d.getPath().equals(s)))
                .distinct()
                .flatMap(s -> {
                    // The first character is skipped as the leading slash, and the separator is
                    // wrapped in a regex group for split.
                    final String[] subDomainNames = s.substring(1).split(String.format("(%s)", Constants.DOMAIN_SEPARATOR));
                    return IntStream.range(0, subDomainNames.length)
                            .mapToObj(i -> {
                                final StringBuilder builder = new StringBuilder();
                                // Joins the first i+1 segments with '/', so a path whose segments
                                // are x and y yields "/x" and then "/x/y".
                                for (int j = 0; j <= i; j++) {
                                    builder.append('/').append(subDomainNames[j]);
                                }
                                return builder.toString();
                            })
                            .map((String p) -> {
                                final NetConfig.Domain domain = new NetConfig.Domain();
                                domain.setPath(p);
                                return domain;
                            });
                })
                .distinct()
                .collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static NetConf.Zone buildZone(final NetConf.ZoneConf template,
                                          final Map<String, Object> map) {
        // The zone id must be present and castable to String; a missing domains list becomes an
        // empty list.
        final NetConf.Zone.Builder zone = NetConf.Zone.newBuilder()
                .setId(Helper.cast("id", String.class, map))
                .addAllDomains(Optional.ofNullable(map.get("domains"))
                        .map(ds -> Helper.<String>castList("domain list", String.class, ds))
                        .orElseGet(ArrayList::new));
        // Writes directly into the zone's own conf builder, so the overrides land in the returned
        // Zone.
        buildZoneConf(template, map, zone.getConfBuilder());
        return zone.build();
    }

    @SuppressWarnings("unchecked")
    private static void buildZoneConf(final NetConf.ZoneConf template,
                                      final Map<String, Object> map,
                                      final NetConf.ZoneConf.Builder confBuilder) {

        // Each setting is looked up by a colon-separated nested path in the map, and falls back to
        // the template's value when absent. The alloc type string is upper-cased and passed to
        // AllocType.valueOf, which throws IllegalArgumentException for an unknown name.
        final NetConf.Allocator defAlloc = template.getAlloc();
        final NetConf.Allocator.Builder alloc = confBuilder
                .setAttachable(Parser.findNestedValByPath(map, "attachable")
                        .map(n -> Helper.<Boolean>cast("attachable", Boolean.class, n))
                        .orElseGet(template::getAttachable))
                .setBlockBatch(Parser.findNestedValByPath(map, "block_batch")
                        .map(b -> Helper.<Integer>cast("block_batch", Integer.class, b))
                        .orElseGet(template::getBlockBatch))
                .getAllocBuilder()
                .setMaxCoordinatorNum(Parser.findNestedValByPath(map, "alloc:coordinator_num")
                        .map(n -> Helper.<Integer>cast("alloc:coordinator_num", Integer.class, n))
                        .orElseGet(defAlloc::getMaxCoordinatorNum))
                .setMaxPeerNum(Parser.findNestedValByPath(map, "alloc:peer_num")
                        .map(n -> Helper.<Integer>cast("alloc:peer_num", Integer.class, n))
                        .orElseGet(defAlloc::getMaxPeerNum))
                .setType(Parser.findNestedValByPath(map, "alloc:type")
                        .map(t -> Helper.<String>cast("type", String.class, t))
                        .map(String::toUpperCase)
                        .map(NetConf.AllocType::valueOf)
                        .orElseGet(defAlloc::getType));
        // Only the BALANCE type has extra settings; its fan falls back to the template's balance
        // fan. Other types leave the balance builder untouched.
        switch (alloc.getType()) {
            case BALANCE:
                alloc.getBalanceBuilder()
                        .setFan(Parser.findNestedValByPath(map, "alloc:conf:fan")
                                .map(f -> Helper.<Integer>cast("alloc:conf:fan", Integer.class, f))
                                .orElseGet(defAlloc.getBalance()::getFan));
                break;
        }

        // Limit and period follow the same rule: map value if present, otherwise the template's
        // link policy.
        final NetConf.LinkPolicy defLinkPolicy = template.getLinkPolicy();
        confBuilder.getLinkPolicyBuilder()
                .setLimit(Parser.findNestedValByPath(map, "link_policy:limit")
                        .map(val -> Helper.<Integer>cast("link_policy:limit", Integer.class, val))
                        .orElseGet(defLinkPolicy::getLimit))
                .setPeriod(Parser.findNestedValByPath(map, "link_policy:period")
                        .map(val -> Helper.<Integer>cast("link_policy:period", Integer.class, val))
                        .orElseGet(defLinkPolicy::getPeriod));
    }

    /**
     * Zero means unset and returns the default without checking it against the range. Any other
     * value must lie in [min, max] inclusive. For example, maxBlockSize 0 gives
     * DEFAULT_BLOCK_SIZE, 512 fails against min 1024, and 2048 is returned as is. Because zero is
     * taken as unset, a configured 0 yields the default even where min is 0.
     */
    private static long checkLongProperty(String propertyName, long value, long defaultValue, long min, long max)
            throws ConfigException {
        if (value == 0L) {
            logger.info("{} property value has not been set or set to zero, change to default value {}",
                    propertyName.replaceAll("[\r\n]", ""), defaultValue);
            return defaultValue;
        } else if (value < min) {
            throw new ConfigException(String.format(Locale.ENGLISH,
                    "%s value must greater than %d, but %d",
                    propertyName, min, value));
        } else if (value > max) {
            throw new ConfigException(String.format(Locale.ENGLISH,
                    "%s value must less than %d, but %d",
                    propertyName, max, value));
        }
        return value;
    }

    /**
     * Set initial identities of consensus nodes.
     *
     * @param blockInfo raw information for chain configurations.
     * @param builder   consensus system configuration builder.
     * @throws IOException will throws exception when encount IO error.
     */
    @SuppressWarnings("unchecked")
    private static void setConsenters(final Configuration.GenesisBlock blockInfo,
                                      final Consensus.SysCons.Builder builder) throws IOException {
        // Each entry's key is the consenter name. Its value must be a map holding org, host, port,
        // req_port, rest_port and reeCert, since each is read with toString. Ports are parsed from
        // their string form, so both numeric and quoted YAML values work. Every entry in the map
        // is added, whether or not a consensus algorithm lists it as a node.
        final Map<String, Object> consenterMap = blockInfo.getConsenters();

        for (Map.Entry<String, Object> entry : consenterMap.entrySet()) {
            final Map consenterInfo = Helper.cast("consenter info", Map.class, entry.getValue());
            final ByteString reeCert = readFile2Byte(consenterInfo.get(KEY_REE_CERT).toString());
            Config.Consenter.Builder consenterBuilder = Config.Consenter.newBuilder()
                    .setOrg(consenterInfo.get("org").toString()).setName(entry.getKey())
                    .setHost(consenterInfo.get("host").toString())
                    .setPort(Long.parseLong(consenterInfo.get("port").toString()))
                    .setReqPort(Integer.parseInt(consenterInfo.get("req_port").toString()))
                    .setRestPort(Integer.parseInt(consenterInfo.get("rest_port").toString()))
                    .setReeCert(reeCert);

            // A consenter without a usable TEE certificate gets its REE certificate in both
            // fields, so the TEE field is never left empty.
            if (GenesisConfig.isValidTeeCert(consenterInfo)) {
                consenterBuilder.setTeeCert(readFile2Byte(consenterInfo.get(KEY_TEE_CERT).toString()));
            } else {
                // The consensus node was not deployed in the TEE environment.
                // teeCert value is set the same as reeCert.
                consenterBuilder.setTeeCert(reeCert);
            }
            builder.addConsenter(consenterBuilder.build());
        }
    }

    /**
     * A TEE certificate counts as usable only if the key exists, its path is non-empty, and the
     * file's transformed content is non-empty. This reads the file once to test it, and the caller
     * reads it again. A read failure is logged and treated as no certificate rather than
     * propagated.
     */
    private static boolean isValidTeeCert(Map consenterInfo) {
        try {
            return consenterInfo.containsKey(KEY_TEE_CERT)
                    && consenterInfo.get(KEY_TEE_CERT) != null
                    && !consenterInfo.get(KEY_TEE_CERT).toString().isEmpty()
                    && !GenesisConfig.readFile2Byte(consenterInfo.get(KEY_TEE_CERT).toString()).isEmpty();
        } catch (IOException e) {
            logger.error("failed to read tee cert from file", e);
            return false;
        }
    }

    /**
     * set block package values of commonConfig, the default value is used for any unset one.
     * MaxTxCount
     * MaxBlockSize
     * TickInterval
     * TimeoutTick
     * TxBufSize
     * MaxRoutines
     *
     * @param commonConfig  : common config.
     * @param cons          : consensus config.
     * @throws ConfigException : If any error occur.
     */
    private static void setRaftBlockPackage(final Consensus.CommonConfig.Builder commonConfig,
                                            final ConsensusConfig cons) throws ConfigException {
        // Called from setCommonConfig for every consensus type. A missing block package section
        // sets all six defaults. Otherwise each value goes through checkLongProperty with its own
        // range, so a zero falls back to the default individually.
        final ConsensusConfig.BlockPackage blockPackage = cons.getBlockPackage();
        if (blockPackage == null) {
            commonConfig.setMaxTxCount(Constants.DEFAULT_TRANSACTION_COUNT)
                    .setMaxBlockSize(Constants.DEFAULT_BLOCK_SIZE)
                    .setTimeoutTick(Constants.DEFAULT_TIMEOUT_TICK)
                    .setTickInterval(Constants.DEFAULT_TICK_INTERVAL)
                    .setTxBufSize(Constants.DEFAULT_TX_BUF_SIZE)
                    .setMaxRoutines(Constants.DEFAULT_MAX_ROUTINES);
            return;
        }

        final long maxTxCount = checkLongProperty("maTxCount",
                blockPackage.getMaxTxCount(), Constants.DEFAULT_TRANSACTION_COUNT, 1, Constants.MAX_TRANSACTION_COUNT);
        final long maxBlockSize = checkLongProperty("maxBlockSize",
                blockPackage.getMaxBlockSize(), Constants.DEFAULT_BLOCK_SIZE, 1024, 1024000);

        // The two size limits are set before the remaining values are checked; if a later check
        // throws, the whole build fails anyway.
        commonConfig.setMaxTxCount(maxTxCount).setMaxBlockSize(maxBlockSize);
        final long tickInterval = checkLongProperty("tickInterval",
                blockPackage.getTickInterval(), Constants.DEFAULT_TICK_INTERVAL, 1, 100000);
        final long timeoutTick = checkLongProperty("timeoutTick",
                blockPackage.getTimeoutTick(), Constants.DEFAULT_TIMEOUT_TICK, 1, 20000);
        final long txBufSize = checkLongProperty("txBufSize",
                blockPackage.getTxBufSize(), Constants.DEFAULT_TX_BUF_SIZE, 1, 1048576000);
        final long maxRoutines = checkLongProperty("maxRoutines",
                blockPackage.getMaxRoutines(), Constants.DEFAULT_MAX_ROUTINES, 1, 20000);
        commonConfig.setTickInterval(tickInterval)
                .setTimeoutTick(timeoutTick)
                .setTxBufSize(txBufSize)
                .setMaxRoutines(maxRoutines);
    }

    private static void setTransport(final Consensus.CommonConfig.Builder commonConfig,
                                     final ConsensusConfig cons) throws ConfigException {
        // Same pattern as the block package: a missing section gives both defaults; otherwise
        // sendBufSize must be within 1 to 20000 and recvBufSize within 1 to 100000, with 0 meaning
        // default.
        final ConsensusConfig.Transport transport = cons.getTransport();
        if (transport == null) {
            commonConfig.setSendBufSize(Constants.DEFAULT_SEND_BUF_SIZE)
                    .setRecvBufSize(Constants.DEFAULT_RECV_BUF_SIZE);
            return;
        }

        final long sendBufSize = checkLongProperty("sendBufSize",
                transport.getSendBufSize(), Constants.DEFAULT_SEND_BUF_SIZE, 1, 20000);
        final long recvBufSize = checkLongProperty("recvBufSize",
                transport.getRecvBufSize(), Constants.DEFAULT_RECV_BUF_SIZE, 1, 100000);
        commonConfig.setSendBufSize(sendBufSize).setRecvBufSize(recvBufSize);
    }

    /**
     * Retrieves the Organizations info from the GenesisBlock.
     *
     * @param genesisBlock contains the Organizations info.
     * @return the organization list which containing all the information about
     * Organization & its MSP info.
     * @throws IOException if anything goes wrong while reading config info.
     */

    @SuppressWarnings("unchecked")
    private static List<ChainConfigOuterClass.Organization> getOrganizations(final Configuration.GenesisBlock genesisBlock)
            throws IOException {
        // A missing organizations section yields an empty list. Each entry's key becomes the name,
        // and its map must hold rootCert, adminCert and tlsRootCert paths, each read through
        // readFile2Byte.
        final Map<String, Object> organizations = genesisBlock.getOrganizations();
        if (organizations == null) {
            return new ArrayList<>();
        }
        final List<ChainConfigOuterClass.Organization> list = new ArrayList<>(organizations.size());
        for (Map.Entry<String, Object> orgEntry : organizations.entrySet()) {
            final Map certMap = Helper.cast("cert map", Map.class, orgEntry.getValue());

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

    /**
     * Absolute paths are read from the file system. Any other path is looked up as a classpath
     * resource through this class's loader, not relative to the working directory. For example,
     * "certs/root.pem" must be on the classpath.
     */
    private static ByteString readFile2Byte(String filePath) throws IOException {
        ByteString byteString;
        File file = new File(filePath);
        if (file.isAbsolute()) {
            byteString = readFileByAbsolutePath2Bytes(filePath);
        } else {
            byteString = readFileByRelativePath2Bytes(filePath);
        }
        return byteString;
    }

    private static ByteString readFileByAbsolutePath2Bytes(String filePath) throws IOException {
        try (InputStream fis = Files.newInputStream((new File(filePath)).toPath())) {
            // The whole file content is passed through the transform set by createGenesisConfig
            // before being wrapped.
            byte[] bytes = func.apply(ByteStreams.toByteArray(fis));
            return ByteString.copyFrom(bytes);
        }
    }

    private static ByteString readFileByRelativePath2Bytes(String filePath) throws IOException {
        final ClassLoader classLoader = GenesisConfig.class.getClassLoader();
        try (InputStream is = classLoader.getResourceAsStream(filePath)) {
            // getResourceAsStream returns null for a missing resource; this turns that case into
            // an IOException so callers see one failure type.
            if (is == null) {
                throw new IOException("Resource doesn't exist");
            }

            byte[] bytes = func.apply(ByteStreams.toByteArray(is));
            return ByteString.copyFrom(bytes);
        }
    }

    /**
     * The type string is converted leniently, and the balance fan is always filled, whatever the
     * type.
     */
    private static NetConf.Allocator getAllocator(final NetConfig.Allocator alloc) {
        final NetConf.AllocType allocType = convertAllocType(alloc.getType());
        final NetConf.Allocator.Builder builder = NetConf.Allocator.newBuilder()
                .setType(allocType)
                .setMaxCoordinatorNum(alloc.getCoordinatorNum())
                .setMaxPeerNum(alloc.getPeerNum());
        builder.setBalance(NetConf.BalanceAlloc.newBuilder()
                .setFan(Helper.cast("fan", Integer.class, alloc.getConf(), 3)));

        return builder.build();
    }

    private static NetConf.LinkPolicy getLinkPolicy(final NetConfig.LinkPolicy policy) {
        final NetConf.LinkPolicy.Builder builder = NetConf.LinkPolicy.newBuilder()
                .setLimit(policy.getLimit())
                .setPeriod(policy.getPeriod());
        return builder.build();
    }

    /**
     * Duplicate ids are rejected across the whole list before any single zone is checked. Two
     * zones with empty ids also count as duplicates. Each zone's id, domain paths and allocator
     * and link settings are then validated in turn.
     */
    private static void checkNetZones(List<NetConf.Zone> zones) throws ConfigException {
        Set<String> ids = new HashSet<>(zones.size());
        for (NetConf.Zone zone : zones) {
            if (ids.contains(zone.getId())) {
                throw new ConfigException(String.format("zone id is invalid: zone list has duplicate element %s",
                        zone.getId()));
            }
            ids.add(zone.getId());
        }

        for (NetConf.Zone zone : zones) {
            checkZoneId(zone.getId());
            checkDomainPaths(zone.getDomainsList());
            checkZoneConf(zone.getConf());
        }
    }

    /**
     * Each path is validated on first sight; a repeated path fails with ConfigException even if it
     * is well formed.
     */
    public static void checkDomainPaths(List<String> domains) throws ConfigException {
        Set<String> paths = new HashSet<>(domains.size());
        for (String path : domains) {
            if (paths.contains(path)) {
                throw new ConfigException(String.format("domain path is invalid\uff1a domain list has duplicate element %s",
                        path));
            } else {
                paths.add(path);
                checkDomainPath(path);
            }
        }
    }

    /**
     * A null path fails. The root "/" is accepted as is. Any other path needs 1 to 100 segments,
     * each a slash followed by 1 to 100 word characters. So "/org1/dept_2" passes, while "org1",
     * "/a/" and "/a-b" fail.
     */
    static void checkDomainPath(final String path) throws ConfigException {
        if (path == null) {
            throw new ConfigException("domain path should not be null");
        }

        if (path.equals("/")) {
            return;
        }

        if (!path.matches("^(/\\w{1,100}){1,100}$")) {
            throw new ConfigException(String.format("domain path is invalid\uff1a mismatch regx, domain path: %s", path));
        }
    }

    /**
     * An empty id is accepted with no further checks. Otherwise the id is split on ZONE_SEPARATOR,
     * used as a regex group, and may have at most MAX_ZONE_LEVEL_NUM parts. Each part must be 1 to
     * 100 word characters.
     */
    public static void checkZoneId(final String id) throws ConfigException {
        if (id.isEmpty()) {
            return;
        }


        final String[] split = id.split(String.format("(%s)", Constants.ZONE_SEPARATOR));
        if (split.length > Constants.MAX_ZONE_LEVEL_NUM) {
            throw new ConfigException(String.format("zone id is invalid: zone level should not larger than %d, zone level: %d",
                    Constants.MAX_ZONE_LEVEL_NUM, split.length));
        }

        for (String zone : split) {
            if (!zone.matches("^\\w{1,100}$")) {
                throw new ConfigException(String.format("zone id is invalid: mismatch regx, zone id: %s", id));
            }
        }
    }

    /**
     * The timeout must be strictly greater than the heartbeat: heartbeat 3 with timeout 3 is
     * rejected, while timeout 4 passes.
     */
    static void checkSyncConf(final NetConf.SyncConfOrBuilder conf) throws ConfigException {
        if (conf.getTimeoutTick() <= conf.getHeartbeatTick()) {
            throw new ConfigException(String.format(Locale.ENGLISH, "sync conf is invalid: units second, " +
                            "timeout duration %d should not less than or equal to heartbeat duration %d",
                    conf.getTimeoutTick(), conf.getHeartbeatTick()));
        }
    }

    /**
     * Same as checkZoneConf, except that a coordinator count equal to CONS_COORDINATOR_NUM is
     * accepted even when it lies outside [MIN_COORDINATOR_NUM, MAX_COORDINATOR_NUM].
     */
    static void checkConsZoneConf(final NetConf.ZoneConf conf) throws ConfigException {
        if (conf.hasAlloc()) {
            final NetConf.Allocator alloc = conf.getAlloc();
            if (alloc.getMaxCoordinatorNum() != Constants.CONS_COORDINATOR_NUM &&
                    (alloc.getMaxCoordinatorNum() < Constants.MIN_COORDINATOR_NUM
                            || alloc.getMaxCoordinatorNum() > Constants.MAX_COORDINATOR_NUM)) {
                throw new ConfigException(String.format(Locale.ENGLISH, "zone cfg is invalid: " +
                                "coordinator num is not 1, and out of range[%d:%d], coordinator num: %d",
                        Constants.MIN_COORDINATOR_NUM, Constants.MAX_COORDINATOR_NUM, alloc.getMaxCoordinatorNum()));
            }
        }

        checkConf(conf);
    }

    /**
     * Coordinator count must lie inside [MIN_COORDINATOR_NUM, MAX_COORDINATOR_NUM] inclusive; the
     * checks run only when an allocator is set.
     */
    static void checkZoneConf(final NetConf.ZoneConf conf) throws ConfigException {
        if (conf.hasAlloc()) {
            final NetConf.Allocator alloc = conf.getAlloc();
            if (alloc.getMaxCoordinatorNum() < Constants.MIN_COORDINATOR_NUM
                    || alloc.getMaxCoordinatorNum() > Constants.MAX_COORDINATOR_NUM) {
                throw new ConfigException(String.format(Locale.ENGLISH, "zone cfg is invalid: " +
                                "coordinator num out of range[%d:%d], coordinator num: %d",
                        Constants.MIN_COORDINATOR_NUM, Constants.MAX_COORDINATOR_NUM, alloc.getMaxCoordinatorNum()));
            }
        }

        checkConf(conf);
    }

    /**
     * Each group of checks runs only when its sub-message is set. Peer count must be in
     * [MIN_PEER_NUM, MAX_PEER_NUM], and the type must be BALANCE. Link limit must be in
     * [MIN_LINK_LIMIT_NUM, MAX_LINK_LIMIT_NUM]. Period must equal OFF_LINK_PERIOD or be at least
     * MIN_LINK_PERIOD.
     */
    static void checkConf(final NetConf.ZoneConf conf) throws ConfigException {
        if (conf.hasAlloc()) {
            final NetConf.Allocator alloc = conf.getAlloc();
            if (alloc.getMaxPeerNum() < Constants.MIN_PEER_NUM || alloc.getMaxPeerNum() > Constants.MAX_PEER_NUM) {
                throw new ConfigException(String.format("zone cfg is invalid: max peer num out of range[%d:%d], peer num: %d",
                        Constants.MIN_PEER_NUM, Constants.MAX_PEER_NUM, alloc.getMaxPeerNum()));
            }
            if (alloc.getType() != NetConf.AllocType.BALANCE) {
                throw new ConfigException("zone cfg is invalid: alloc type is not balance");
            }
        }

        if (conf.hasLinkPolicy()) {
            final NetConf.LinkPolicy policy = conf.getLinkPolicy();
            if (policy.getLimit() < Constants.MIN_LINK_LIMIT_NUM || policy.getLimit() > Constants.MAX_LINK_LIMIT_NUM) {
                throw new ConfigException(String.format("zone cfg is invalid: link limit[%d] out of range[%d:%d]",
                        policy.getLimit(), Constants.MIN_LINK_LIMIT_NUM, Constants.MAX_LINK_LIMIT_NUM));
            }
            if (policy.getPeriod() != Constants.OFF_LINK_PERIOD && policy.getPeriod() < Constants.MIN_LINK_PERIOD) {
                throw new ConfigException(String.format("zone cfg is invalid: link period[%d] out of range[%d:%d]",
                        policy.getPeriod(), Constants.MIN_LINK_PERIOD, Constants.MAX_LINK_PERIOD));
            }
        }
    }

    private static NetConf.AllocType convertAllocType(final String type) {
        try {
            // Catches valueOf's exception for an unknown name and returns UNRECOGNIZED instead;
            // the match is case-insensitive through ENGLISH upper-casing.
            return NetConf.AllocType.valueOf(type.toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            return NetConf.AllocType.UNRECOGNIZED;
        }
    }

    /**
     * Validate formation of platform version
     *
     * @param ver To be validated
     * @throws ConfigException Validation failed
     */
    public static void validatePlatformVersion(String ver) throws ConfigException {
        // Null and empty are rejected before splitting. The string must then split on dots into
        // exactly two parts, each parseable by Integer.parseInt. For example, "2.3" passes;
        // "2.3.1" has three parts and "2." splits into one, since split drops trailing empty
        // strings, so both fail. "2.x" fails on parsing.
        if (ver == null || ver.isEmpty()) {
            throw new ConfigException("platform version of chain is empty. It should be specified.");
        }

        String[] segments = ver.split(SEP);
        if (segments.length != SEG_COUNT) {
            throw new ConfigException("min platform version " + ver + " should contain " + SEG_COUNT + " segments,"
                    + " but got " + segments.length);
        }

        for (String segment : segments) {
            try {
                Integer.parseInt(segment);
            } catch (NumberFormatException e) {
                throw new ConfigException("segment '" + segment + "' of new min platform version is not a "
                        + "integer string", e);
            }
        }
    }


    /**
     * The name is checked by Builder.checkParam before anything is stored. The certificate bytes
     * are copied into ByteStrings, so later changes to the arrays do not affect the stored
     * organization.
     */
    public void addOrganization(String name, byte[] adminCert, byte[] rootCert, byte[] tlsRootCert)
            throws InvalidParameterException {
        Builder.checkParam(name);
        ChainConfigOuterClass.Organization organization =
                ChainConfigOuterClass.Organization.newBuilder().setName(name)
                        .setRootCert(ByteString.copyFrom(rootCert))
                        .setAdminCert(ByteString.copyFrom(adminCert))
                        .setTLSRootCert(ByteString.copyFrom(tlsRootCert))
                        .build();
        organizationList.add(organization);
    }

    /**
     * The result is written as the raw enum number via setDbTypeValue. A missing type maps to 0,
     * like "leveldb". Names are case-sensitive, so "LevelDB" fails with ConfigException.
     */
    private int getDbType() throws ConfigException {
        final String dbType = config.getGenesisBlock().getDbType();
        if (dbType == null || dbType.isEmpty()) {
            return 0;
        }
        switch (dbType) {
            case "leveldb":
                return 0;
            case "mysql":
                return 1;
            case "postgresql":
                return 2;
            case "rocksdb":
                return 3;
            default:
                throw new ConfigException(String.format("dbType property value %s is illegal", dbType));
        }
    }

    /**
     * The consensus section is required. The five base values and the optional pipeline buffer
     * sizes are copied without range checks, while block package and transport values are
     * validated. setConf is called last because setting a builder field builds a snapshot, so
     * later changes to builder would be lost.
     */
    private void setCommonConfig(final Configuration.GenesisBlock blockInfo,
                                 final Consensus.SysCons.Builder consBuilder) throws ConfigException {
        final ConsensusConfig cons = blockInfo.getConsensus();
        if (cons == null) {
            throw new ConfigException("failed to parse consensus config.");
        }
        final Consensus.CommonConfig.Builder builder = Consensus.CommonConfig.newBuilder();
        builder.setInitBlockSeqCap(cons.getInitBlockSeqCap())
                .setInitPendingEntriesCap(cons.getInitPendingEntriesCap())
                .setTickBufSize(cons.getTickBufSize())
                .setBlockLimitRate(cons.getBlockLimitRate())
                .setTxLimitRate(cons.getTxLimitRate());

        Optional.ofNullable(cons.getPipeline())
                .ifPresent(p -> builder.setProposedBlockBufSize(p.getProposedBlockBufSize())
                        .setCommittedBlockBufSize(p.getCommittedBlockBufSize())
                        .setPersistedBlockBufSize(p.getPersistedBlockBufSize()));

        setRaftBlockPackage(builder, cons);
        setTransport(builder, cons);
        consBuilder.setConf(builder);
    }

    /**
     * The raft section is required. Its node names are resolved against the file's consenter map,
     * unless consenters were added in code. Learners default to an empty list, and the group is
     * the chain id. The initial state is embedded as serialized bytes in RaftConfig, not as a
     * nested message, and its numeric values are not range-checked.
     */
    private void setRaftConfig(final Configuration.GenesisBlock blockInfo,
                               final Consensus.SysCons.Builder builder, final String chainId) throws ConfigException {
        final RaftConf.InitialState initialState = Optional.ofNullable(blockInfo.getRaft())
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
                        .build())
                .orElseThrow(() -> new ConfigException("failed to parse raft config."));

        builder.setGenesis(Consensus.Genesis.newBuilder()
                .setRaft(Consensus.RaftConfig.newBuilder()
                        .setInitialState(initialState.toByteString())));
    }

    /**
     * Values are stored as given, apart from the name and org checks. Once any consenter is added,
     * the file's consenters are ignored for SysCons and for the raft, hotstuff and dumbo node
     * lists.
     */
    public void addConsenter(String name, String org, String host, long port,
                             int reqport, int restport, byte[] reeCert, byte[] teeCert) throws InvalidParameterException {
        Builder.checkParam(name);
        Builder.checkParam(org);
        Config.Consenter consenter =
                Config.Consenter.newBuilder().setName(name)
                        .setOrg(org)
                        .setHost(host)
                        .setPort(port)
                        .setReqPort(reqport)
                        .setRestPort(restport)
                        .setReeCert(ByteString.copyFrom(reeCert))
                        .setTeeCert(ByteString.copyFrom(teeCert))
                        .build();
        consenterList.add(consenter);
    }

    /**
     * Use the following parts of the config to construct the whole chain config.
     *
     * @param chainId used to construct chainConfig.
     * @return chainConfig object.
     * @throws ConfigException when config has not be initialized yet. or configuration parameter error.
     * @throws IOException     when encount IO errors.
     */
    public ChainConfigOuterClass.ChainConfig getChainConfig(String chainId) throws ConfigException, IOException {
        // Guards against a factory parse that produced no configuration.
        if (config == null) {
            throw new ConfigException("GatewayConfig has not init yet. ");
        }

        Configuration.GenesisBlock genesisBlock = config.getGenesisBlock();

        // Consensus is built first, then the network is built and fully validated, then sharding
        // and OE. Any failure aborts before a ChainConfig is built.
        Consensus.SysCons consensus = getConsensus(chainId, genesisBlock);
        NetConf.NetworkConfig network = validateNetConfig(getNetworkConfig(genesisBlock));
        Shard.Sharding shardConfig = getShardConfig(genesisBlock);
        ChainConfigOuterClass.OEConfig oeConfig = getOeConfig(genesisBlock);

        // Organizations from the file are appended to a copy of those added through addOrganization.
        List<ChainConfigOuterClass.Organization> organizations = new ArrayList<>(organizationList);
        // Code-added organizations come first; the field itself is not modified, so repeated calls
        // do not accumulate file organizations.
        organizations.addAll(getOrganizations(genesisBlock));

        // Must be non-null and contain both "config" and "lifecycle", since protobuf string
        // setters reject null values.
        final Map<String, String> policyMap = genesisBlock.getPolicy();

        // Consensus, network and sharding are embedded as serialized bytes, while the OE config
        // and organizations are set as messages.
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
                .setShardCfg(shardConfig.toByteString())
                .setOeCfg(oeConfig)
                .build();
    }

    /**
     * Fails with ConfigException unless the version is two integer parts separated by a dot.
     */
    private String getMinPlatformVersion() throws ConfigException {
        String minPltfVersion = config.getGenesisBlock().getMinPlatformVersion();
        validatePlatformVersion(minPltfVersion);
        return minPltfVersion;
    }

    /**
     * Checks sync timing, the consensus zone, the template, all zones and the domain paths in that
     * order. Returns its argument so the caller can validate inline.
     */
    private NetConf.NetworkConfig validateNetConfig(final NetConf.NetworkConfig net) throws ConfigException {
        checkSyncConf(net.getSync());
        checkConsZoneConf(net.getConsZone());
        checkZoneConf(net.getZoneTemplate());
        checkNetZones(net.getZonesList());
        checkDomainPaths(net.getDomainsList()
                .stream()
                .map(NetConf.Domain::getPath)
                .collect(Collectors.toList()));
        return net;
    }

    /**
     * Generate proto SysCons from the genesis block information.
     *
     * @param blockInfo information for generating SysCons
     * @param chainId       the Chain identity
     * @return SysCons proto object.
     * @throws ConfigException if the consensus configuration is missing or invalid.
     * @throws IOException     if can't read a local certificate file.
     */
    private Consensus.SysCons getConsensus(String chainId, final Configuration.GenesisBlock blockInfo)
            throws ConfigException, IOException {
        final Consensus.SysCons.Builder builder = Consensus.SysCons.newBuilder();

        // A missing consensus section or type fails here with a specific message, before any
        // builder is touched.
        final ConsensusConfig consensus = Optional.ofNullable(blockInfo.getConsensus())
                .orElseThrow(() -> new ConfigException("consensus algorithm configuration is undefined"));

        final String type = Optional.ofNullable(consensus.getType())
                .orElseThrow(() -> new ConfigException("consensus type has not been set"));

        setCommonConfig(blockInfo, builder);
        setConsAlgorithm(blockInfo, builder, chainId, type);

        // Code-added consenters replace the file's consenter map entirely; otherwise every entry
        // in the file's map is read from disk.
        if (!consenterList.isEmpty()) {
            for (Config.Consenter each : consenterList) {
                builder.addConsenter(each);
            }
        } else {
            setConsenters(blockInfo, builder);
        }

        return builder.build();
    }

    private void setConsAlgorithm(Configuration.GenesisBlock blockInfo, Consensus.SysCons.Builder builder,
                                  String chainId, String type)
            throws ConfigException {
        // Type names are case-sensitive. "flic" maps to the PBFT type, and solo carries an empty
        // config. Any unknown name fails with ConfigException.
        switch (type) {
            case "solo":
                builder.setType(Consensus.ConsType.Solo);
                builder.setGenesis(
                        Consensus.Genesis.newBuilder().setSolo(Consensus.SoloConfig.newBuilder()));
                break;
            case "flic":
                builder.setType(Consensus.ConsType.PBFT);
                // The flic map must contain both maxFaultNodes and reqTimeout, since their Long
                // values are unboxed into the setters.
                Map<String, Long> flicConfig = blockInfo.getFlic();
                builder.setGenesis(Consensus.Genesis.newBuilder().setFlic(
                        Consensus.FlicConfig.newBuilder()
                                .setMaxFaultNodes(flicConfig.get("maxFaultNodes"))
                                .setReqTimeout(flicConfig.get("reqTimeout"))));
                break;
            case "raft":
                builder.setType(Consensus.ConsType.Raft);
                setRaftConfig(blockInfo, builder, chainId);
                break;
            case "hotstuff":
                builder.setType(Consensus.ConsType.Hotstuff);
                setHotstuffConfig(blockInfo, builder, chainId);
                break;
            case "dumbo":
                builder.setType(Consensus.ConsType.Dumbo);
                setDumboConfig(blockInfo, builder, chainId);
            break;
            default:
                throw new ConfigException(String.format("SysCons type %s not exist.", type));
        }
    }

    /**
     * The hotstuff section is required. Nodes are resolved like raft's, and the proposer type
     * defaults to fixed. Five timing and batch values pass through checkLongProperty, so 0 means
     * default. viewTimeout is narrowed to int for its proto field, within the range bounded by
     * MAX_VIEW_TIMEOUT.
     */
    private void setHotstuffConfig(final Configuration.GenesisBlock blockInfo,
                                   final Consensus.SysCons.Builder builder, final String chainId) throws ConfigException {
        final HotstuffConfig hConfig = blockInfo.getHotstuff();
        if (hConfig == null) {
            throw new ConfigException("failed to parse hotstuff config");
        }
        final Consensus.HotStuffConfig.Builder hBuilder = Consensus.HotStuffConfig.newBuilder();
        hBuilder
                .addAllConsenters(parseCerts(hConfig.getNodes(), blockInfo.getConsenters()))
                .addAllLearners(Optional.ofNullable(hConfig.getLearners()).orElseGet(ArrayList::new))
                .setGroup(chainId)
                .setType(getProposerType(hConfig.getProposerType()))
                .setForwardProp(hConfig.isForwardProp())
                .setMemoryStore(hConfig.isMemoryStore())
                .setVerifyTimestamp(hConfig.isVerifyTimestamp());

        final long tick = checkLongProperty("tick",
                hConfig.getTickInterval(), Constants.DEFAULT_TICK_INTERVAL, 1, 100000);
        final long viewTimeout = checkLongProperty("viewTimeout",
                hConfig.getViewTimeoutTick(), Constants.DEFAULT_VIEW_TIMEOUT, 1, Constants.MAX_VIEW_TIMEOUT);
        final long maxPrunedBlocks = checkLongProperty("maxPrunedBlocks",
                hConfig.getMaxPrunedBlocks(), Constants.DEFAULT_PRUNED_BLOCKS, 1, 20000);
        final long maxBlockBatch = checkLongProperty("maxBlockBatch",
                hConfig.getMaxBlockBatch(), Constants.DEFAULT_MAX_BLOCK_BATCH, 1, 20000);
        final long waitTxDuration = checkLongProperty("waitTxDuration",
                hConfig.getWaitTxDuration(), Constants.DEFAULT_WAIT_TX_DURATION, 1, Constants.MAX_WAIT_TX_DURATION);

        hBuilder.setTick(tick)
                .setViewTimeout((int) viewTimeout)
                .setMaxPrunedBlocks(maxPrunedBlocks)
                .setMaxBlockBatch(maxBlockBatch)
                .setWaitTxDuration(waitTxDuration);

        builder.setGenesis(Consensus.Genesis.newBuilder()
                .setHotstuff(hBuilder.build()));
    }

    /**
     * The dumbo section is required. txBatchSize must be within 1 to 100000 and maxBlockBatch
     * within 1 to 20000. maxFutureEpoch has a minimum of 0, but a configured 0 still yields
     * DEFAULT_MAX_FUTURE_EPOCH.
     */
    private void setDumboConfig(final Configuration.GenesisBlock blockInfo,
                            final Consensus.SysCons.Builder builder, final String chainId) throws ConfigException {
        final DumboConfig dumbo = blockInfo.getDumbo();
        if (dumbo == null) {
            throw new ConfigException("failed to parse dumbo config");
        }
        final Consensus.DumboConfig.Builder dBuilder = Consensus.DumboConfig.newBuilder();
        dBuilder
                .addAllConsenters(parseCerts(dumbo.getNodes(), blockInfo.getConsenters()))
                .addAllLearners(Optional.ofNullable(dumbo.getLearners()).orElseGet(ArrayList::new))
                .setGroup(chainId)
                .setForwardProp(dumbo.isForwardProp());
        final long maxTxBatch = checkLongProperty("txBatchSize",
                dumbo.getTxBatchSize(), Constants.DEFAULT_TX_BATCH, 1, 100000);
        dBuilder.setTxBatchSize(maxTxBatch);
        final long maxBlockBatch = checkLongProperty("maxBlockBatch",
                dumbo.getMaxBlockBatch(), Constants.DEFAULT_MAX_BLOCK_BATCH, 1, 20000);
        dBuilder.setMaxBlockBatch(maxBlockBatch);
        final long maxFutureEpoch = checkLongProperty("maxFutureEpoch",
                dumbo.getMaxFutureEpoch(), Constants.DEFAULT_MAX_FUTURE_EPOCH, 0, 10000);
        dBuilder.setMaxFutureEpoch(maxFutureEpoch);
        builder.setGenesis(Consensus.Genesis.newBuilder()
                .setDumbo(dBuilder.build()));
    }

    /**
     * Null or empty means the fixed proposer. Names are case-sensitive, and an unknown name throws
     * the unchecked SDKRuntimeException rather than ConfigException.
     */
    private Consensus.ProposerType getProposerType(final String type) {
        if (type == null || type.isEmpty()) {
            return Consensus.ProposerType.FixedProposer;
        }
        switch (type) {
            case "fixed":
                return Consensus.ProposerType.FixedProposer;
            case "view":
                return Consensus.ProposerType.ViewProposer;
            default:
                throw new SDKRuntimeException(String.format("proposerType property value %s is illegal", type));
        }
    }

    /**
     * Returns the code-added consenter list itself when it is non-empty, and ignores the node
     * names. Otherwise each node name must have an entry in the consenters map. Unlike
     * setConsenters, that entry needs both teeCert and reeCert. Ports are cast to Integer, so YAML
     * must give them as plain integers. A certificate read failure becomes an unchecked
     * SDKRuntimeException.
     */
    private List<Config.Consenter> parseCerts(List<String> nodes, Map<String, Object> consenters) {
        if(!consenterList.isEmpty()) {
            return consenterList;
        }
        List<Config.Consenter> res = new ArrayList<>();

        for(String node : nodes) {
            @SuppressWarnings("unchecked")
            final Map<String, Object> nodeInfo = (Map<String, Object>) consenters.get(node);
            ByteString teeCert;
            ByteString reeCert;
            try {
                teeCert = readFile2Byte(nodeInfo.get("teeCert").toString());
                reeCert = readFile2Byte(nodeInfo.get("reeCert").toString());
            } catch (IOException e) {
                throw new SDKRuntimeException("failed to parse certificate from local file");
            }
            res.add(Config.Consenter.newBuilder()
                    .setName(node)
                    .setOrg(nodeInfo.get("org").toString())
                    .setHost(nodeInfo.get("host").toString())
                    .setPort((Integer) nodeInfo.get("port"))
                    .setReqPort((Integer) nodeInfo.get("req_port"))
                    .setRestPort((Integer) nodeInfo.get("rest_port"))
                    .setReeCert(reeCert)
                    .setTeeCert(teeCert)
                    .build());
        }
        return res;
    }

    public Configuration getConfig() {
        return config;
    }

    @Override
    public String toString() {
        // Includes the parsed configuration and both code-added lists.
        return MoreObjects.toStringHelper(this)
                .add("config", config)
                .add("organizationList", organizationList)
                .add("consenterList", consenterList)
                .toString();
    }
}
