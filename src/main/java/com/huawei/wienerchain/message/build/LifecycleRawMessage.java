package com.huawei.wienerchain.message.build;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.version.Release;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Builds contract lifecycle messages: importing and unimporting contract code, votes that start,
 * freeze, unfreeze or destroy a contract, and state queries. Only the vote messages are full
 * signed transactions.
 */
public class LifecycleRawMessage extends Builder {

    /**
     * Package-visible because QueryRawMessage checks lifecycle vote subjects against these same
     * strings. Comparison is case-sensitive.
     */
    static final String START = "start";
    static final String FREEZE = "freeze";
    static final String UNFREEZE = "unfreeze";
    static final String DESTROY = "destroy";

    /**
     * Kept alongside the superclass copy so buildCommVoteRawMessage can fetch the certificate,
     * sign and hash.
     */
    private final Crypto crypto;

    /**
     * Plain holder with no checks of its own. Each build method validates the fields it uses.
     * Version may be null only for unimport.
     */
    static class Contract {
        String chainId;
        String name;
        String version;
    }

    /**
     * The fields are package-private, so callers outside the package need this factory. Nothing is
     * validated here.
     */
    public static Contract getContract(String chainId, String name, String version) {
        Contract contract = new Contract();
        contract.chainId = chainId;
        contract.name = name;
        contract.version = version;
        return contract;
    }

    public LifecycleRawMessage(Crypto crypto) {
        super(crypto);
        this.crypto = crypto;
    }

    /**
     * Create message for import a contract.
     *
     * @param contract         contract information
     * @param filePath         the path of binary file of the contract
     * @param sandboxTypeName  the sandbox type name of the contract
     * @param binaryType       the binary type of the uploaded file
     * @return RawMessage import a contract message
     * @throws CryptoException could not sign the message
     */
    public Message.RawMessage buildImportRawMessage(Contract contract, String filePath, String sandboxTypeName, String binaryType) throws CryptoException,
            IOException, InvalidParameterException {
        // Validates chain, name and version before touching the file, so bad parameters fail
        // without any I/O.
        checkContract(contract.chainId, contract.name, contract.version);

        File file = new File(filePath);
        // The whole file is read into memory, and a missing or unreadable file surfaces as
        // IOException.
        final byte[] code;
        try (final InputStream in = Files.newInputStream(file.toPath())) {
            code = ByteStreams.toByteArray(in);
        }

        TransactionOuterClass.ContractRunEnv sandboxType;
        // Lowercasing with a fixed locale keeps matching independent of the default locale; a
        // Turkish default would turn "NATIVE" into a non-matching dotless form. Names match
        // case-insensitively. A null name throws NullPointerException.
        switch (sandboxTypeName.toLowerCase(Locale.ENGLISH)) {
            case "docker":
                sandboxType = TransactionOuterClass.ContractRunEnv.Docker;
                break;
            case "native":
                sandboxType = TransactionOuterClass.ContractRunEnv.Native;
                break;
            case "nativewasm":
                sandboxType = TransactionOuterClass.ContractRunEnv.NativeWasm;
                break;
            case "teewasm":
                sandboxType = TransactionOuterClass.ContractRunEnv.TEEWasm;
                break;
            default:
                throw new InvalidParameterException("unsupported sandbox type");
        }

        // The contract version travels as the schema version. binaryType is passed through
        // unchecked as the format.
        com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo exInfo = com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo.newBuilder()
                .setSandboxType(sandboxType)
                .setCode(ByteString.copyFrom(code))
                .setSchemaVersion(contract.version)
                .setFormat(binaryType)
                .build();

        ContractOuterClass.ContractInfo contractInfo = ContractOuterClass.ContractInfo.newBuilder()
                .setChainId(contract.chainId)
                .setContractName(contract.name)
                .setExternalContractInfo(exInfo)
                .build();

        // Import is a plain raw message, not a vote transaction.
        return getRawMessage(contractInfo.toByteString());
    }

    /**
     * Create message for unimport a contract.
     *
     * @param contract         contract information
     * @return RawMessage unimport a contract message
     * @throws CryptoException could not sign the message
     */
    public Message.RawMessage buildUnImportRawMessage(Contract contract) throws CryptoException, InvalidParameterException {
        // Unlike import, the version is optional here. Only a non-null version is validated and
        // set, since protobuf setters reject null.
        checkParam(contract.chainId);
        checkContractName(contract.name);

        com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo.Builder builder = com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo.newBuilder();
        if (contract.version != null) {
            checkContractVersion(contract.version);
            builder.setSchemaVersion(contract.version);
        }

        ContractOuterClass.ContractInfo contractInfo = ContractOuterClass.ContractInfo.newBuilder()
                .setChainId(contract.chainId)
                .setContractName(contract.name)
                .setExternalContractInfo(builder.build())
                .build();

        return getRawMessage(contractInfo.toByteString());
    }

    /**
     * Create message for importing a fabric contract.
     *
     * @param contract         contract information
     * @param filePath         the path of binary file of the contract
     * @param sandboxTypeName  the sandbox type name of the contract
     * @param binaryType       the binary type of the uploaded file
     * @return RawMessage import a contract message
     * @throws CryptoException could not sign the message
     */
    public Message.RawMessage buildImportFabricRawMessage(
            Contract contract,
            String filePath,
            String sandboxTypeName,
            String binaryType) throws CryptoException,
            IOException, InvalidParameterException {
        // Same flow as buildImportRawMessage, but only the docker sandbox is accepted. The code is
        // tagged with the extension contractType = "fabric".
        checkContract(contract.chainId, contract.name, contract.version);

        final byte[] code;
        try (InputStream input = Files.newInputStream((new File(filePath)).toPath())) {
            code = ByteStreams.toByteArray(input);
        }

        TransactionOuterClass.ContractRunEnv sandboxType;
        switch (sandboxTypeName.toLowerCase(Locale.ENGLISH)) {
            case "docker":
                sandboxType = TransactionOuterClass.ContractRunEnv.Docker;
                break;
            default:
                throw new InvalidParameterException("unsupported sandbox type");
        }

        com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo exInfo = com.huawei.wienerchain.proto.contract.Contract.ExternalContractInfo.newBuilder()
                .setSandboxType(sandboxType)
                .setCode(ByteString.copyFrom(code))
                .setSchemaVersion(contract.version)
                .setFormat(binaryType)
                .putExtensions(
                        "contractType",
                        ByteString.copyFrom("fabric".getBytes(Charsets.UTF_8))
                ).build();

        ContractOuterClass.ContractInfo contractInfo = ContractOuterClass.ContractInfo.newBuilder()
                .setChainId(contract.chainId)
                .setContractName(contract.name)
                .setExternalContractInfo(exInfo)
                .build();

        return getRawMessage(contractInfo.toByteString());
    }

    /**
     * Create transaction payload and signature message for SQL contract lifecycle voting.
     *
     * @param contract          contract information
     * @param description       the description of the vote contract
     * @param policy            approval policy
     * @param schema            schema of sqlcontract
     * @param isInitRequired    flag to indicate if the contract requires init
     * @return Transaction object form by the request and its crypt data
     */
    public TxRawMsg buildSQLVoteRawMessage(Contract contract, String description, String policy, String schema, boolean isInitRequired)
            throws CryptoException, InvalidParameterException {
        // checkVoteParams also validates policy and description. The schema is not validated. The
        // policy is stored as UTF-8 bytes under the validator extension "policy". Sequence number
        // is always 0 and the approval validator is always "default".
        checkVoteParams(contract.chainId, contract.name, contract.version, policy, description);

        com.huawei.wienerchain.proto.contract.Contract.ContractDefinition cd = com.huawei.wienerchain.proto.contract.Contract.ContractDefinition.newBuilder()
                .setContractName(contract.name)
                .setSchemaVersion(contract.version)
                .setSequenceNumber(0)
                .setDescription(description)
                .setSqlDbSchema(schema)
                .setRequireInit(isInitRequired)
                .setApprovalValidator("default")
                .putValidatorExtensions("policy", ByteString.copyFrom(policy.getBytes(Charsets.UTF_8)))
                .build();

        return buildCommVoteRawMessage(contract.chainId, START, cd.toByteString());
    }

    /**
     * Create transaction payload and signature message for lifecycle voting.
     *
     * @param contract         contract information
     * @param description      the description of the vote contract
     * @param policy           approval policy
     * @param historySupport   flag to indicate if the contract build with historyDB
     * @param isInitRequired   flag to indicate if the contract requires init
     * @return Transaction object form by the request and its crypt data
     */
    public TxRawMsg buildVoteRawMessage(Contract contract,
                                        String description,
                                        String policy,
                                        boolean historySupport,
                                        boolean isInitRequired) throws CryptoException, InvalidParameterException {
        // Same definition as the SQL vote, except historySupport is set instead of an SQL schema.
        checkVoteParams(contract.chainId, contract.name, contract.version, policy, description);

        com.huawei.wienerchain.proto.contract.Contract.ContractDefinition cd = com.huawei.wienerchain.proto.contract.Contract.ContractDefinition.newBuilder()
                .setContractName(contract.name)
                .setSchemaVersion(contract.version)
                .setSequenceNumber(0)
                .setDescription(description)
                .setHistorySupport(historySupport)
                .setRequireInit(isInitRequired)
                .setApprovalValidator("default")
                .putValidatorExtensions("policy", ByteString.copyFrom(policy.getBytes(Charsets.UTF_8)))
                .build();
        return buildCommVoteRawMessage(contract.chainId, START, cd.toByteString());
    }

    /**
     * Build vote message for managing contract. e.g. freeze, unfreeze, destroy
     *
     * @param cid            target chain
     * @param contractName   target contract
     * @param operate        operation
     * @return message for send
     */
    public TxRawMsg buildManageRawMessage(String cid, String contractName, String operate)
            throws CryptoException, InvalidParameterException {
        // Only freeze, unfreeze and destroy are accepted, matched case-sensitively. "start" is
        // rejected here because starting needs a full contract definition from the vote builders.
        // cid and contractName are not checked.
        if (!FREEZE.equals(operate) && !UNFREEZE.equals(operate) && !DESTROY.equals(operate)) {
            throw new InvalidParameterException("support option:[ freeze,unfreeze,destroy");
        }
        // The vote payload is just the contract name as UTF-8 bytes.
        return buildCommVoteRawMessage(cid, operate, ByteString.copyFromUtf8(contractName));
    }

    /**
     * Build message for contract lifecycle state query.
     *
     * @param cid   target chain
     * @param name  target contract name to query
     * @return message for send
     */
    public Message.RawMessage buildQueryStateRawMessage(String cid, String name)
            throws CryptoException {
        // Neither argument is validated, and this is not a signed transaction.
        ContractOuterClass.ContractInfo contractInfo = ContractOuterClass.ContractInfo.newBuilder()
                .setChainId(cid)
                .setContractName(name)
                .build();
        return getRawMessage(contractInfo.toByteString());
    }

    /**
     * Wraps a lifecycle vote in a signed transaction with a single approval from this client's
     * certificate. The signature covers the serialized TxPayload, so the header and vote data must
     * be final before signing. Changing either afterwards would invalidate the approval.
     */
    private TxRawMsg buildCommVoteRawMessage(String chainId, String subject, ByteString payload) throws CryptoException {
        // build vote data
        TransactionOuterClass.VoteTxData voteTxData = TransactionOuterClass.VoteTxData.newBuilder()
                .setHandler("lifecycle")
                .setSubject(subject)
                .setPayload(payload)
                .build();

        // build tx payload
        TransactionOuterClass.TxHeader txHeader = TransactionOuterClass.TxHeader.newBuilder()
                .setChainId(chainId)
                .setTimestamp(getTimestamp())
                .setNonce(getNonce())
                .setType(TransactionOuterClass.TxType.VOTE_TRANSACTION)
                .setCreator(buildIdentity())
                .setVersion(Release.getPlatformVersion())
                .build();

        // Data holds the serialized VoteTxData, not the message object.
        TransactionOuterClass.TxPayload txPayload = TransactionOuterClass.TxPayload.newBuilder()
                .setHeader(txHeader)
                .setData(voteTxData.toByteString())
                .build();

        // build approval
        TransactionOuterClass.Approval approval = TransactionOuterClass.Approval.newBuilder()
                .setIdentity(ByteString.copyFrom(this.crypto.getCertificate()))
                .setSign(ByteString.copyFrom(this.crypto.sign(txPayload.toByteArray())))
                .build();

        // build transaction
        TransactionOuterClass.Transaction transaction = TransactionOuterClass.Transaction.newBuilder()
                .addApprovals(approval)
                .setPayload(txPayload.toByteString())
                .build();

        // Hashes the same payload bytes that were signed, not the whole transaction with its
        // approvals.
        return new TxRawMsg(this.crypto.getHash(transaction.getPayload().toByteArray()),
                getRawMessage(transaction.toByteString()));
    }
}
