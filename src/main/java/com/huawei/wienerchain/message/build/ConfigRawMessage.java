package com.huawei.wienerchain.message.build;

import com.google.common.base.Strings;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.config.Constants;
import com.huawei.wienerchain.config.GenesisConfig;
import com.huawei.wienerchain.config.Helper;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.common.NetConf.ProposeTarget;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.VoteTxData;
import com.huawei.wienerchain.proto.nodeservice.CircleOuterClass;
import com.huawei.wienerchain.security.Crypto;

import io.netty.util.internal.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Builds signed vote transactions that change chain configuration: platform version, policies,
 * certificate status, organizations, circles, domains and zones. Each public builder returns the
 * payload hash together with the raw message to send.
 */
public class ConfigRawMessage extends Builder {
    /**
     * The domain and zone helpers are non-static inner classes, so they share this builder's
     * crypto. They are created once per instance and are reached through the getters.
     */
    private final DomainConfig domain;
    private final ZoneConfig zone;

    public ConfigRawMessage(Crypto crypto) {
        super(crypto);
        domain = new DomainConfig();
        zone = new ZoneConfig();
    }

    /**
     * build update min platform version tx raw message for chain,
     * hash of update transaction in TxRawMsg can be used to query update result
     *
     * @param chainId         target chain id
     * @param minPltfVersion  min platform version
     * @return                {@link TxRawMsg} type object
     * @throws CryptoException crypto module exception
     */
    public TxRawMsg buildUpdateMinPltfVersionRawMessage(String chainId,
                                                        String minPltfVersion) throws CryptoException {
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet
                .newBuilder()
                .setMinPlatformVersion(minPltfVersion)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * build update config policy tx raw message for chain,
     * hash of update transaction in TxRawMsg can be used to query update result
     *
     * @param chainId         target chain id
     * @param policy          config policy
     * @return                {@link TxRawMsg} type object, see {@link TxRawMsg}
     * @throws CryptoException crypto module exception
     */
    public TxRawMsg buildUpdateConfPolicyRawMessage(String chainId,
                                                    String policy) throws CryptoException {
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet.newBuilder()
                .setConfigPolicy(policy)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * build certificate raw message for chain, certificate can be freeze/unfreeze/revocation,
     * hash of update transaction in TxRawMsg can be used to query update result
     *
     * @param chainId         target chain id
     * @param serial          serial number of the certificate
     * @param action          freeze, unfreeze or revocation, case insensitive
     * @return                {@link TxRawMsg} type object
     * @throws SdkException    sdk exception
     */
    public TxRawMsg buildManageCertRawMessage(String chainId,
                                              String serial,
                                              String action) throws SdkException {
        checkParam(chainId);
        if (Strings.isNullOrEmpty(serial)) {
            throw new InvalidParameterException("serial number is empty");
        }
        ChainConfigOuterClass.CRLEntry.Builder builder = ChainConfigOuterClass.CRLEntry.newBuilder()
                .setSerialNumber(serial);
        // Locale.ENGLISH keeps lowercasing stable under any default locale, so "FREEZE" always
        // becomes "freeze". A null action throws NullPointerException here, before any message is
        // built.
        switch (action.toLowerCase(Locale.ENGLISH)) {
            case "freeze":
                ChainConfigOuterClass.CRLEntryExtensions freezeExt = ChainConfigOuterClass.CRLEntryExtensions.newBuilder()
                    .setReasonCode(ChainConfigOuterClass.ReasonCode.CertificateHold)
                    .build();
                builder.setCrlEntryExt(freezeExt);
                break;
            case "unfreeze":
                ChainConfigOuterClass.CRLEntryExtensions unfreezeExt = ChainConfigOuterClass.CRLEntryExtensions
                        .newBuilder()
                        .setReasonCode(ChainConfigOuterClass.ReasonCode.RemoveFromCRL)
                        .build();
                builder.setCrlEntryExt(unfreezeExt);
                break;
            // Revocation adds the entry with no extension, so no reason code is set. Only freeze
            // and unfreeze carry one.
            case "revocation":
                break;
            default:
                throw new ConfigException("unsupported action: " + action);
        }
        // The CRL signer is always the organization of this builder's crypto, whatever certificate
        // is named.
        ChainConfigOuterClass.Signer signer = ChainConfigOuterClass.Signer.newBuilder().setOrg(crypto.getOrg()).build();
        ChainConfigOuterClass.CRLInfo crlInfo = ChainConfigOuterClass.CRLInfo
                .newBuilder()
                .setSigner(signer)
                .addEntries(builder.build())
                .build();

        // The CRL info is nested as serialized bytes inside ChainCRL, and that in turn as bytes
        // inside the vote payload. The receiver decodes in the reverse order.
        ChainConfigOuterClass.ChainCRL chainCRL = ChainConfigOuterClass.ChainCRL.newBuilder()
                .setPayload(crlInfo.toByteString())
                .build();

        VoteTxData voteTxData = VoteTxData.newBuilder()
                .setHandler(ChainConfigOuterClass.Handler.CERT_STATUS_CHANGE.toString())
                .setPayload(chainCRL.toByteString())
                .build();

        Transaction transaction = buildVoteTx(chainId, voteTxData);
        // The hash covers only the transaction payload bytes, not the whole serialized
        // transaction. This is the value callers use to query the result.
        return new TxRawMsg(crypto.getHash(transaction.getPayload().toByteArray()),
                    getRawMessage(transaction.toByteString()));
    }

    /**
     * build update life cycle tx raw message for chain,
     * hash of update transaction in TxRawMsg can be used to query update result
     *
     * @param chainId         target chain id
     * @param policy          life cycle policy
     * @return                {@link TxRawMsg} type object
     * @throws CryptoException crypto module exception
     */
    public TxRawMsg buildUpdateLifecycleRawMessage(String chainId,
                                                   String policy) throws CryptoException {
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet
                .newBuilder()
                .setLifecyclePolicy(policy)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * build org update tx raw message
     *
     * @param chainId         target chain id
     * @param orgUpdates      organization update object list
     * @return                {@link TxRawMsg}
     * @throws SdkException   sdk exception
     */
    public TxRawMsg buildUpdateOrgRawMessage(String chainId,
                                             List<ChainConfigOuterClass.ConfigSet.OrgUpdate> orgUpdates)
            throws SdkException {
        // A null or empty list is rejected, so an update transaction never carries zero
        // organizations.
        if (orgUpdates == null || orgUpdates.isEmpty()) {
            throw new SdkException("OrgUpdate is null!");
        }
        ChainConfigOuterClass.ConfigSet.OrgUpdates updates = ChainConfigOuterClass.ConfigSet.OrgUpdates
                .newBuilder()
                .addAllOrgUpdate(orgUpdates)
                .build();
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet
                .newBuilder()
                .setOrgUpdates(updates)
                .build();
        return buildUpdateChain(chainId, configSet);
    
    }
    
    /**
     * build org update (append/remove/replace/freeze/unfreeze) tx raw message from a yaml config file
     *
     * @param chainId         target chain id
     * @param path            config file path
     * @param func            function applied to the content of each certificate file
     * @return                {@link TxRawMsg}
     * @throws CryptoException crypto module exception
     * @throws ConfigException config exception
     */
    public TxRawMsg buildUpdateOrgRawMessage(String chainId,
                                             String path,
                                             Function<byte[], byte[]> func)  throws CryptoException, ConfigException {

        // Updates are collected in the order they appear in the file and sent in that order.
        List<ChainConfigOuterClass.ConfigSet.OrgUpdate> list = new ArrayList<>();
        File configFile = new File(path);
        try (InputStream confFileInputStream = Files.newInputStream(configFile.toPath())) {
            LoaderOptions loaderOptions = new LoaderOptions();
            // SafeConstructor limits loading to standard YAML types such as maps, lists and
            // scalars, so the file cannot create arbitrary Java objects.
            Yaml yaml = new Yaml(new SafeConstructor(loaderOptions));
            Map<String, Object> config = yaml.load(confFileInputStream);
            // The top-level "Orgs" key must hold a list. Each element must be a map, which becomes
            // one OrgUpdate in file order.
            List<Object> orgList = Helper.cast("Orgs", List.class, config);
            for (Object each : orgList) {
                Map<String, Object> org = Helper.cast("org map", Map.class, each);
                list.add(getOrgUpdate(org, func));
            }
        } catch (NoSuchFileException fileException) {
            // This catch must stay before IOException, because NoSuchFileException is a subclass
            // of it. Failures while reading certificate files inside getOrgUpdate also land in
            // these handlers.
            throw new ConfigException("failed to find configuration file");
        } catch (IOException ioe) {
            throw new ConfigException("failed to close file");
        }
        ChainConfigOuterClass.ConfigSet.OrgUpdates updates = ChainConfigOuterClass.ConfigSet.OrgUpdates
                .newBuilder()
                .addAllOrgUpdate(list)
                .build();
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet
                .newBuilder()
                .setOrgUpdates(updates)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    private ChainConfigOuterClass.ConfigSet.OrgUpdate getOrgUpdate(Map each, Function<byte[], byte[]> func)
            throws IOException, ConfigException {

        ChainConfigOuterClass.ConfigSet.OrgUpdate.Builder builder =
                ChainConfigOuterClass.ConfigSet.OrgUpdate.newBuilder();

        // "Option" and "Name" are required. A missing key makes toString throw
        // NullPointerException. Options are matched case-sensitively, unlike the certificate
        // action above.
        String option = each.get("Option").toString();
        String name = each.get("Name").toString();

        switch (option) {
            // Append needs every certificate path. See getAppendOrg.
            case "append":
                builder.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_APPEND)
                        .setOrganization(getAppendOrg(each, func));
                break;
            // Replace, freeze and unfreeze share getUpdateOrg, so each needs a name and at least
            // one certificate path.
            case "replace":
                builder.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_REPLACE)
                        .setOrganization(getUpdateOrg(each, func));
                break;
            case "remove":
                ChainConfigOuterClass.Organization org = ChainConfigOuterClass.Organization.newBuilder()
                        .setName(name).build();
                // Remove sends only the organization name. No certificate paths are read.
                builder.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_REMOVE).setOrganization(org);
                break;
            case "freeze":
                builder.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_FREEZE)
                        .setOrganization(getUpdateOrg(each, func));
                break;
            case "unfreeze":
                builder.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_UNFREEZE)
                        .setOrganization(getUpdateOrg(each, func));
                break;
            default:
                throw new ConfigException("unknown operation: " + option);
        }
        return builder.build();
    }

    /**
     * build update tx raw message for chain
     *
     * @param chainId         target chain id
     * @param configSet       see {@link ChainConfigOuterClass.ConfigSet}
     * @return                {@link TxRawMsg}
     * @throws CryptoException crypto module exception
     */
    public TxRawMsg buildUpdateChain(String chainId, ChainConfigOuterClass.ConfigSet configSet)
            throws CryptoException {
        // Handler "update" routes the serialized ConfigSet. The domain and zone builders below use
        // the same handler with a net update inside the ConfigSet.
        VoteTxData voteTxData = VoteTxData.newBuilder()
            .setHandler("update")
            .setPayload(configSet.toByteString())
            .build();
        Transaction tx = buildVoteTx(chainId, voteTxData);

        return new  TxRawMsg(crypto.getHash(tx.getPayload().toByteArray()),
            getRawMessage(tx.toByteString()));
    }
    
    
    /**
     * A null target gives a DIRECT message. Otherwise the message is PROXY and carries the
     * serialized target as proxy info.
     */
    private RawMessage buildRawMsg(Transaction tx, ProposeTarget target) throws CryptoException{
        if (target == null) {
            return getRawMessageBuilder(tx.toByteString()).setType(RawMessage.Type.DIRECT).build();
        } else {
            return getRawMessageBuilder(tx.toByteString()).setType(RawMessage.Type.PROXY)
                    .setProxyInfo(target.toByteString()).build();
        }
    }

    /**
     * Append requires the name and all three certificate paths. A missing entry fails before any
     * file is read.
     */
    private ChainConfigOuterClass.Organization getAppendOrg(Map each, Function<byte[], byte[]> func)
            throws IOException, ConfigException {
        Object root = each.get("RootPath");
        Object admin = each.get("AdminPath");
        Object tls = each.get("TlsPath");
        Object name = each.get("Name");
        if (name == null || root == null || admin == null || tls == null) {
            throw new ConfigException("append must contain root, admin and tls");
        }
        return ChainConfigOuterClass.Organization.newBuilder()
            .setName(name.toString())
            .setRootCert(readFile(root.toString(), func))
            .setAdminCert(readFile(admin.toString(), func))
            .setTLSRootCert(readFile(tls.toString(), func))
            .build();
    }

    /**
     * The name is required, plus at least one of the root, admin or TLS paths. Only the paths
     * given are set on the organization, so absent certificates stay unset in the update.
     */
    private ChainConfigOuterClass.Organization getUpdateOrg(Map each, Function<byte[], byte[]> func)
            throws IOException, ConfigException {
        Object root = each.get("RootPath");
        Object admin = each.get("AdminPath");
        Object tls = each.get("TlsPath");
        Object name = each.get("Name");
        if ((root == null && admin == null && tls == null) || name == null) {
            throw new ConfigException("replace must contain at least one of root, admin or tls");
        }
        ChainConfigOuterClass.Organization.Builder org = ChainConfigOuterClass.Organization.newBuilder()
                .setName(name.toString());
        if (root != null) {
            org.setRootCert(readFile(root.toString(), func));
        }
        if (admin !=  null) {
            org.setAdminCert(readFile(admin.toString(), func));
        }
        if (tls !=  null) {
            org.setTLSRootCert(readFile(tls.toString(), func));
        }
        return org.build();
    }

    /**
     * The path is made canonical before reading, resolving relative parts such as "..". The whole
     * file is read, passed through func, and the result is copied into the ByteString. func must
     * not be null.
     */
    private ByteString readFile(String path, Function<byte[], byte[]> func) throws IOException {
        File file = new File(path);
        Path p = Paths.get(file.getCanonicalPath());
        return ByteString.copyFrom(func.apply(Files.readAllBytes(p)));
    }
    
    /**
     * get domain config
     *
     * @return domain config
     */
    public DomainConfig getDomain() {
        return domain;
    }

    /**
     * get zone config
     *
     * @return zone config
     */
    public ZoneConfig getZone() {
        return zone;
    }
    
    /**
     * Like buildUpdateChain, but the message type depends on the target through buildRawMsg.
     */
    private TxRawMsg getTxRawMsg(Transaction tx, ProposeTarget target) throws CryptoException {
        return new TxRawMsg(crypto.getHash(tx.getPayload().toByteArray()), buildRawMsg(tx, target));
    }

    /**
     * build circle config tx message
     *
     * @param chainId      target chain id
     * @param name         circle name
     * @param policy             policy of the circle
     * @param requiredPeerNumber required peer count of the circle
     * @param maximumPeerCount   maximum peer count, should not be less than requiredPeerNumber
     * @param blockToLive        block to live value of the circle
     * @param organizations      the organizations of the circle, which cannot be empty
     * @param dbType           circle peer db type:
     *                           0 - rocksDB (default), 1 - levelDB
     * @return targeted {@link TxRawMsg} object
     * @throws CryptoException crypto module exception
     * @throws InvalidParameterException invalid circle parameter
     */
    public TxRawMsg buildUpdateCircle(String chainId, String name, String policy, int requiredPeerNumber,
                                      int maximumPeerCount, int blockToLive,
                                      List<ChainConfigOuterClass.Organization> organizations, int dbType)
            throws CryptoException, InvalidParameterException {

        // The config is built before it is checked, so the checks read proto field values.
        // Protobuf setters reject null strings, so a null name, chain id or policy throws here,
        // before validation.
        CircleOuterClass.CircleConfig circle = CircleOuterClass.CircleConfig.newBuilder()
            .setName(name)
            .setChainId(chainId)
            .setPolicy(policy)
            .setRequiredPeer(requiredPeerNumber)
            .setMaximumPeer(maximumPeerCount)
            .setBlockToLive(blockToLive)
            .addAllOrganizations(organizations)
            .setDbTypeValue(dbType)
            .build();
        checkCircleParameter(circle);
        VoteTxData voteTxData = VoteTxData.newBuilder()
            .setHandler("circle_config")
            .setPayload(circle.toByteString())
            .build();
        Transaction tx = buildVoteTx(chainId, voteTxData);
        return new TxRawMsg(crypto.getHash(tx.getPayload().toByteArray()), getRawMessage(tx.toByteString()));
    }
    
    /**
     * build circle config tx message with the default db type
     *
     * @param chainId      target chain id
     * @param name         circle name
     * @param policy             policy of the circle
     * @param requiredPeerNumber required peer count of the circle
     * @param maximumPeerCount   maximum peer count, should not be less than requiredPeerNumber
     * @param blockToLive        block to live value of the circle
     * @param organizations      the organizations of the circle, which cannot be empty
     * @return targeted {@link TxRawMsg} object
     * @throws CryptoException crypto module exception
     * @throws InvalidParameterException invalid circle parameter
     */
    public TxRawMsg buildUpdateCircle(String chainId, String name, String policy, int requiredPeerNumber,
                                      int maximumPeerCount, int blockToLive,
                                      List<ChainConfigOuterClass.Organization> organizations)
            throws CryptoException, InvalidParameterException {
        // Db type 0 is the default the javadoc names as rocksDB.
        return buildUpdateCircle(chainId, name, policy, requiredPeerNumber, maximumPeerCount, blockToLive,
                organizations, 0);
    }

    private void checkCircleParameter(CircleOuterClass.CircleConfig circle) throws InvalidParameterException {
        if (circle == null) {
            throw new InvalidParameterException("circle is empty");
        }
        checkPolicy(circle.getPolicy());
        checkParam(circle.getChainId());
        checkCircleId(circle.getName());
        // buildUpdateCircle never sets a creator, so this check sees the proto default value.
        checkCircleCreator(circle.getCreator());
        // Equal counts are allowed. For example, required 3 with maximum 3 passes, but required 4
        // with maximum 3 fails.
        if (circle.getMaximumPeer() < circle.getRequiredPeer()) {
            throw new InvalidParameterException("circle config info: maximum peer count less than required");
        }
        // setDbTypeValue accepts any int. A value outside the enum, for example 2, reads back as
        // UNRECOGNIZED and is rejected here.
        if (circle.getDbType() == CircleOuterClass.DBType.UNRECOGNIZED) {
            throw new InvalidParameterException("invalid db type, please choose 0 for rocksDB or 1 for levelDB");
        }
        checkOrganizationList(circle.getOrganizationsList());
    }

    private void checkOrganizationList(List<ChainConfigOuterClass.Organization> organizationList)
            throws InvalidParameterException {
        // An empty list is rejected. Every organization must also have a non-empty name.
        // Certificates are not checked.
        if (organizationList.isEmpty()) {
            throw new InvalidParameterException("organization list is empty");
        }
        for (ChainConfigOuterClass.Organization organization : organizationList) {
            if (StringUtil.isNullOrEmpty(organization.getName())) {
                throw new InvalidParameterException("organization name is empty");
            }
        }
    }

    /**
     * domain config
     */
    public class DomainConfig {
        
        /**
         * The constructor is private, so only the enclosing builder creates instances.
         */
        private DomainConfig() {
        
        }
    
        /**
         * build domain raw message for chain
         *
         * @param chainId         target chain id
         * @param domains         domain list
         * @param op              domain operation
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildAddRawMsg(String chainId, List<String> domains, NetConf.DomainOp.Op op)
                throws CryptoException {
            return buildAddRawMsg(chainId, domains, null, op);
        }
    
        /**
         * build domain raw message for chain
         *
         * @param chainId         target chain id
         * @param domains         domain list
         * @param target          propose target, direct message if null
         * @param op              domain operation
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildAddRawMsg(String chainId, List<String> domains, ProposeTarget target,
                                       NetConf.DomainOp.Op op)
                throws CryptoException {
            // The checked ConfigException is wrapped in the unchecked SDKRuntimeException. Invalid
            // domains therefore surface at runtime, while the method declares only
            // CryptoException.
            try {
                GenesisConfig.checkDomainPaths(domains);
            } catch (ConfigException e) {
                throw new SDKRuntimeException(e);
            }
            Transaction tx = buildAddTx(chainId, domains, op);
            // A null target comes from the shorter overload and yields a DIRECT message.
            return getTxRawMsg(tx, target);
        }
    
        /**
         * build domain remove raw message for chain
         *
         * @param chainId         target chain id
         * @param domains         domain list
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildRemoveRawMsg(String chainId, List<String> domains)
                throws CryptoException {
            return buildRemoveRawMsg(chainId, domains, null);
        }
    
        /**
         * build domain remove raw message for chain
         *
         * @param chainId         target chain id
         * @param domains         domain list
         * @param target          propose target, direct message if null
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildRemoveRawMsg(String chainId,
                                          List<String> domains,
                                          ProposeTarget target)
                throws CryptoException {
            try {
                GenesisConfig.checkDomainPaths(domains);
            } catch (ConfigException e) {
                throw new SDKRuntimeException(e);
            }
            Transaction tx = buildRemoveTx(chainId, domains);
            return getTxRawMsg(tx, target);
        }
    
    
        private Transaction buildAddTx(String chainId, List<String> domains, NetConf.DomainOp.Op op)
                throws CryptoException {
            return buildTx(chainId, domains, op);
        }
    
        private Transaction buildRemoveTx(String chainId, List<String> domains)
                throws CryptoException {
            // Removal always uses the REMOVE op. Add takes its op from the caller, so a caller
            // could also pass REMOVE through the add path.
            return buildTx(chainId, domains, NetConf.DomainOp.Op.REMOVE);
        }
    
        private Transaction buildTx(String chainId,
                                    List<String> domains,
                                    NetConf.DomainOp.Op op)
                throws CryptoException {
            NetConf.DomainOp domainOp = NetConf.DomainOp.newBuilder()
                    .setOp(op)
                    .addAllDomains(domains)
                    .build();
            // Domain changes travel as a net update inside a ConfigSet, under the same "update"
            // handler as other chain config changes.
            ByteString payload = ChainConfigOuterClass.ConfigSet.newBuilder()
                    .setNet(NetConf.NetUpdate.newBuilder().setDomain(domainOp))
                    .build()
                    .toByteString();
            VoteTxData vote = VoteTxData.newBuilder().setPayload(payload).setHandler("update").build();
            return buildVoteTx(chainId, vote);
        }
    
    }
    
    /**
     * zone config
     */
    public class ZoneConfig {
        
        /**
         * The constructor is private, so only the enclosing builder creates instances.
         */
        private ZoneConfig() {
        
        }
    
        /**
         * build zone add raw message for chain
         *
         * @param chainId         target chain id
         * @param zones           zone list
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildAddRawMsg(String chainId,
                                       List<NetConf.ZoneProperties> zones)
                throws CryptoException {
            return buildAddRawMsg(chainId, zones, null);
        }
    
        /**
         * build zone config add message for chain
         *
         * @param chainId         target chain id
         * @param zones           zone list
         * @param target          propose target, direct message if null
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildAddRawMsg(String chainId, List<NetConf.ZoneProperties> zones, ProposeTarget target)
                throws CryptoException {
            try {
                checkZoneProperties(zones);
            } catch (InvalidParameterException e) {
                // Validation errors become unchecked, so the method signature declares only
                // CryptoException.
                throw new SDKRuntimeException("zone properties are invalid", e);
            }
            NetConf.ZoneOp op = NetConf.ZoneOp.newBuilder().setAdd(
                    NetConf.ZoneOp.Add.newBuilder().addAllZones(zones)).build();
            Transaction tx = buildTx(chainId, op);
            return getTxRawMsg(tx, target);
        }
    
        private void checkZoneProperties(List<NetConf.ZoneProperties> zones) throws InvalidParameterException {
            // An empty list is rejected. Every id must be unique within the list and must pass the
            // zone id check.
            if (zones.isEmpty()) {
                throw new InvalidParameterException("zone cfg is invalid: zone properties are empty");
            }
            Set<String> zoneSet = new HashSet<>();
            for (NetConf.ZoneProperties properties : zones) {
                String id = properties.getId();
                // The duplicate test runs before the id check. A repeated id is reported as a
                // duplicate even if it is also malformed.
                if (zoneSet.contains(id)) {
                    throw new InvalidParameterException(String.format(Locale.ENGLISH, "zone id duplicate: %s", id));
                }
                try {
                    GenesisConfig.checkZoneId(id);
                } catch (ConfigException e) {
                    throw new InvalidParameterException(String.format(Locale.ENGLISH, "zone id is invalid: %s", id), e);
                }
                zoneSet.add(id);
            }
            // Properties are checked only after all ids pass, so an id error is reported before
            // any property error.
            for (NetConf.ZoneProperties properties : zones) {
                // toMap throws IllegalStateException if one zone lists the same property key
                // twice. That exception is not converted to InvalidParameterException.
                Map<String, NetConf.Property> map = properties.getPropertiesList().stream()
                        .collect(Collectors.toMap(NetConf.Property::getK, Function.identity()));
                checkDomainList(map);
                checkAllocType(map);
                checkAllocCoordinatorNum(map);
                checkAllocPeerNum(map);
            }
        }
    
        private void checkDomainList(Map<String, NetConf.Property> map) throws InvalidParameterException {
            NetConf.Property property = map.get("domains");
            // Each property is optional. An absent key passes, and a present key must have the
            // expected value type.
            if (property != null) {
                if (property.getVCase() != NetConf.Property.VCase.STR_ARR) {
                    throw new InvalidParameterException(
                            String.format("value of %s type is invalid, should be string array", "domains"));
                }
                try {
                    GenesisConfig.checkDomainPaths(property.getStrArr().getSsList());
                } catch (ConfigException e) {
                    throw new InvalidParameterException("zone id is invalid", e);
                }
            }
        }
    
        private void checkAllocType(Map<String, NetConf.Property> map) throws InvalidParameterException {
            NetConf.Property property = map.get("alloc:type");
            if (property != null) {
                if (property.getVCase() != NetConf.Property.VCase.STR) {
                    throw new InvalidParameterException(
                            String.format("value of %s type is invalid, should be string", "alloc:type"));
                }
                String allocType = property.getStr();
                // Only the lowercase enum name is accepted. For example, "balance" passes, while
                // "BALANCE" or "Balance" fails.
                if (!NetConf.AllocType.BALANCE.name().toLowerCase(Locale.ENGLISH).equals(allocType)) {
                    throw new InvalidParameterException("zone allocator type is invalid, alloc type is not balance");
                }
            }
        }
    
        private void checkAllocCoordinatorNum(Map<String, NetConf.Property> map)
                throws InvalidParameterException {
            NetConf.Property property = map.get("alloc:coordinator_num");
            if (property != null) {
                if (property.getVCase() != NetConf.Property.VCase.I32) {
                    throw new InvalidParameterException(
                            String.format("value of %s type is invalid, should be i32", "alloc:coordinator_num"));
                }
                int num = property.getI32();
                // The range is inclusive: 3 and 9 pass, 2 and 10 fail.
                if (num < Constants.MIN_COORDINATOR_NUM || num > Constants.MAX_COORDINATOR_NUM) {
                    throw new InvalidParameterException(
                            String.format(Locale.ROOT,
                                    "zone coordinator number is invalid, coordinator num out of range[%d:%d],"
                                            + " coordinator num: %d",
                                    Constants.MIN_COORDINATOR_NUM,
                                    Constants.MAX_COORDINATOR_NUM, num));
                }
            }
        }
    
        private void checkAllocPeerNum(Map<String, NetConf.Property> map) throws InvalidParameterException {
            NetConf.Property property = map.get("alloc:peer_num");
            if (property != null) {
                if (property.getVCase() != NetConf.Property.VCase.I32) {
                    throw new InvalidParameterException(
                            String.format("value of %s type is invalid, should be i32", "alloc:peer_num"));
                }
                int num = property.getI32();
                // The range is inclusive: 0 and 200 pass, 201 and -1 fail.
                if (num < Constants.MIN_PEER_NUM || num > Constants.MAX_PEER_NUM) {
                    throw new InvalidParameterException(
                            String.format(Locale.ROOT,
                                    "zone peer number is invalid, max peer num out of range[%d:%d], peer num: %d",
                                    Constants.MIN_PEER_NUM, Constants.MAX_PEER_NUM, num));
                }
            }
        }
    
        /**
         * build zone remove raw message for chain
         *
         * @param chainId         target chain id
         * @param zones           zone list
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildRemoveRawMsg(String chainId, List<String> zones) throws CryptoException {
            return buildRemoveRawMsg(chainId, zones, null);
        }
    
        /**
         * build zone remove raw message for chain
         *
         * @param chainId         target chain id
         * @param zones           zone list
         * @param target          propose target, direct message if null
         * @return                {@link TxRawMsg} type object
         * @throws CryptoException crypto module exception
         */
        public TxRawMsg buildRemoveRawMsg(String chainId,
                                          List<String> zones,
                                          ProposeTarget target)
                throws CryptoException {
            try {
                checkZoneIdList(zones);
            } catch (InvalidParameterException e) {
                throw new SDKRuntimeException(e);
            }
            NetConf.ZoneOp op = NetConf.ZoneOp.newBuilder()
                    .setRemove(NetConf.ZoneOp.Remove.newBuilder().addAllZones(zones))
                    .build();
            Transaction tx = buildTx(chainId, op);
            return getTxRawMsg(tx, target);
        }
    
        private void checkZoneIdList(List<String> zones) throws InvalidParameterException {
            // An empty list is rejected. The first invalid id stops the loop, and its
            // ConfigException becomes the cause.
            if (zones.isEmpty()) {
                throw new InvalidParameterException("zone list is empty");
            }
            try {
                for (String eachZone : zones) {
                    GenesisConfig.checkZoneId(eachZone);
                }
            } catch (ConfigException e) {
                throw new InvalidParameterException("zone id is invalid", e);
            }
        }
    
        private Transaction buildTx(String chainId, NetConf.ZoneOp op) throws CryptoException {
            // Zone changes travel as a net update inside a ConfigSet, under the same "update"
            // handler used for domains and chain config.
            ByteString payload = ChainConfigOuterClass.ConfigSet.newBuilder()
                    .setNet(NetConf.NetUpdate.newBuilder().setZone(op))
                    .build()
                    .toByteString();
            VoteTxData vote = VoteTxData.newBuilder().setPayload(payload).setHandler("update").build();
            return buildVoteTx(chainId, vote);
        }
    }
}
