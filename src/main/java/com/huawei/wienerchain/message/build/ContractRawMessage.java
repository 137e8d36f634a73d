/*
 * Builds contract-invocation request messages and turns the endorsement responses into a
 * transaction ready to submit. Each invocation gets a header with the creator identity, timestamp,
 * nonce, latest block number and checked domains, then is wrapped either as one DIRECT raw message
 * or as one PROXY message per endorse target. The responses come back as RawMessages:
 * buildTransaction gathers their approvals and checks that the full payloads and any HASH-status
 * responses agree, and buildDirectTxRawMsg pairs the transaction with the hash of its payload.
 * getResult instead pulls the contract's response bytes out of a single query reply.
 */
package com.huawei.wienerchain.message.build;

import com.google.common.base.Charsets;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.SupplierException;
import com.huawei.wienerchain.exception.TransactionException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.RawMessage.Type;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.NetConf.EndorseTarget;
import com.huawei.wienerchain.proto.common.NetConf.ProposeTarget;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Approval;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractInvocation;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxHeader;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxType;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.ContractInfo;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.sender.BlockNumSupplier;
import com.huawei.wienerchain.version.Release;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.bouncycastle.util.encoders.Hex;

public class ContractRawMessage extends Builder {
    private static final String ALL_RECURSIVE_SUFFIX = "/**";
    private static final String ALL_SUFFIX = "/*";
    /**
     * These three domains skip the path check in checkDomains and reach the header exactly as
     * given.
     */
    private static final Set<String> SPECIAL_DOMAINS = ImmutableSet.of("/", ALL_RECURSIVE_SUFFIX, ALL_SUFFIX);

    public ContractRawMessage(Crypto crypto) {
        super(crypto);
    }

    public static ByteString parseQueryResult(RawMessage rawMessage)
            throws InvalidProtocolBufferException, TransactionException {
        // Copies the bytes getResult extracted into a ByteString, so any TransactionException from
        // getResult reaches the caller unchanged.
        return ByteString.copyFrom(getResult(rawMessage));
    }

    /**
     * Unwraps four layers in turn: Response, Transaction, TxPayload, CommonTxData. Only SUCCESS
     * yields bytes. A status other than SUCCESS or HASH throws with the node's status info. HASH
     * throws carrying the hex of the transaction payload, because for HASH that payload is a
     * digest, not a serialized TxPayload.
     */
    public static byte[] getResult(RawMessage rawMessage) throws InvalidProtocolBufferException, TransactionException {
        Response resp = Response.parseFrom(rawMessage.getPayload());
        if (resp.getStatus() != Status.SUCCESS && resp.getStatus() != Status.HASH) {
            throw new TransactionException(resp.getStatusInfo(), resp.getStatus());
        }
        // Parsed before the HASH check because the HASH error message needs this transaction's
        // payload.
        Transaction transaction = Transaction.parseFrom(resp.getPayload());
        if (resp.getStatus() == Status.HASH) {
            throw new TransactionException("payload is: " + Hex.toHexString(transaction.getPayload().toByteArray()),
                    Status.HASH);
        }
        TxPayload txPayload = TxPayload.parseFrom(transaction.getPayload());
        CommonTxData commonTxData = CommonTxData.parseFrom(txPayload.getData());
        return commonTxData.getResponse().getPayload().toByteArray();
    }

    /**
     * Each argument is trimmed of plain spaces and stored as UTF-8 bytes in the given order, so an
     * argument " 5 " is sent as "5".
     */
    public static ContractInvocation buildContractInvocation(String name, String function, String[] args) {
        ContractInvocation.Builder builder = ContractInvocation.newBuilder().setContractName(name).setFuncName(function);
        for (String arg : args) {
            String trimArg = argsTrim(arg);
            builder.addArgs(ByteString.copyFrom(trimArg.getBytes(Charsets.UTF_8)));
        }
        return builder.build();
    }

    private static List<String> checkDomains(List<String> domains) {
        domains = domains.stream().filter(d -> !Strings.isNullOrEmpty(d)).collect(Collectors.toList());
        for (String domain : domains) {
            if (SPECIAL_DOMAINS.contains(domain)) {
                continue;
            }
            domain = filterDomain(domain);
            if (!domain.matches("^(/\\w{1,100}){1,100}$")) {
                throw new SDKRuntimeException(
                        String.format("domain path is invalid: mismatch regx,domain path: %s", domain));
            }
        }
        return domains;
    }

    private static String filterDomain(String domain) {
        if (domain.endsWith(ALL_RECURSIVE_SUFFIX)) {
            int len = domain.length() - ALL_RECURSIVE_SUFFIX.length();
            return domain.substring(0, len);
        }

        if (domain.endsWith(ALL_SUFFIX)) {
            int len = domain.length() - ALL_SUFFIX.length();
            return domain.substring(0, len);
        }
        return domain;
    }

    /**
     * Strips only the space character ' ', not tabs or newlines, so it is narrower than
     * String.trim. An empty or all-space argument gives "": end starts at length - 1, and start
     * moves past it.
     */
    private static String argsTrim(String arg) {
        int start = 0;
        int end = arg.length() - 1;
        while (start <= end && arg.charAt(start) == ' ') {
            start++;
        }
        while (start <= end && arg.charAt(end) == ' ') {
            end--;
        }
        return arg.substring(start, end + 1);
    }

    /**
     * Explains why two endorsers' payloads differ by comparing one layer at a time. It reports the
     * first mismatch in this order: header, response, invocation, state updates, receipt. If every
     * compared part is equal, it falls back to printing both raw payloads.
     */
    private static String getDiff(ByteString fir, ByteString sec) throws InvalidProtocolBufferException {
        TxPayload firTx = TxPayload.parseFrom(fir);
        TxPayload secTx = TxPayload.parseFrom(sec);
        if (!firTx.getHeader().equals(secTx.getHeader())) {
            return getDiffStr("TxHeader", firTx.getHeader().toString(), secTx.getHeader().toString());
        }

        CommonTxData firData = CommonTxData.parseFrom(firTx.getData());
        CommonTxData secData = CommonTxData.parseFrom(secTx.getData());
        if (!firData.getResponse().equals(secData.getResponse())) {
            return getDiffStr("InvocationResponse", firData.getResponse().toString(),
                    secData.getResponse().toString());
        }
        // The invocation is stored as bytes inside CommonTxData, so it is parsed here to compare
        // it field by field.
        ContractInvocation firInv = ContractInvocation.parseFrom(firData.getContractInvocation());
        ContractInvocation secInv = ContractInvocation.parseFrom(secData.getContractInvocation());
        if (!firInv.equals(secInv)) {
            return getDiffStr("ContractInvocation", firInv.toString(), secInv.toString());
        }
        List<StateUpdates> firState = firData.getStateUpdatesList();
        List<StateUpdates> secState = secData.getStateUpdatesList();
        if (!firState.equals(secState)) {
            return getDiffStr("StateUpdates", firState.toString(), secState.toString());
        }
        if (!firData.getReceipt().equals((secData.getReceipt()))) {
            return getDiffStr("Events", firData.getReceipt().toString(), secData.getReceipt().toString());
        }
        return getDiffStr("TxPayload", fir.toString(), sec.toString());
    }

    private static String getDiffStr(String type, String fir, String sec) {
        return type + " of payload of transactions are not the same."
                + System.lineSeparator()
                + " One is: "
                + fir
                + ", "
                + System.lineSeparator()
                + " another one is: "
                + sec
                + "";
    }

    public RawMessage buildInvokeRawMsg(String chainId, String name, String function, String[] args)
            throws CryptoException {
        ContractInvocation invocation = buildContractInvocation(name, function, args);
        return buildInvokeRawMsg(chainId, invocation, Collections.singletonList(ALL_RECURSIVE_SUFFIX));
    }

    /**
     * The Invocation that buildInvokeRawMsg(chainId, name, function, args) signs: default domain,
     * latest block 0.
     */
    public Invocation buildInvocation(String chainId, String name, String function, String[] args)
            throws CryptoException {
        return buildInvocation(chainId, buildContractInvocation(name, function, args), 0,
                Collections.singletonList(ALL_RECURSIVE_SUFFIX));
    }

    public RawMessage buildInvokeRawMsg(String chainId, ContractInvocation contract, List<String> domains)
            throws CryptoException {
        // Latest block is fixed at 0 here; the supplier overloads fill in a real block number.
        Invocation invocation = buildInvocation(chainId, contract, 0, domains);
        return getRawMessageBuilder(invocation.toByteString())
                .setType(Type.DIRECT)
                .build();
    }

    public List<RawMessage> buildInvokeRawMsg(String chainId, ContractInvocation contract, List<String> domains,
            List<EndorseTarget> targets) throws CryptoException {
        return buildInvokeRawMsg(chainId, contract, domains, targets, 0);
    }

    /**
     * One Invocation, built once with a single timestamp and nonce, is shared by every target, so
     * each endorser sees identical request bytes. Only the proxy info differs between messages. An
     * empty target list returns an empty list, though the header is still built and the domains
     * are still checked.
     */
    private List<RawMessage> buildInvokeRawMsg(String chainId, ContractInvocation contract, List<String> domains,
            List<EndorseTarget> targets, long latestBlkNum) throws CryptoException {
        Invocation invocation = buildInvocation(chainId, contract, latestBlkNum, domains);
        List<RawMessage> msgList = new ArrayList<>(targets.size());
        for (EndorseTarget target : targets) {
            RawMessage msg = getRawMessageBuilder(invocation.toByteString())
                    .setType(Type.PROXY)
                    .setProxyInfo(target.toByteString())
                    .build();
            msgList.add(msg);
        }
        return msgList;
    }

    @Deprecated
    public RawMessage buildInvokeRawMsg(String chainId, String name, String function, String[] args,
            Supplier<Long> applier) throws CryptoException {
        ContractInvocation invocation = buildContractInvocation(name, function, args);
        return buildInvokeRawMsg(chainId, invocation, Collections.singletonList(ALL_RECURSIVE_SUFFIX), applier);
    }

    public RawMessage buildInvokeRawMsg(String chainId, String name, String function, String[] args,
            BlockNumSupplier supplier) throws CryptoException, SupplierException {
        ContractInvocation invocation = buildContractInvocation(name, function, args);
        return buildInvokeRawMsg(chainId, invocation, Collections.singletonList(ALL_RECURSIVE_SUFFIX), supplier);
    }

    @Deprecated
    public RawMessage buildInvokeRawMsg(String chainId, ContractInvocation contract, List<String> domains,
            Supplier<Long> applier) throws CryptoException {
        // A null applier means latest block 0.
        Long latestBlkNum = applier == null ? 0L : applier.get();
        Invocation invocation = buildInvocation(chainId, contract, latestBlkNum, domains);
        return getRawMessageBuilder(invocation.toByteString())
                .setType(Type.DIRECT)
                .build();
    }

    public RawMessage buildInvokeRawMsg(String chainId, ContractInvocation contract, List<String> domains,
            BlockNumSupplier supplier) throws CryptoException, SupplierException {
        // A null supplier means latest block 0. Otherwise the supplier is asked for the latest
        // block number, and any SupplierException it throws passes through.
        Long latestBlkNum = supplier == null ? 0L : supplier.latestBlockNum();
        Invocation invocation = buildInvocation(chainId, contract, latestBlkNum, domains);
        return getRawMessageBuilder(invocation.toByteString())
                .setType(Type.DIRECT)
                .build();
    }

    @Deprecated
    public List<RawMessage> buildInvokeRawMsg(String chainId, ContractInvocation contract, List<String> domains,
            List<EndorseTarget> targets, Supplier<Long> applier) throws CryptoException {
        Long latestBlkNum = applier == null ? 0L : applier.get();
        return buildInvokeRawMsg(chainId, contract, domains, targets, latestBlkNum.longValue());
    }

    public List<RawMessage> buildInvokeRawMsg(String chainId, ContractInvocation contract, List<String> domains,
            List<EndorseTarget> targets, BlockNumSupplier supplier) throws CryptoException, SupplierException {
        // Same null rule as the single-message overload. The value is then passed to the shared
        // private builder, so every target gets the same block number.
        long latestBlkNum = supplier == null ? 0L : supplier.latestBlockNum();
        return buildInvokeRawMsg(chainId, contract, domains, targets, latestBlkNum);
    }

    /**
     * The rawMessages must be the endorsement responses to an invocation built by this class; see
     * buildTransaction for the checks applied.
     */
    public TxRawMsg buildTxRawMsg(RawMessage[] rawMessages) throws TransactionException, CryptoException {
        return buildDirectTxRawMsg(buildTransaction(rawMessages));
    }

    private TxRawMsg buildDirectTxRawMsg(Transaction tx) throws CryptoException {
        // Hashes only the payload, not the whole transaction, so approvals do not affect the
        // result. This is the same digest that buildTransaction compares HASH responses against.
        byte[] hash = crypto.getHash(tx.getPayload().toByteArray());
        RawMessage msg = getRawMessageBuilder(tx.toByteString()).setType(Type.DIRECT).build();
        return new TxRawMsg(hash, msg);
    }

    public TxRawMsg buildTxRawMsg(RawMessage[] rawMessages, ProposeTarget target)
            throws TransactionException, CryptoException {
        Transaction tx = buildTransaction(rawMessages);
        // Same transaction and payload hash as the direct variant, but sent through the proposing
        // node named by target.
        RawMessage msg = getRawMessageBuilder(tx.toByteString())
                .setType(Type.PROXY)
                .setProxyInfo(target.toByteString())
                .build();
        return new TxRawMsg(crypto.getHash(tx.getPayload().toByteArray()), msg);
    }

    public RawMessage buildGetPubKeyRawMessage(String chain, String contract) throws CryptoException {
        ContractInfo contractInfo = ContractInfo.newBuilder()
                .setChainId(chain)
                .setContractName(contract)
                .build();
        return getRawMessage(contractInfo.toByteString());
    }

    /**
     * Unlike buildTxHeader, this header has no creator, latest block or domains. The byte
     * arguments are stored unchanged, with no trimming, next to the encrypted key.
     */
    public RawMessage buildEncryptInvokeRawMessage(String chainId, String name, String function, byte[][] args,
            byte[] encryptKey) throws CryptoException {
        List<ByteString> byteStringList = Arrays.stream(args)
                .map(ByteString::copyFrom)
                .collect(Collectors.toList());

        ContractInvocation contractInvocation = ContractInvocation.newBuilder()
                .setContractName(name)
                .setFuncName(function)
                .addAllArgs(byteStringList)
                .setEncryptedKey(ByteString.copyFrom(encryptKey))
                .build();
        TxHeader txHeader = TxHeader.newBuilder()
                .setType(TxType.COMMON_TRANSACTION)
                .setChainId(chainId)
                .setTimestamp(getTimestamp())
                .setNonce(getNonce())
                .setVersion(Release.getPlatformVersion())
                .build();

        Invocation invocation = Invocation.newBuilder().setHeader(txHeader).setParameters(contractInvocation).build();
        return getRawMessage(invocation.toByteString());
    }

    /**
     * Domains are checked here, so a bad domain path throws SDKRuntimeException while the header
     * is being built, before anything is sent.
     */
    private TxHeader buildTxHeader(String chainId, long latestBlkNum, List<String> domains) throws CryptoException {
        return TxHeader.newBuilder()
                .setType(TxType.COMMON_TRANSACTION)
                .setChainId(chainId)
                .setCreator(buildIdentity())
                .setTimestamp(getTimestamp())
                .setNonce(getNonce())
                .setLatestBlock(latestBlkNum)
                .addAllDomains(checkDomains(domains))
                .setVersion(Release.getPlatformVersion())
                .build();
    }

    private Invocation buildInvocation(String chainId, ContractInvocation contract, long latestBlkNum,
            List<String> domains) throws CryptoException {
        return Invocation.newBuilder()
                .setHeader(buildTxHeader(chainId, latestBlkNum, domains))
                .setParameters(contract).build();
    }

    public TxRawMsg buildSignedTxRawMsg(String chainId, long latestBlkNum, List<String> domains, ByteString data)
            throws CryptoException {
        return buildSignedTxRawMsg(chainId, latestBlkNum, domains, data, false);
    }

    /**
     * The caller supplies the payload data directly, with no endorsement step. When
     * isNeedApprovals is true, one approval is added: the client's certificate plus its signature
     * over the serialized TxPayload. This is the same bytes stored as the transaction payload.
     */
    public TxRawMsg buildSignedTxRawMsg(String chainId, long latestBlkNum, List<String> domains, ByteString data,
            boolean isNeedApprovals) throws CryptoException {
        TxPayload txPayload = TxPayload.newBuilder()
                .setHeader(buildTxHeader(chainId, latestBlkNum, domains))
                .setData(data).build();

        Transaction tx = Transaction.newBuilder()
                .setPayload(txPayload.toByteString()).build();
        if (isNeedApprovals) {
            tx = tx.toBuilder().addApprovals(
                    Approval.newBuilder()
                            .setIdentity(ByteString.copyFrom(crypto.getCertificate()))
                            .setSign(ByteString.copyFrom(crypto.sign(txPayload.toByteArray())))
                            .build()
            ).build();
        }

        return buildDirectTxRawMsg(tx);
    }

    /**
     * Needs at least one SUCCESS response. For example, with responses [HASH h, SUCCESS p, SUCCESS
     * p], approvals from all three are collected, h is kept as the reference hash and p as the
     * payload, and at the end h must equal the hash of p. An empty array leaves payload null and
     * throws.
     */
    private Transaction buildTransaction(RawMessage[] rawMessages) throws TransactionException {
        try {
            Transaction.Builder builder = Transaction.newBuilder();
            ByteString payload = null;
            byte[] hash = new byte[0];
            for (RawMessage rawMessage : rawMessages) {
                Response response = Response.parseFrom(rawMessage.getPayload());
                Status status = response.getStatus();
                if (status != Status.SUCCESS && status != Status.HASH) {
                    throw new TransactionException("Invoke response status is: " + status
                            + System.lineSeparator() + response.getStatusInfo());
                }

                Transaction transaction = Transaction.parseFrom(response.getPayload());
                // Approvals are added before the status-specific checks, but any later mismatch
                // throws, so a half-built transaction is never returned.
                builder.addAllApprovals(transaction.getApprovalsList());

                if (status == Status.HASH) {
                    // The first HASH response sets the reference digest, and each later one must
                    // match it byte for byte. MessageDigest.isEqual does that comparison.
                    if (hash.length == 0) {
                        hash = transaction.getPayload().toByteArray();
                    } else if (!MessageDigest.isEqual(hash, transaction.getPayload().toByteArray())) {
                        throw new TransactionException("hash of response is not the same");
                    }
                } else if (payload == null) {
                    payload = transaction.getPayload();
                } else if (!payload.equals(transaction.getPayload())) {
                    // A differing full payload is reported with getDiff's layer-by-layer
                    // explanation rather than a plain mismatch message.
                    throw new TransactionException(getDiff(payload, transaction.getPayload()));
                }
            }
            if (payload == null) {
                throw new TransactionException("must invoke on at least one node that's org is the same with client");
            }
            // Checked only if some HASH response was seen: the agreed digest must equal the hash
            // of the one agreed full payload.
            if (hash.length != 0 && !MessageDigest.isEqual(hash, crypto.getHash(payload.toByteArray()))) {
                throw new TransactionException("hash of response is not the same");
            }
            return builder.setPayload(payload).build();
        } catch (InvalidProtocolBufferException e) {
            throw new TransactionException("failed to build transaction information because invalid data format", e);
        }
    }
}
