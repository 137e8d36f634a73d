/*
 * Builds configuration-change proposals for a chain and returns each one as a TxRawMsg that pairs
 * a hash of the transaction payload with the raw message. Chain-level settings, organization
 * updates and certificate status changes go through buildUpdateChain or buildChangeCertStatusMsg.
 * Organization updates can be given directly or read from a YAML file plus certificate files. Both
 * paths wrap a protobuf payload in a VoteTxData, turn it into a transaction with the inherited
 * buildVoteTx and pack it with getRawMessage. The DomainConfig and ZoneConfig inner classes,
 * reached through getDomain and getZone, first validate domain and zone input. They then go
 * through getTxRawMsg, which can mark the message for a proxy target.
 */
package com.huawei.wienerchain.message.build;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.config.Constants;
import com.huawei.wienerchain.config.GenesisConfig;
import com.huawei.wienerchain.config.Helper;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.security.Crypto;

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

import org.yaml.snakeyaml.Yaml;

/**
 * 配置类的消息构建者，构造配置更新的提案消息。
 */
public class ConfigRawMessage extends Builder {
    /**
     * Upper bound in bytes on the certificate accepted by buildChangeCertStatusMsg; together with
     * the non-empty rule it allows lengths from 1 to this value inclusive.
     */
    private static final int MAX_CERT_LEN = 4096;
    /**
     * One domain helper per builder. As an inner class it shares this builder's crypto and
     * inherited transaction methods, and the shown code creates it only here.
     */
    private final DomainConfig domain = new DomainConfig();
    /**
     * One zone helper per builder, created only here and exposed through getZone, using this
     * builder's crypto and transaction methods.
     */
    private final ZoneConfig zone = new ZoneConfig();

    /**
     * Builder keeps the crypto object, and this class uses it through the inherited crypto field
     * to hash each transaction payload.
     */
    public ConfigRawMessage(Crypto crypto) {
        super(crypto);
    }

    /**
     * 构造更新最小平台版本号的提案消息。
     * @param chainId 链id
     * @param minPltfVersion 最小平台版本号
     * @return TxRawMsg 交易信息
     * @throws CryptoException 加密异常
     */
    public TxRawMsg buildUpdateMinPltfVersionRawMessage(String chainId, String minPltfVersion) throws CryptoException {
        // Only minPlatformVersion is set, so the ConfigSet carries this single change; the version
        // string is passed on as given, with no format check here.
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet.newBuilder()
                .setMinPlatformVersion(minPltfVersion)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * 构造更新配置策略的提案消息。
     * @param chainId 链id
     * @param policy 策略节点
     * @return TxRawMsg 交易信息
     * @throws CryptoException 加密异常
     */
    public TxRawMsg buildUpdateConfPolicyRawMessage(String chainId, String policy) throws CryptoException {
        // Same pattern as the platform-version update: a ConfigSet with only the config policy
        // set, sent through buildUpdateChain under the update handler.
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet.newBuilder()
                .setConfigPolicy(policy)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * 构造修改证书状态的提案消息。如需吊销多个证书，应分别构造消息。
     * @param chainId 链id
     * @param pemCert pem格式证书
     * @param action  证书状态取值只支持冻结、解冻和吊销，取值:freeze/unfreeze/revocation
     * @return TxRawMsg 交易信息
     * @throws CryptoException 加密异常
     * @throws ConfigException 配置异常
     * @throws InvalidParameterException 无效参数异常
     */
    public TxRawMsg buildChangeCertStatusRawMessage(String chainId, byte[] pemCert, String action)
            throws CryptoException, ConfigException, InvalidParameterException {
        // All validation of the chain id, certificate length and action happens in
        // buildChangeCertStatusMsg.
        return buildChangeCertStatusMsg(chainId, pemCert, action);
    }

    /**
     * 构造更新链生命周期策略的提案消息。
     * @param chainId 链id
     * @param policy 策略节点
     * @return TxRawMsg 交易信息
     * @throws CryptoException 加密异常
     */
    public TxRawMsg buildUpdateLifecycleRawMessage(String chainId, String policy) throws CryptoException {
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet.newBuilder()
                .setLifecyclePolicy(policy)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * 构造更新组织，包括添加、替换和移除的提案消息。本方法构造包含多个组织从属信息的消息。对于每项更新组织需要指定下列之一：
     * 1. 添加组织
     * 2. 替换组织或者移除组织；给定组织名，根据需要进行组织信息的更新替换或者移除组织
     * @param chainId 链id
     * @param orgUpdates 组织添加、替换或删除信息（根证书，tls证书等）
     * @return TxRawMsg 交易信息
     * @throws CryptoException 加密异常
     */
    public TxRawMsg buildUpdateOrgRawMessage(String chainId, List<ChainConfigOuterClass.ConfigSet.OrgUpdate> orgUpdates)
            throws CryptoException {
        // All updates go into one OrgUpdates list inside a single ConfigSet, so they travel as one
        // proposal in the order the caller gave them.
        ChainConfigOuterClass.ConfigSet.OrgUpdates updates = ChainConfigOuterClass.ConfigSet.OrgUpdates.
                newBuilder().addAllOrgUpdate(orgUpdates).build();
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet.newBuilder()
                .setOrgUpdates(updates)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * 构造更新组织，包括添加、替换和移除的提案消息。本方法构造包含多个组织从属信息的消息。
     * @param chainId 链id
     * @param path 配置文件路径
     * @param func 证书内容的处理函数
     * @return TxRawMsg 交易信息
     * @throws CryptoException 加密异常
     * @throws ConfigException 配置异常
     */
    public TxRawMsg buildUpdateOrgRawMessage(String chainId, String path, Function<byte[], byte[]> func)
            throws CryptoException, ConfigException {
        // Collects one OrgUpdate per entry of the YAML Orgs list, in file order, and sends them
        // all in one proposal.
        List<ChainConfigOuterClass.ConfigSet.OrgUpdate> list = new ArrayList<>();
        File file = new File(path);
        // try-with-resources closes the YAML stream even when parsing or a certificate read throws
        // part way through.
        try (InputStream inputStream = Files.newInputStream(file.toPath())) {
            Yaml yaml = new Yaml();
            // The document's top level is expected to be a map holding an Orgs list whose entries
            // are maps; Helper.cast is given the expected type and a label for each level.
            Map obj = yaml.load(inputStream);
            List orgs = Helper.cast("Orgs", List.class, obj);
            for (Object each : orgs) {
                // getOrgUpdate also reads the certificate files named in each entry, so I/O errors
                // from those files reach the catch blocks below as well.
                list.add(getOrgUpdate(Helper.cast("org map", Map.class, each), func));
            }
        } catch (NoSuchFileException e) {
            throw new ConfigException("failed to find configuration file");
        } catch (IOException e) {
            throw new ConfigException("failed to close file");
        }
        ChainConfigOuterClass.ConfigSet.OrgUpdates updates = ChainConfigOuterClass.ConfigSet.OrgUpdates.
                newBuilder().addAllOrgUpdate(list).build();
        ChainConfigOuterClass.ConfigSet configSet = ChainConfigOuterClass.ConfigSet.newBuilder()
                .setOrgUpdates(updates)
                .build();
        return buildUpdateChain(chainId, configSet);
    }

    /**
     * Each entry needs Option and Name keys, and append and replace also need RootPath, AdminPath
     * and TlsPath. Remove sends only the organization name. Option is matched case-sensitively, so
     * "Append" falls to the default branch and throws ConfigException.
     */
    private ChainConfigOuterClass.ConfigSet.OrgUpdate getOrgUpdate(Map each, Function<byte[], byte[]> func)
            throws IOException, ConfigException {
        ChainConfigOuterClass.ConfigSet.OrgUpdate.Builder orgUpdate = ChainConfigOuterClass.ConfigSet.OrgUpdate.
                newBuilder();
        // If the key is missing, get returns null and toString throws NullPointerException before
        // the switch is reached.
        String option = each.get("Option").toString();
        String name = each.get("Name").toString();
        switch (option) {
            case "append":
                ChainConfigOuterClass.Organization org = getOrg(each, func);
                orgUpdate.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_APPEND).setOrganization(org);
                break;
            case "remove":
                ChainConfigOuterClass.Organization organization = ChainConfigOuterClass.Organization.newBuilder()
                        .setName(name)
                        .build();
                orgUpdate.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_REMOVE).setOrganization(
                        organization);
                break;
            case "replace":
                ChainConfigOuterClass.Organization replacementOrg = getOrg(each, func);
                orgUpdate.setOperation(ChainConfigOuterClass.ConfigSet.Operation.OP_REPLACE).setOrganization(
                        replacementOrg);
                break;
            default:
                throw new ConfigException("unknown operation");
        }
        return orgUpdate.build();
    }

    private TxRawMsg buildChangeCertStatusMsg(String chainId, byte[] cert, String action) throws CryptoException,
            ConfigException, InvalidParameterException {
        // The inherited checkParam validates the chain id before the certificate is looked at, so
        // a bad chain id is reported first.
        checkParam(chainId);
        if (cert == null) {
            throw new InvalidParameterException("the cert is null");
        }
        // Example: an empty array fails, a 4096-byte PEM passes and a 4097-byte one fails.
        if (cert.length == 0 || cert.length > MAX_CERT_LEN) {
            throw new InvalidParameterException("the cert length is not correct");
        }
        TransactionOuterClass.CertStatus certStatus;
        // Lowercasing with Locale.ENGLISH makes the match case-insensitive whatever the default
        // locale is, so "FREEZE" or "Revocation" are accepted. A null action throws
        // NullPointerException here.
        String actionToLow = action.toLowerCase(Locale.ENGLISH);
        switch (actionToLow) {
            case "freeze":
                certStatus = TransactionOuterClass.CertStatus.CERT_FREEZE;
                break;
            case "unfreeze":
                // Unfreezing sets the status back to CERT_NORMAL; there is no separate unfreeze
                // status.
                certStatus = TransactionOuterClass.CertStatus.CERT_NORMAL;
                break;
            case "revocation":
                certStatus = TransactionOuterClass.CertStatus.CERT_REVOCATION;
                break;
            default:
                throw new ConfigException("can not execute " + action + " action for this certificate");
        }
        // ByteString.copyFrom copies the certificate bytes, so later changes to the caller's array
        // do not affect the message.
        TransactionOuterClass.CertWithStatus certWithStatus = TransactionOuterClass.CertWithStatus.newBuilder()
                .setCert(ByteString.copyFrom(cert)).setStatus(certStatus).build();
        // The other proposals in this class use the handler string "update", but this one uses the
        // string form of CERT_STATUS_CHANGE.
        TransactionOuterClass.VoteTxData voteTxData = TransactionOuterClass.VoteTxData.newBuilder()
                .setHandler(ChainConfigOuterClass.Handler.CERT_STATUS_CHANGE.toString())
                .setPayload(certWithStatus.toByteString()).build();
        TransactionOuterClass.Transaction transaction = buildVoteTx(chainId, voteTxData);
        // The hash covers only the transaction payload, not the whole serialized transaction, and
        // the raw message is built without a proxy target.
        return new TxRawMsg(crypto.getHash(transaction.getPayload().toByteArray()),
                getRawMessage(transaction.toByteString()));
    }

    /**
     * Shared by every chain-level ConfigSet change in this class. It wraps the set in a VoteTxData
     * under the "update" handler, builds the transaction and hashes its payload.
     */
    private TxRawMsg buildUpdateChain(String chainId, ChainConfigOuterClass.ConfigSet configSet)
            throws CryptoException {
        TransactionOuterClass.VoteTxData voteTxData = TransactionOuterClass.VoteTxData.newBuilder()
                .setHandler("update")
                .setPayload(configSet.toByteString()).build();
        TransactionOuterClass.Transaction transaction = buildVoteTx(chainId, voteTxData);
        return new TxRawMsg(crypto.getHash(transaction.getPayload().toByteArray()),
                getRawMessage(transaction.toByteString()));
    }

    /**
     * A null target yields a DIRECT message. Otherwise the message is PROXY and carries the
     * serialized target as proxy info. Only getTxRawMsg calls this method, so only domain and zone
     * proposals can be proxied.
     */
    private Message.RawMessage buildRawMsg(TransactionOuterClass.Transaction tx, NetConf.ProposeTarget target)
            throws CryptoException {
        if (target == null) {
            return getRawMessageBuilder(tx.toByteString())
                    .setType(Message.RawMessage.Type.DIRECT)
                    .build();
        } else {
            return getRawMessageBuilder(tx.toByteString())
                    .setType(Message.RawMessage.Type.PROXY)
                    .setProxyInfo(target.toByteString())
                    .build();
        }
    }

    /**
     * Reads the name and the three certificate paths from one YAML entry. Each certificate file
     * passes through func before it is stored in the Organization.
     */
    private ChainConfigOuterClass.Organization getOrg(Map each, Function<byte[], byte[]> func) throws IOException {
        String root = each.get("RootPath").toString();
        String admin = each.get("AdminPath").toString();
        String tls = each.get("TlsPath").toString();
        String name = each.get("Name").toString();
        return ChainConfigOuterClass.Organization.newBuilder()
                                                                .setName(name)
                                                                .setRootCert(readFile(root, func))
                                                                .setAdminCert(readFile(admin, func))
                                                                .setTLSRootCert(readFile(tls, func)).build();
    }

    /**
     * The path is resolved to its canonical form, which fixes relative paths and removes "." and
     * ".." parts, and then the whole file is read into memory. func may return different bytes;
     * Function.identity would keep them unchanged.
     */
    private ByteString readFile(String path, Function<byte[], byte[]> func) throws IOException {
        File file = new File(path);
        Path paths = Paths.get(file.getCanonicalPath());
        return ByteString.copyFrom(func.apply(Files.readAllBytes(paths)));
    }

    /**
     * Returns the same DomainConfig instance on every call.
     */
    public DomainConfig getDomain() {
        return domain;
    }

    /**
     * Returns the same ZoneConfig instance on every call.
     */
    public ZoneConfig getZone() {
        return zone;
    }

    /**
     * 构造对链域名进行操作的提案消息，包括添加域名和移除域名。
     */
    public class DomainConfig {

        /**
         * Private, so outside code cannot create instances; the enclosing builder makes the only
         * one.
         */
        private DomainConfig() {
        }

        /**
         * 构造添加链域名的提案消息。
         * @param chainId 链Id
         * @param domains 域名
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildAddRawMsg(String chainId, List<String> domains) throws CryptoException {
            return buildAddRawMsg(chainId, domains, null);
        }

        /**
         * 构造添加链域名的提案消息。
         * @param chainId 链Id
         * @param domains 域名
         * @param target 目标节点
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildAddRawMsg(String chainId, List<String> domains,
                                              NetConf.ProposeTarget target)
                throws CryptoException {
            // Domain paths are validated before any transaction is built. The checked
            // ConfigException is rethrown as the unchecked SDKRuntimeException, so the method
            // declares only CryptoException.
            try {
                GenesisConfig.checkDomainPaths(domains);
            } catch (ConfigException e) {
                throw new SDKRuntimeException(e);
            }
            TransactionOuterClass.Transaction tx = buildAddTx(chainId, domains);
            return getTxRawMsg(tx, target);
        }

        /**
         * 构造移除链域名的提案消息。
         * @param chainId 链Id
         * @param domains 域名
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildRemoveRawMsg(String chainId, List<String> domains)
                throws CryptoException {
            return buildRemoveRawMsg(chainId, domains, null);
        }

        /**
         * 构造移除链域名的提案消息。
         * @param chainId 链Id
         * @param domains 域名
         * @param target 目标节点
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildRemoveRawMsg(String chainId, List<String> domains,
                                                 NetConf.ProposeTarget target)
                throws CryptoException {
            // Removal runs the same domain-path check as addition and wraps failures the same way.
            try {
                GenesisConfig.checkDomainPaths(domains);
            } catch (ConfigException e) {
                throw new SDKRuntimeException(e);
            }
            TransactionOuterClass.Transaction tx = buildRemoveTx(chainId, domains);
            return getTxRawMsg(tx, target);
        }

        private TransactionOuterClass.Transaction buildAddTx(String chainId, List<String> domains)
                throws CryptoException {
            return buildTx(chainId, domains, NetConf.DomainOp.Op.ADD);
        }

        private TransactionOuterClass.Transaction buildRemoveTx(String chainId, List<String> domains)
                throws CryptoException {
            return buildTx(chainId, domains, NetConf.DomainOp.Op.REMOVE);
        }

        /**
         * Add and remove differ only in op. The domains go into a DomainOp inside the net update
         * of a ConfigSet, sent under the "update" handler like the chain-level changes.
         */
        private TransactionOuterClass.Transaction buildTx(String chainId, List<String> domains,
                                                         NetConf.DomainOp.Op op)
                throws CryptoException {
            NetConf.DomainOp domainOp = NetConf.DomainOp.newBuilder()
                    .setOp(op)
                    .addAllDomains(domains)
                    .build();
            ByteString payload = ChainConfigOuterClass.ConfigSet.newBuilder()
                    .setNet(NetConf.NetUpdate.newBuilder()
                            .setDomain(domainOp))
                    .build()
                    .toByteString();
            TransactionOuterClass.VoteTxData vote = TransactionOuterClass.VoteTxData.newBuilder()
                    .setPayload(payload)
                    .setHandler("update").build();
            return buildVoteTx(chainId, vote);
        }
    }

    /**
     * 构造对链子区块进行操作的提案消息，包括添加子区块和移除子区块。
     */
    public class ZoneConfig {

        private ZoneConfig() {
        }

        /**
         * 构造添加链子区块的提案消息。
         * @param chainId 链Id
         * @param zones 链子区块属性
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildAddRawMsg(String chainId, List<NetConf.ZoneProperties> zones)
                throws CryptoException {
            return buildAddRawMsg(chainId, zones, null);
        }

        /**
         * 构造添加链子区块的提案消息。
         * @param chainId 链Id
         * @param zones 链子区块属性
         * @param target 提案目标
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildAddRawMsg(String chainId, List<NetConf.ZoneProperties> zones,
                                              NetConf.ProposeTarget target)
                throws CryptoException {
            // Validation failures become an SDKRuntimeException, and the wrapped cause keeps the
            // specific reason.
            try {
                checkZoneProperties(zones);
            } catch (InvalidParameterException e) {
                throw new SDKRuntimeException("zone properties are invalid", e);
            }
            NetConf.ZoneOp op = NetConf.ZoneOp.newBuilder()
                    .setAdd(NetConf.ZoneOp.Add.newBuilder().addAllZones(zones))
                    .build();
            TransactionOuterClass.Transaction tx = buildTx(chainId, op);
            return getTxRawMsg(tx, target);
        }

        /**
         * Works in two passes. The first rejects an empty list, duplicate ids and ids that
         * GenesisConfig.checkZoneId refuses; the second checks each zone's optional properties.
         * Example: with ids z1, z2, z1 the check fails on the third entry as a duplicate, before
         * its format is checked.
         */
        private void checkZoneProperties(List<NetConf.ZoneProperties> zones) throws InvalidParameterException {
            if (zones.isEmpty()) {
                throw new InvalidParameterException("zone cfg is invalid: zone properties are empty");
            }
            Set<String> zoneSet = new HashSet<String>();
            for (NetConf.ZoneProperties properties : zones) {
                String id = properties.getId();
                if (zoneSet.contains(id)) {
                    throw new InvalidParameterException(String.format(Locale.ENGLISH, "zone id duplicate: %s", id));
                }
                try {
                    GenesisConfig.checkZoneId(id);
                } catch (ConfigException e) {
                    throw new InvalidParameterException(
                            String.format(Locale.ENGLISH, "zone id is invalid: %s", id), e);
                }
                // An id is recorded only after it passes the format check.
                zoneSet.add(id);
            }

            for (NetConf.ZoneProperties properties : zones) {
                // Properties are keyed by name. Collectors.toMap without a merge function throws
                // IllegalStateException if a zone lists the same key twice.
                Map<String, NetConf.Property> map = properties.getPropertiesList().stream()
                        .collect(Collectors.toMap(NetConf.Property::getK, Function.identity()));

                // Each check skips its key when that key is absent, so a zone with no properties
                // passes this pass.
                checkDomainList(map);
                checkAllocType(map);
                checkAllocCoordinatorNum(map);
                checkAllocPeerNum(map);
            }
        }

        /**
         * The domains property, if present, must be a string array whose entries pass the same
         * domain-path check that DomainConfig uses.
         */
        private void checkDomainList(Map<String, NetConf.Property> map) throws InvalidParameterException {
            NetConf.Property property = map.get("domains");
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

        /**
         * alloc:type, if present, must be a string equal to the lowercase name of
         * AllocType.BALANCE, which is "balance". Any other value is rejected, including one that
         * differs only in case.
         */
        private void checkAllocType(Map<String, NetConf.Property> map) throws InvalidParameterException {
            NetConf.Property property = map.get("alloc:type");
            if (property != null) {
                if (property.getVCase() != NetConf.Property.VCase.STR) {
                    throw new InvalidParameterException(
                            String.format("value of %s type is invalid, should be string", "alloc:type"));
                }
                String allocType = property.getStr();
                if (!NetConf.AllocType.BALANCE.name().toLowerCase(Locale.ENGLISH).equals(allocType)) {
                    throw new InvalidParameterException("zone allocator type is invalid, alloc type is not balance");
                }
            }
        }

        /**
         * alloc:coordinator_num, if present, must be stored as an i32 and lie in the inclusive
         * range from MIN_COORDINATOR_NUM to MAX_COORDINATOR_NUM. A value stored under another
         * value case is rejected before the range check.
         */
        private void checkAllocCoordinatorNum(Map<String, NetConf.Property> map) throws InvalidParameterException {
            NetConf.Property property = map.get("alloc:coordinator_num");
            if (property != null) {
                if (property.getVCase() != NetConf.Property.VCase.I32) {
                    throw new InvalidParameterException(
                            String.format("value of %s type is invalid, should be i32", "alloc:coordinator_num"));
                }
                int num = property.getI32();
                if (num < Constants.MIN_COORDINATOR_NUM || num > Constants.MAX_COORDINATOR_NUM) {
                    throw new InvalidParameterException(String.format(
                            "zone coordinator number is invalid, coordinator num out of range[%d:%d], "
                                    + "coordinator num: %d", Constants.MIN_COORDINATOR_NUM,
                            Constants.MAX_COORDINATOR_NUM, num));
                }
            }
        }

        /**
         * Same rule as the coordinator count, here with MIN_PEER_NUM and MAX_PEER_NUM.
         */
        private void checkAllocPeerNum(Map<String, NetConf.Property> map) throws InvalidParameterException {
            NetConf.Property property = map.get("alloc:peer_num");
            if (property != null) {
                if (property.getVCase() != NetConf.Property.VCase.I32) {
                    throw new InvalidParameterException(
                            String.format("value of %s type is invalid, should be i32", "alloc:peer_num"));
                }
                int num = property.getI32();
                if (num < Constants.MIN_PEER_NUM || num > Constants.MAX_PEER_NUM) {
                    throw new InvalidParameterException(String.format(
                            "zone peer number is invalid, max peer num out of range[%d:%d], "
                                    + "peer num: %d", Constants.MIN_PEER_NUM, Constants.MAX_PEER_NUM, num));
                }
            }
        }

        /**
         * 构造移除链子区块的提案消息。
         * @param chainId 链Id
         * @param zones 链子区块
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildRemoveRawMsg(String chainId, List<String> zones)
                throws CryptoException {
            return buildRemoveRawMsg(chainId, zones, null);
        }

        /**
         * 构造移除链子区块的提案消息。
         * @param chainId 链Id
         * @param zones 链子区块
         * @param target 目标
         * @return TxRawMsg 交易信息
         * @throws CryptoException 加密异常
         */
        public TxRawMsg buildRemoveRawMsg(String chainId, List<String> zones, NetConf.ProposeTarget target)
                throws CryptoException {
            // Removal checks only that the list is non-empty and that each id has a valid format.
            try {
                checkZoneIdList(zones);
            } catch (InvalidParameterException e) {
                throw new SDKRuntimeException(e);
            }
            NetConf.ZoneOp op = NetConf.ZoneOp.newBuilder()
                    .setRemove(NetConf.ZoneOp.Remove.newBuilder().addAllZones(zones))
                    .build();
            TransactionOuterClass.Transaction tx = buildTx(chainId, op);
            return getTxRawMsg(tx, target);
        }

        /**
         * The loop sits inside the try, so the first id that GenesisConfig.checkZoneId refuses
         * ends the whole check.
         */
        private void checkZoneIdList(List<String> zones) throws InvalidParameterException {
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

        /**
         * Mirrors the domain buildTx, but places a ZoneOp in the net update and sends it under the
         * same "update" handler.
         */
        private TransactionOuterClass.Transaction buildTx(String chainId, NetConf.ZoneOp op)
                throws CryptoException {
            ByteString payload = ChainConfigOuterClass.ConfigSet.newBuilder()
                    .setNet(NetConf.NetUpdate.newBuilder()
                            .setZone(op))
                    .build()
                    .toByteString();
            TransactionOuterClass.VoteTxData vote = TransactionOuterClass.VoteTxData.newBuilder()
                    .setPayload(payload)
                    .setHandler("update").build();
            return buildVoteTx(chainId, vote);
        }
    }

    /**
     * The hash is taken over the transaction payload as in the non-proxied builders, so it does
     * not depend on whether a proxy target is set.
     */
    private TxRawMsg getTxRawMsg(TransactionOuterClass.Transaction tx, NetConf.ProposeTarget target)
            throws CryptoException {
        return new TxRawMsg(crypto.getHash(tx.getPayload().toByteArray()),
                buildRawMsg(tx, target));
    }
}
