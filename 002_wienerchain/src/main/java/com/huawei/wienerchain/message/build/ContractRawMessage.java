/*
 * Turns contract calls into protobuf RawMessage requests, then assembles the endorsed responses
 * into a final transaction. The invoke overloads wrap a ContractInvocation in an Invocation. Its
 * TxHeader carries the chain, creator, timestamp, nonce, latest block and checked domain paths.
 * That invocation is sent DIRECT, or as one PROXY copy per EndorseTarget. The responses to those
 * requests come back through buildTxRawMsg, where buildTransaction merges their approvals and
 * requires that every full payload agrees and that every hash-only reply matches the hash of that
 * payload. parseQueryResult unwraps a query response down to the bytes the contract returned.
 */
package com.huawei.wienerchain.message.build;

import com.google.common.base.Charsets;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.exception.TransactionException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;
import com.huawei.wienerchain.proto.common.NetConf.EndorseTarget;
import com.huawei.wienerchain.proto.common.NetConf.ProposeTarget;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.CommonTxData;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractInvocation;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxHeader;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxType;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.ContractInfo;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;
import com.huawei.wienerchain.security.Crypto;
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
     * These values pass checkDomains without the path pattern check: the root alone and the two
     * wildcard forms alone.
     */
    private static final Set<String> SPECIAL_DOMAINS = ImmutableSet.of("/", ALL_RECURSIVE_SUFFIX, ALL_SUFFIX);

    public ContractRawMessage(Crypto crypto) {
        super(crypto);
    }

    /**
     * Generate the raw message to invoke a contract, signed by current client
     *
     * @param  chainId   The chain id
     * @param  name      The name of the contract
     * @param  function  The function to be invoke of the contract
     * @param  args      The args
     * @return           The raw message
     * @throws CryptoException
     */
    public RawMessage buildInvokeRawMsg(String chainId, String name, String function, String[] args) throws CryptoException {
        var invocation = buildContractInvocation(name, function, args);
        return buildInvokeRawMsg(chainId, invocation, Collections.singletonList(ALL_RECURSIVE_SUFFIX));
    }

    public List<RawMessage> buildInvokeRawMsg(
            String chainId,
            ContractInvocation contract,
            List<String> domains,
            List<EndorseTarget> targets) throws CryptoException {
        // The invocation is built once, so every per-target message carries the same header bytes,
        // including one nonce and timestamp. Latest block is fixed at 0 in this overload.
        var invocation = buildInvocation(chainId, contract, 0, domains);
        // An empty target list returns an empty list without error.
        List<RawMessage> msgList = new ArrayList<>(targets.size());
        for (EndorseTarget target : targets) {
            RawMessage msg = getRawMessageBuilder(invocation.toByteString())
                    .setType(RawMessage.Type.PROXY)
                    .setProxyInfo(target.toByteString())
                    .build();
            msgList.add(msg);
        }
        return msgList;
    }

    public RawMessage buildInvokeRawMsg(
            String chainId,
            ContractInvocation contract,
            List<String> domains) throws CryptoException {
        var invocation = buildInvocation(chainId, contract, 0, domains);
        return getRawMessageBuilder(invocation.toByteString())
                .setType(RawMessage.Type.DIRECT)
                .build();
    }

    /**
     * Generate the raw message to invoke a contract, signed by current client
     *
     * @param  chainId        The chain id
     * @param  name           The name of the contract
     * @param  function       The function to be invoke of the contract
     * @param  args           The args
     * @param  latestBlkNumf  The func which can get latest block number of target chain
     * @return                The raw message
     * @throws CryptoException
     */
    public RawMessage buildInvokeRawMsg(
            String chainId,
            String name,
            String function,
            String[] args,
            Supplier<Long> latestBlkNumf) throws CryptoException {
        var invocation = buildContractInvocation(name, function, args);
        return buildInvokeRawMsg(chainId, invocation, Collections.singletonList(ALL_RECURSIVE_SUFFIX), latestBlkNumf);
    }

    public RawMessage buildInvokeRawMsg(
            String chainId,
            ContractInvocation contract,
            List<String> domains,
            Supplier<Long> latestBlkNumf) throws CryptoException {
        // A null supplier means latest block 0. Otherwise the supplier is called once, before the
        // header is built.
        Long latestBlkNum = latestBlkNumf == null ? Long.valueOf(0L) : latestBlkNumf.get();
        var invocation = buildInvocation(chainId, contract, latestBlkNum, domains);
        return getRawMessageBuilder(invocation.toByteString())
                .setType(RawMessage.Type.DIRECT)
                .build();
    }

    public List<RawMessage> buildInvokeRawMsg(
            String chainId,
            ContractInvocation contract,
            List<String> domains,
            List<EndorseTarget> targets,
            Supplier<Long> latestBlkNumf) throws CryptoException {
        // Same rule as the single-message overload: the supplier is read once, and every target
        // gets the same invocation bytes.
        Long latestBlkNum = latestBlkNumf == null ? Long.valueOf(0L) : latestBlkNumf.get();
        var invocation = buildInvocation(chainId, contract, latestBlkNum, domains);
        List<RawMessage> msgList = new ArrayList<>(targets.size());
        for (EndorseTarget target : targets) {
            RawMessage msg = getRawMessageBuilder(invocation.toByteString())
                    .setType(RawMessage.Type.PROXY)
                    .setProxyInfo(target.toByteString())
                    .build();
            msgList.add(msg);
        }
        return msgList;
    }

    public TxRawMsg buildTxRawMsg(RawMessage[] rawMessages) throws TransactionException, CryptoException {
        // buildTransaction throws before any message is built if the responses disagree or none of
        // them succeeded.
        var tx = buildTransaction(rawMessages);
        // The hash covers only the transaction payload, not the approvals, so it stays the same
        // whatever set of endorsers signed.
        byte[] hash = crypto.getHash(tx.getPayload().toByteArray());
        RawMessage msg = getRawMessageBuilder(tx.toByteString())
                .setType(RawMessage.Type.DIRECT)
                .build();
        return new TxRawMsg(hash, msg);
    }

    public TxRawMsg buildTxRawMsg(RawMessage[] rawMessages, ProposeTarget target) throws TransactionException, CryptoException {
        var tx = buildTransaction(rawMessages);
        RawMessage msg = getRawMessageBuilder(tx.toByteString())
                .setType(RawMessage.Type.PROXY)
                .setProxyInfo(target.toByteString())
                .build();
        // This is the same payload hash as the DIRECT variant. Only the message type and the proxy
        // target differ.
        return new TxRawMsg(crypto.getHash(tx.getPayload().toByteArray()), msg);
    }

    public RawMessage buildGetPubKeyRawMessage(String chain, String contract) throws CryptoException {
        // The public key query carries only the chain and contract name, with no transaction
        // header.
        var contractInfo = ContractInfo.newBuilder()
                .setChainId(chain)
                .setContractName(contract)
                .build();
        return getRawMessage(contractInfo.toByteString());
    }

    public RawMessage buildEncryptInvokeRawMessage(
            String chainId,
            String name,
            String function,
            byte[][] args,
            byte[] encryptKey) throws CryptoException {
        // Encrypted arguments are copied byte for byte. Unlike buildContractInvocation, nothing is
        // trimmed.
        var byteStringList = Arrays.stream(args)
                .map(ByteString::copyFrom)
                .collect(Collectors.toList());
        var contractInvocation = ContractInvocation.newBuilder()
                .setContractName(name)
                .setFuncName(function)
                .addAllArgs(byteStringList)
                .setEncryptedKey(ByteString.copyFrom(encryptKey))
                .build();
        // Unlike buildTxHeader, this header sets no creator, latest block or domains.
        var txHeader = TxHeader.newBuilder()
                .setType(TxType.COMMON_TRANSACTION)
                .setChainId(chainId)
                .setTimestamp(getTimestamp())
                .setNonce(getNonce())
                .setVersion(Release.getPlatformVersion())
                .build();
        var invocation = Invocation.newBuilder()
                .setHeader(txHeader)
                .setParameters(contractInvocation)
                .build();
        return getRawMessage(invocation.toByteString());
    }

    public static ByteString parseQueryResult(RawMessage rawMessage) throws InvalidProtocolBufferException, TransactionException {
        // Only SUCCESS and HASH get past this check. Any other status raises with the node's
        // status info.
        var resp = Response.parseFrom(rawMessage.getPayload());
        if (resp.getStatus() != Status.SUCCESS && resp.getStatus() != Status.HASH) {
            throw new TransactionException("Status is: " + resp.getStatus() + ". Status info is: " + resp.getStatusInfo());
        }
        var transaction = Transaction.parseFrom(resp.getPayload());
        // A HASH response holds a digest where the payload would be, so there is no result to
        // return. Its bytes are reported as hex instead.
        if (resp.getStatus() == Status.HASH)
            throw new TransactionException("Status is: " + resp.getStatus() +
                    ". Payload is: " + Hex.toHexString(transaction.getPayload().toByteArray()));
        // Unwrapping goes Transaction payload, then TxPayload, then CommonTxData, then the
        // response payload, which is the contract's output.
        TxPayload txPayload = TxPayload.parseFrom(transaction.getPayload());
        CommonTxData commonTxData = CommonTxData.parseFrom(txPayload.getData());
        return commonTxData.getResponse().getPayload();
    }

    public static ContractInvocation buildContractInvocation(String name, String function, String[] args) {
        var byteStringList = new ArrayList<ByteString>();
        // Each arg is trimmed and then UTF-8 encoded, so "  a b " becomes the three bytes of "a
        // b". A null array or a null element throws NullPointerException.
        for (var arg : args) {
            var trimArg = argsTrim(arg);
            byteStringList.add(ByteString.copyFrom(trimArg.getBytes(Charsets.UTF_8)));
        }
        return ContractInvocation.newBuilder()
                .setContractName(name)
                .setFuncName(function)
                .addAllArgs(byteStringList)
                .build();
    }

    private TxHeader buildTxHeader(
            String chainId,
            long latestBlkNum,
            List<String> domains) throws CryptoException {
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

    private static List<String> checkDomains(final List<String> domains) {
        // Null and empty entries are dropped without error, so a list of only blanks yields no
        // domains.
        var checkedDomains = domains.stream()
                .filter(d -> !Strings.isNullOrEmpty(d))
                .collect(Collectors.toList());
        for (var domain : checkedDomains) {
            if (SPECIAL_DOMAINS.contains(domain)) {
                continue;
            }
            // The stripped value only feeds the pattern check. The returned list keeps the
            // original entries with their wildcard suffixes.
            domain = filterDomain(domain);
            if (!domain.matches("^(/\\w{1,100}){1,100}$"))
                throw new SDKRuntimeException(String.format("domain path is invalid: mismatch regx,domain path: %s", domain));
        }
        return checkedDomains;
    }

    private static String filterDomain(final String domain) {
        if (domain.endsWith(ALL_RECURSIVE_SUFFIX)) {
            int len = domain.length() - ALL_RECURSIVE_SUFFIX.length();
            return domain.substring(0, len);
        } else if (domain.endsWith(ALL_SUFFIX)) {
            int len = domain.length() - ALL_SUFFIX.length();
            return domain.substring(0, len);
        }
        return domain;
    }

    private Invocation buildInvocation(
            String chainId,
            ContractInvocation contract,
            long latestBlkNum,
            List<String> domains) throws CryptoException {
        // A new TxHeader is built on every call, through getTimestamp and getNonce, so separate
        // calls do not share a header.
        return Invocation.newBuilder()
                .setHeader(buildTxHeader(chainId, latestBlkNum, domains))
                .setParameters(contract)
                .build();
    }

    private Transaction buildTransaction(RawMessage[] rawMessages) throws TransactionException {
        try {
            var builder = Transaction.newBuilder();
            // payload keeps the first full payload from a SUCCESS reply. hash keeps the first
            // digest from a HASH reply, and empty means none has been seen yet.
            ByteString payload = null;
            byte[] hash = new byte[0];
            for (var rawMessage: rawMessages) {
                var response = Response.parseFrom(rawMessage.getPayload());
                var status = response.getStatus();
                if (status != Status.SUCCESS && status != Status.HASH) {
                    throw new TransactionException("Invoke response status is: " + status +
                            System.lineSeparator() + response.getStatusInfo());
                }
                var transaction = Transaction.parseFrom(response.getPayload());
                // Approvals from every accepted response are collected in array order, HASH
                // replies included.
                builder.addAllApprovals(transaction.getApprovalsList());
                if (status == Status.HASH) {
                    // Every HASH reply must carry the same digest. The comparison uses
                    // MessageDigest.isEqual.
                    if (hash.length == 0) hash = transaction.getPayload().toByteArray();
                    else if (!MessageDigest.isEqual(hash, transaction.getPayload().toByteArray()))
                        throw new TransactionException("hash of response is not the same");
                } else {
                    // Every SUCCESS reply must carry a byte-identical payload. On a mismatch,
                    // getDiff names the first section that differs.
                    if (payload == null) payload = transaction.getPayload();
                    else if (!payload.equals(transaction.getPayload()))
                        throw new TransactionException(getDiff(payload, transaction.getPayload()));
                }
            }
            // HASH replies alone cannot build a transaction, because the payload itself is needed.
            // An empty array also fails here.
            if (payload == null) throw new TransactionException("must invoke on at least one node that's org is the same with client");
            // The agreed digest must equal crypto.getHash of the agreed payload. For example, two
            // SUCCESS replies and one HASH reply pass only if the HASH digest was taken over
            // exactly those payload bytes.
            if (hash.length != 0 && !MessageDigest.isEqual(hash, crypto.getHash(payload.toByteArray())))
                throw new TransactionException("hash of response is not the same");
            return builder.setPayload(payload).build();
        } catch (InvalidProtocolBufferException e) {
            throw new TransactionException("failed to build transaction information because invalid data format", e);
        }
    }

    private static String argsTrim(String arg) {
        // Only the space character is stripped, not tabs or newlines. For "   " or "", start ends
        // past end and substring returns "".
        int start = 0, end = arg.length() - 1;
        while (start <= end && arg.charAt(start) == ' ') start++;
        while (start <= end && arg.charAt(end) == ' ') end--;
        return arg.substring(start, end + 1);
    }

    private static String getDiff(ByteString fir, ByteString sec) throws InvalidProtocolBufferException {
        // Sections are compared from outside in, and the first difference found is reported:
        // header, invocation response, contract invocation, then state updates.
        TxPayload firTx = TxPayload.parseFrom(fir);
        TxPayload secTx = TxPayload.parseFrom(sec);
        if (!firTx.getHeader().equals(secTx.getHeader()))
            return getDiffStr("TxHeader", firTx.getHeader().toString(), secTx.getHeader().toString());

        CommonTxData firData = CommonTxData.parseFrom(firTx.getData());
        CommonTxData secData = CommonTxData.parseFrom(secTx.getData());
        if (!firData.getResponse().equals(secData.getResponse()))
            return getDiffStr("InvocationResponse", firData.getResponse().toString(), secData.getResponse().toString());

        ContractInvocation firInv = ContractInvocation.parseFrom(firData.getContractInvocation());
        ContractInvocation secInv = ContractInvocation.parseFrom(secData.getContractInvocation());
        if (!firInv.equals(secInv))
            return getDiffStr("ContractInvocation", firInv.toString(), secInv.toString());

        List<StateUpdates> firState = firData.getStateUpdatesList();
        List<StateUpdates> secState = secData.getStateUpdatesList();
        if (!firState.equals(secState))
            return getDiffStr("StateUpdates", firState.toString(), secState.toString());

        // This is reached when all four parsed sections are equal but the payload bytes still
        // differ, so both whole payloads are printed.
        return getDiffStr("TxPayload", fir.toString(), sec.toString());
    }

    private static String getDiffStr(String type, String fir, String sec) {
        // This builds a multi-line message naming the differing section and both of its text
        // forms.
        return type + " of payload of transactions are not the same." + System.lineSeparator()
                + " One is: " + fir + ", "
                + System.lineSeparator() + " another one is: " + sec + "";
    }
}
