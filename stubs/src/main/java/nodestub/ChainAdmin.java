package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ChainCRL;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ChainConfig;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ConfigSet;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.CRLInfo;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.OrgCRLInfo;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.Organization;
import com.huawei.wienerchain.proto.common.NetConf;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxHeader;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.VoteTxData;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;
import com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo;
import com.huawei.wienerchain.proto.nodeservice.CircleOuterClass.CircleConfig;
import com.huawei.wienerchain.proto.nodeservice.VoteOuterClass.Vote;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Part of the node stand-in (a test double for a chain node, not a node). The administration state
 * one chain keeps beside its ledger: its config, the contract packages imported on this node and
 * their lifecycle, the committed votes by handler and subject, circles, snapshots and the TEE key
 * pairs. A single organization's vote meets every policy, so a committed vote applies at once.
 */
final class ChainAdmin {
    /**
     * Lifecycle states of a contract, as QueryState reports them.
     */
    static final String IMPORTED = "imported";
    static final String STARTED = "started";
    static final String FROZEN = "frozen";
    static final String DESTROYED = "destroyed";

    /**
     * The subject under which pending consensus changes are kept (handler "update").
     */
    static final String CONSENSUS_PENDING = "consensus_configuration_change_pending";

    /**
     * One contract: the packages imported on this node by version; the definition and state of a
     * contract that is not started (one that is started is in the chain's started contracts).
     */
    static final class ContractEntry {
        final Map<String, ExternalContractInfo> packages = new TreeMap<>();
        ContractDefinition definition;
        String state = IMPORTED;
    }

    /**
     * A copy of the contracts' state as of a block; stored means moved to off-chain storage.
     */
    static final class Snapshot {
        final Map<String, Map<String, ByteString>> state;
        final boolean compact;
        boolean stored;

        Snapshot(Map<String, Map<String, ByteString>> state, boolean compact) {
            this.state = state;
            this.compact = compact;
        }
    }

    /**
     * The administration state of each chain, kept beside it (weakly: a deleted chain's goes too).
     */
    private static final Map<Chain, ChainAdmin> ADMINS = new WeakHashMap<>();

    ChainConfig config;

    /**
     * The block that set the current config.
     */
    long configBlock;

    final Map<String, ContractEntry> contracts = new TreeMap<>();
    final Map<String, List<Vote>> votes = new HashMap<>();
    final Map<String, CircleConfig> circles = new TreeMap<>();
    final TreeMap<Long, Snapshot> snapshots = new TreeMap<>();
    final Map<String, KeyPair> teeKeys = new HashMap<>();

    /**
     * The chain's started contracts, the ones Invoke runs; the lifecycle votes add and remove them.
     */
    private final Map<String, ContractDefinition> started;

    private ChainAdmin(Chain chain) {
        this.config = ChainConfig.newBuilder().setChainId(chain.id).build();
        this.started = chain.contracts;
    }

    /**
     * The administration state of the chain.
     */
    static ChainAdmin of(Chain chain) {
        synchronized (ADMINS) {
            return ADMINS.computeIfAbsent(chain, ChainAdmin::new);
        }
    }

    /**
     * The committer of vote transactions: applies the vote, VALID unless it cannot apply.
     */
    static TxStatus commitVote(Chain chain, TxPayload payload, Transaction tx) throws InvalidProtocolBufferException {
        String refusal = of(chain).commitVote(payload.getHeader(), VoteTxData.parseFrom(payload.getData()), chain.height());
        return refusal == null ? TxStatus.VALID : TxStatus.INVALID;
    }

    /**
     * The lifecycle state of a contract, null if the node does not know it.
     */
    synchronized String state(String contract) {
        ContractEntry entry = contracts.get(contract);
        return started.containsKey(contract) ? STARTED : entry == null ? null : entry.state;
    }

    synchronized List<Vote> votes(String handler, String subject) {
        return new ArrayList<>(votes.getOrDefault(handler + '\0' + subject, Collections.emptyList()));
    }

    /**
     * The RSA key pair of a contract's TEE, made on first use.
     */
    synchronized KeyPair teeKey(String contract) throws NoSuchAlgorithmException {
        KeyPair pair = teeKeys.get(contract);
        if (pair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            pair = generator.generateKeyPair();
            teeKeys.put(contract, pair);
        }
        return pair;
    }

    /**
     * Applies a committed vote transaction and records it under its handler and subject.
     *
     * @param header   the transaction header (the voter's organization is header.creator.org)
     * @param vote     the vote
     * @param blockNum the block the vote is committed in
     * @return null if the vote is valid, else why it is not (the transaction is then INVALID)
     */
    synchronized String commitVote(TxHeader header, VoteTxData vote, long blockNum) {
        try {
            String handler = vote.getHandler();
            String subject;
            ByteString recorded = vote.getPayload();
            switch (handler) {
                case "update":
                    subject = update(ConfigSet.parseFrom(vote.getPayload()));
                    configBlock = blockNum;
                    break;
                case "lifecycle":
                    subject = lifecycle(vote.getSubject(), vote.getPayload());
                    break;
                case "CERT_STATUS_CHANGE":
                    ChainCRL crl = ChainCRL.parseFrom(vote.getPayload());
                    subject = CRLInfo.parseFrom(crl.getPayload()).getSigner().getOrg();
                    recorded = OrgCRLInfo.newBuilder().addChainCRLs(crl).build().toByteString();
                    break;
                case "circle_config":
                    CircleConfig circle = CircleConfig.parseFrom(vote.getPayload());
                    if (!circle.getChainId().equals(config.getChainId())) {
                        return "circle " + circle.getName() + " is for chain " + circle.getChainId();
                    }
                    circles.put(circle.getName(), circle);
                    subject = circle.getName();
                    break;
                case "consensus_vote":
                    handler = "update";
                    subject = CONSENSUS_PENDING;
                    break;
                case "consensus_complete":
                    votes.remove("update\0" + CONSENSUS_PENDING);
                    subject = vote.getSubject();
                    break;
                default:
                    return "unknown vote handler: " + handler;
            }
            votes.computeIfAbsent(handler + '\0' + subject, k -> new ArrayList<>())
                    .add(Vote.newBuilder().setOrg(header.getCreator().getOrg()).setPayload(recorded).build());
            return null;
        } catch (InvalidProtocolBufferException | IllegalStateException e) {
            return e.getMessage();
        }
    }

    /**
     * Applies a config update and returns its vote subject (the names QueryRawMessage asks for).
     */
    private String update(ConfigSet set) throws InvalidProtocolBufferException {
        ChainConfig.Builder builder = config.toBuilder();
        String subject;
        switch (set.getUpdateCase()) {
            case MIN_PLATFORM_VERSION:
                builder.setMinPlatformVersion(set.getMinPlatformVersion());
                subject = "minPlatformVersion";
                break;
            case CONFIG_POLICY:
                builder.setConfigPolicy(set.getConfigPolicy());
                subject = "cfgPolicy";
                break;
            case LIFECYCLE_POLICY:
                builder.setLifecyclePolicy(set.getLifecyclePolicy());
                subject = "lifecycle";
                break;
            case ORG_UPDATES:
                for (ConfigSet.OrgUpdate orgUpdate : set.getOrgUpdates().getOrgUpdateList()) {
                    updateOrg(builder, orgUpdate);
                }
                subject = "organization";
                break;
            case NET:
                NetConf.NetworkConfig.Builder network = NetConf.NetworkConfig.parseFrom(config.getNetwork()).toBuilder();
                if (set.getNet().hasDomain()) {
                    updateDomains(network, set.getNet().getDomain());
                    subject = "DOMAIN";
                } else {
                    updateZones(network, set.getNet().getZone());
                    subject = "ZONE";
                }
                builder.setNetwork(network.build().toByteString());
                break;
            default:
                throw new IllegalStateException("empty config update");
        }
        config = builder.build();
        return subject;
    }

    private static void updateOrg(ChainConfig.Builder builder, ConfigSet.OrgUpdate orgUpdate) {
        Organization org = orgUpdate.getOrganization();
        int index = -1;
        for (int i = 0; i < builder.getOrganizationsCount(); i++) {
            if (builder.getOrganizations(i).getName().equals(org.getName())) {
                index = i;
            }
        }
        if (orgUpdate.getOperation() == ConfigSet.Operation.OP_APPEND) {
            if (index >= 0) {
                throw new IllegalStateException("organization " + org.getName() + " exists");
            }
            builder.addOrganizations(org);
            return;
        }
        if (index < 0) {
            throw new IllegalStateException("organization " + org.getName() + " does not exist");
        }
        if (orgUpdate.getOperation() == ConfigSet.Operation.OP_REMOVE) {
            builder.removeOrganizations(index);
        } else if (orgUpdate.getOperation() == ConfigSet.Operation.OP_REPLACE) {
            // Only the certificates the update carries replace the old ones.
            Organization.Builder merged = builder.getOrganizations(index).toBuilder();
            if (!org.getRootCert().isEmpty()) {
                merged.setRootCert(org.getRootCert());
            }
            if (!org.getAdminCert().isEmpty()) {
                merged.setAdminCert(org.getAdminCert());
            }
            if (!org.getTLSRootCert().isEmpty()) {
                merged.setTLSRootCert(org.getTLSRootCert());
            }
            builder.setOrganizations(index, merged);
        }
    }

    private static void updateDomains(NetConf.NetworkConfig.Builder network, NetConf.DomainOp op) {
        List<String> paths = new ArrayList<>();
        network.getDomainsList().forEach(domain -> paths.add(domain.getPath()));
        boolean add = op.getOp() == NetConf.DomainOp.Op.ADD;
        for (String path : op.getDomainsList()) {
            if (add == paths.contains(path)) {
                throw new IllegalStateException("domain " + path + (add ? " exists" : " does not exist"));
            }
            if (add) {
                paths.add(path);
            } else {
                paths.remove(path);
            }
        }
        network.clearDomains();
        paths.forEach(path -> network.addDomains(NetConf.Domain.newBuilder().setPath(path)));
    }

    private static void updateZones(NetConf.NetworkConfig.Builder network, NetConf.ZoneOp op) {
        Map<String, NetConf.Zone> zones = new TreeMap<>();
        network.getZonesList().forEach(zone -> zones.put(zone.getId(), zone));
        if (op.hasAdd()) {
            for (NetConf.ZoneProperties properties : op.getAdd().getZonesList()) {
                if (zones.containsKey(properties.getId())) {
                    throw new IllegalStateException("zone " + properties.getId() + " exists");
                }
                NetConf.Zone.Builder zone = NetConf.Zone.newBuilder().setId(properties.getId());
                properties.getPropertiesList().stream().filter(p -> p.getK().equals("domains"))
                        .forEach(p -> zone.addAllDomains(p.getStrArr().getSsList()));
                zones.put(properties.getId(), zone.build());
            }
        } else {
            for (String id : op.getRemove().getZonesList()) {
                if (zones.remove(id) == null) {
                    throw new IllegalStateException("zone " + id + " does not exist");
                }
            }
        }
        network.clearZones().addAllZones(zones.values());
    }

    /**
     * Applies a lifecycle vote and returns its vote subject, "operation_contract".
     */
    private String lifecycle(String operation, ByteString payload) throws InvalidProtocolBufferException {
        String name = "start".equals(operation) ? ContractDefinition.parseFrom(payload).getContractName()
                : payload.toStringUtf8();
        String state = state(name);
        boolean allowed;
        switch (operation) {
            case "start":
                allowed = !DESTROYED.equals(state);
                break;
            case "freeze":
                allowed = STARTED.equals(state);
                break;
            case "unfreeze":
                allowed = FROZEN.equals(state);
                break;
            case "destroy":
                allowed = STARTED.equals(state) || FROZEN.equals(state);
                break;
            default:
                throw new IllegalStateException("unknown lifecycle operation: " + operation);
        }
        if (!allowed) {
            throw new IllegalStateException("cannot " + operation + " contract " + name + ": it is "
                    + (state == null ? "unknown" : state));
        }
        ContractEntry entry = contracts.computeIfAbsent(name, k -> new ContractEntry());
        switch (operation) {
            case "start":
                started.put(name, ContractDefinition.parseFrom(payload));
                break;
            case "freeze":
                entry.definition = started.remove(name);
                entry.state = FROZEN;
                break;
            case "unfreeze":
                started.put(name, entry.definition);
                break;
            default:
                started.remove(name);
                entry.state = DESTROYED;
        }
        return operation + "_" + name;
    }
}
