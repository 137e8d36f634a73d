/*
 * Builds requests for contract lifecycle operations: importing code, removing an import, querying
 * state, and vote transactions that start, freeze, unfreeze or destroy a contract. Import,
 * unimport and query messages carry a ContractInfo directly. The vote paths build a
 * ContractDefinition or a contract name, and buildCommVoteRawMessage wraps it in VoteTxData for
 * the "lifecycle" handler under a VOTE_TRANSACTION header. That method signs the payload with the
 * client's own certificate as the single approval and returns the message with the payload hash.
 * Every builder that takes a Contract passes its chain, name and version to checkContract before
 * building.
 */
package com.huawei.wienerchain.message.build;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Approval;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractRunEnv;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxHeader;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxType;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.VoteTxData;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;
import com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.ContractInfo;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.version.Release;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

public class LifecycleRawMessage extends Builder {

    /**
     * These are the subjects sent in VoteTxData. Both vote builders use START, and the other three
     * are the only options buildManageRawMessage accepts.
     */
    final static String START = "start";
    final static String FREEZE = "freeze";
    final static String UNFREEZE = "unfreeze";
    final static String DESTROY = "destroy";
    /**
     * This field shadows the inherited crypto field. buildCommVoteRawMessage uses it for the
     * certificate, the signature and the hash.
     */
    private final Crypto crypto;


    public LifecycleRawMessage(Crypto crypto) {
        super(crypto);
        this.crypto = crypto;
    }

    /**
     * A plain holder with no checks of its own. The builders check its values through
     * checkContract each time they use it.
     */
    static class Contract {
        String chainId;
        String name;
        String version;
    }

    public static Contract getContract(String chainId, String name, String version) {
        // Fields are stored as given, nulls included.
        var contract = new Contract();
        contract.chainId = chainId;
        contract.name = name;
        contract.version = version;

        return contract;
    }


    public RawMessage buildImportRawMessage(
            Contract contract,
            String path,
            String sandbox,
            String language
    ) throws CryptoException, IOException, InvalidParameterException {
        checkContract(contract.chainId, contract.name, contract.version);
        // The whole file is read into memory. A missing or unreadable path surfaces as IOException
        // before any message is built.
        var file = new File(path);

        byte[] codes;
        try (var inputStream = Files.newInputStream(file.toPath())) {
            codes = ByteStreams.toByteArray(inputStream);
        }

        ContractRunEnv value;

        // Matching ignores case under a fixed English locale, so "Docker" and "DOCKER" both select
        // Docker whatever the default locale is.
        switch (sandbox.toLowerCase(Locale.ENGLISH)) {
            case "docker":
                value = ContractRunEnv.Docker;
                break;

            case "native":
                value = ContractRunEnv.Native;
                break;

            case "nativewasm":
                value = ContractRunEnv.NativeWasm;
                break;

            case "teewasm":
                value = ContractRunEnv.TEEWasm;
                break;

            default:
                // An unknown sandbox type fails only after the file has already been read.
                throw new InvalidParameterException("unsupported sandbox type");
        }

        // The version goes into schemaVersion, and language is passed through unchecked.
        var external = ExternalContractInfo.newBuilder()
                .setSandboxType(value)
                .setCode(ByteString.copyFrom(codes))
                .setSchemaVersion(contract.version)
                .setLanguage(language)
                .build();
        var contractInfo = ContractInfo.newBuilder()
                .setChainId(contract.chainId)
                .setContractName(contract.name)
                .setExternalContractInfo(external)
                .build();

        return getRawMessage(contractInfo.toByteString());
    }

    public RawMessage buildUnImportRawMessage(Contract contract) throws CryptoException, InvalidParameterException {
        checkContract(contract.chainId, contract.name, contract.version);

        // Unimport sends only the schema version, with no code or sandbox.
        var external = ExternalContractInfo.newBuilder()
                .setSchemaVersion(contract.version)
                .build();
        var contractInfo = ContractInfo.newBuilder()
                .setChainId(contract.chainId)
                .setContractName(contract.name)
                .setExternalContractInfo(external)
                .build();

        return getRawMessage(contractInfo.toByteString());
    }

    public RawMessage buildImportFabricRawMessage(
            Contract contract,
            String path,
            String sandbox,
            String language
    ) throws CryptoException, IOException, InvalidParameterException {
        checkContract(contract.chainId, contract.name, contract.version);
        var file = new File(path);
        byte[] codes;
        try (var inputStream = Files.newInputStream(file.toPath())) {
            codes = ByteStreams.toByteArray(inputStream);
        }

        ContractRunEnv value;

        // Fabric imports accept only docker.
        switch (sandbox.toLowerCase(Locale.ENGLISH)) {
            case "docker":
                value = ContractRunEnv.Docker;
                break;

            default:
                throw new InvalidParameterException("unsupported sandbox type");
        }
        // The "contractType" extension, stored as UTF-8 bytes, is the only field that sets this
        // message apart from a docker import built by buildImportRawMessage.
        final var contractType = "fabric";
        var external = ExternalContractInfo.newBuilder()
                .setSandboxType(value)
                .setCode(ByteString.copyFrom(codes))
                .setSchemaVersion(contract.version)
                .setLanguage(language)
                .putExtensions("contractType", ByteString.copyFrom(contractType.getBytes(Charsets.UTF_8)))
                .build();
        var contractInfo = ContractInfo.newBuilder()
                .setChainId(contract.chainId)
                .setContractName(contract.name)
                .setExternalContractInfo(external)
                .build();

        return getRawMessage(contractInfo.toByteString());
    }

    public TxRawMsg buildSQLVoteRawMessage(
            Contract contract,
            String description,
            String policy,
            String schema,
            boolean isHistorySupport
    ) throws CryptoException, InvalidParameterException {
        checkContract(contract.chainId, contract.name, contract.version);

        // The SQL variant carries the database schema and leaves requireInit unset. The sequence
        // number starts at 0, and the policy string is stored as UTF-8 bytes under the validator
        // extension "policy".
        var contractDefinition = ContractDefinition.newBuilder()
                .setContractName(contract.name)
                .setSchemaVersion(contract.version)
                .setSequenceNumber(0)
                .setDescription(description)
                .setSqlDbSchema(schema)
                .setHistorySupport(isHistorySupport)
                .setApprovalValidator("default")
                .putValidatorExtensions("policy", ByteString.copyFrom(policy.getBytes(Charsets.UTF_8)))
                .build();

        return buildCommVoteRawMessage(contract.chainId, START, contractDefinition.toByteString());
    }

    public TxRawMsg buildVoteRawMessage(
            Contract contract,
            String description,
            String policy,
            boolean isHistorySupport,
            boolean isInitRequired
    ) throws CryptoException, InvalidParameterException {
        checkContract(contract.chainId, contract.name, contract.version);

        // This matches the SQL variant, except that requireInit is set and no schema is sent.
        var contractDefinition = ContractDefinition.newBuilder()
                .setContractName(contract.name)
                .setSchemaVersion(contract.version)
                .setSequenceNumber(0)
                .setDescription(description)
                .setHistorySupport(isHistorySupport)
                .setRequireInit(isInitRequired)
                .setApprovalValidator("default")
                .putValidatorExtensions("policy", ByteString.copyFrom(policy.getBytes(Charsets.UTF_8)))
                .build();

        return buildCommVoteRawMessage(contract.chainId, START, contractDefinition.toByteString());
    }

    public TxRawMsg buildManageRawMessage(String chain, String contract, String option) throws CryptoException, InvalidParameterException {
        // Matching is exact and case-sensitive, so "Freeze" is rejected.
        if (!(FREEZE.equals(option) || UNFREEZE.equals(option) || DESTROY.equals(option))) {
            throw new InvalidParameterException("support option:[ " + FREEZE + "," + UNFREEZE + "," + DESTROY);
        }

        // The vote payload is only the contract name in UTF-8.
        return buildCommVoteRawMessage(chain, option, ByteString.copyFromUtf8(contract));
    }

    public RawMessage buildQueryStateRawMessage(String chain, String contract) throws CryptoException {
        // Only the chain and contract name are sent; there is no header or version.
        var contractInfo = ContractInfo.newBuilder()
                .setChainId(chain)
                .setContractName(contract)
                .build();
        return getRawMessage(contractInfo.toByteString());
    }

    private TxRawMsg buildCommVoteRawMessage(String chain, String subject, ByteString payload) throws CryptoException {
        // Handler "lifecycle" receives the vote, and the subject selects the action.
        var voteTxData = VoteTxData.newBuilder()
                .setHandler("lifecycle")
                .setSubject(subject)
                .setPayload(payload)
                .build();
        var txHeader = TxHeader.newBuilder()
                .setChainId(chain)
                .setTimestamp(getTimestamp())
                .setNonce(getNonce())
                .setType(TxType.VOTE_TRANSACTION)
                .setCreator(buildIdentity())
                .setVersion(Release.getPlatformVersion())
                .build();

        var txPayload = TxPayload.newBuilder()
                .setHeader(txHeader)
                .setData(voteTxData.toByteString())
                .build();
        // The signature covers txPayload.toByteArray(), and the same serialized payload is stored
        // in the transaction, so the single approval matches exactly what is sent.
        var approval = Approval.newBuilder()
                .setIdentity(ByteString.copyFrom(crypto.getCertificate()))
                .setSign(ByteString.copyFrom(crypto.sign(txPayload.toByteArray())))
                .build();
        var transaction = Transaction.newBuilder()
                .addApprovals(approval)
                .setPayload(txPayload.toByteString())
                .build();

        // The hash covers the payload bytes only, not the approval.
        return new TxRawMsg(crypto.getHash(transaction.getPayload().toByteArray()),
                getRawMessage(transaction.toByteString()));
    }
}
