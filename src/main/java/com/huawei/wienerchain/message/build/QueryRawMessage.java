/*
 * Builds query requests for transactions, blocks, contract state, contracts, vote records and
 * circles, and decodes vote query responses into sets of certificate serial numbers. Each builder
 * method fills one protobuf request and wraps its bytes with the inherited getRawMessage or
 * getRawMessageBuilder. The static serial helpers share one parsing loop and differ only in the
 * updater they pass to it. The class declares no fields of its own, so its methods can be called
 * in any order.
 */
package com.huawei.wienerchain.message.build;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass;
import com.huawei.wienerchain.proto.nodeservice.CircleOuterClass;
import com.huawei.wienerchain.proto.nodeservice.VoteOuterClass;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.version.Release;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

public class QueryRawMessage extends Builder {

    /**
     * Maps the public Subject names to the subject strings used under the "update" vote handler;
     * only buildQueryChainUpdateVote uses it.
     */
    final static class Subjects {
        private final static String ORGANIZATION = "organization";
        private final static String POLICY = "cfgPolicy";
        private final static String LIFECYCLE = "lifecycle";
        private final static String CONSENSUS_CONFIGURATION_CHANGE_PENDING = "consensus_configuration_change_pending";
        private final static String DOMAIN = "DOMAIN";
        private final static String ZONE = "ZONE";

        /**
         * Matching is exact and case-sensitive: "consensus" becomes
         * "consensus_configuration_change_pending" and "domain" becomes "DOMAIN". "Consensus" or
         * any unknown name throws the unchecked IllegalArgumentException, not
         * InvalidParameterException, and a null subject makes the switch throw
         * NullPointerException.
         */
        static String convert(String subject) {
            String dest;
            switch (subject) {
                case Subject.ORGANIZATION: dest = ORGANIZATION; break;
                case Subject.POLICY: dest = POLICY; break;
                case Subject.LIFECYCLE: dest = LIFECYCLE; break;
                case Subject.CONSENSUS: dest = CONSENSUS_CONFIGURATION_CHANGE_PENDING; break;
                case Subject.DOMAIN: dest = DOMAIN; break;
                case Subject.ZONE: dest = ZONE; break;
                default: throw new IllegalArgumentException("invalid configuration vote subject: " + subject);
            }
            return dest;
        }
    }

    public QueryRawMessage(Crypto crypto) {
        super(crypto);
    }


    /**
     * Replays CRL entries in the order they appear across all votes and chain CRLs.
     * CertificateHold adds a serial and RemoveFromCRL drops it; entries without an extension or
     * with other reason codes are ignored. So a hold of "A" followed by a removal of "A" leaves an
     * empty set, while a removal followed by a hold leaves {"A"}.
     */
    public static Set<String> getFrozenSerial(ByteString payload) throws InvalidProtocolBufferException {
        BiConsumer<ChainConfigOuterClass.CRLEntry, Set<String>> updater = (crlEntry, frozenSerial) -> {
            if(!crlEntry.hasCrlEntryExt()) {
                return;
            }
            if (crlEntry.getCrlEntryExt().getReasonCode().equals(ChainConfigOuterClass.ReasonCode.CertificateHold)) {
                frozenSerial.add(crlEntry.getSerialNumber());
            } else if (crlEntry.getCrlEntryExt().getReasonCode().equals(ChainConfigOuterClass.ReasonCode.RemoveFromCRL)) {
                frozenSerial.remove(crlEntry.getSerialNumber());
            }
        };
        return updateSerial(payload, updater);
    }


    /**
     * Only entries with no extension count as revocations, and entries with any extension, holds
     * included, are skipped. Nothing ever removes a serial, and repeats across votes collapse into
     * one element.
     */
    public static Set<String> getRevocationSerial(ByteString payload) throws InvalidProtocolBufferException {
        BiConsumer<ChainConfigOuterClass.CRLEntry, Set<String>> updater = (crlEntry, revocationSerial) -> {
            if(!crlEntry.hasCrlEntryExt()) { revocationSerial.add(crlEntry.getSerialNumber());  }
        };
        return updateSerial(payload, updater);
    }

    /**
     * Decodes three nested levels: the response's votes, each vote payload as OrgCRLInfo, and each
     * chain CRL payload as CRLInfo. It then feeds every entry to the updater against one shared
     * set. A malformed payload at any level throws and discards the partial set, while an empty
     * payload parses to a response with no votes and yields an empty set.
     */
    private static Set<String> updateSerial(ByteString payload, BiConsumer<ChainConfigOuterClass.CRLEntry, Set<String>> updater) throws InvalidProtocolBufferException {
        Set<String> serials = new HashSet<>();
        VoteOuterClass.VoteQueryResponse queryResponse = VoteOuterClass.VoteQueryResponse.parseFrom(payload);
        for (VoteOuterClass.Vote vote : queryResponse.getVotesList()) {
            ChainConfigOuterClass.OrgCRLInfo orgCRLInfo = ChainConfigOuterClass.OrgCRLInfo.parseFrom(vote.getPayload());
            for (ChainConfigOuterClass.ChainCRL chainCRL : orgCRLInfo.getChainCRLsList()) {
                ChainConfigOuterClass.CRLInfo crlInfo = ChainConfigOuterClass.CRLInfo.parseFrom(chainCRL.getPayload());
                for (ChainConfigOuterClass.CRLEntry crlEntry : crlInfo.getEntriesList()) {
                   updater.accept(crlEntry, serials);
                }
            }
        }
        return serials;
    }

    /**
     * Create message for query transaction detail request.
     *
     * @param cid  chain id
     * @param txId transaction id
     * @return RawMessage transaction detail request message
     */
    public Message.RawMessage buildTxRawMessage(String cid, byte[] txId) throws CryptoException {
        // Only the chain id and the transaction hash are set, so the other selectors stay at their
        // proto defaults.
        ChainServiceOuterClass.ChainServiceRequest request = ChainServiceOuterClass.ChainServiceRequest
                .newBuilder().setChainId(cid).setTxHash(ByteString.copyFrom(txId)).build();
        return getRawMessage(request.toByteString());
    }


    /**
     * The same request type as the other queries, but with only the chain id set and no block,
     * transaction or contract selector.
     */
    public Message.RawMessage buildLatestChainStateRawMessage(String cid) throws CryptoException {
        ChainServiceOuterClass.ChainServiceRequest request = ChainServiceOuterClass.ChainServiceRequest
                .newBuilder().setChainId(cid).build();
        return getRawMessage(request.toByteString());
    }


    /**
     * Neither bound is checked here, and the protobuf setters throw NullPointerException on a null
     * string.
     */
    public Message.RawMessage buildGetStateByRangeRawMessage(String cid, String contract, String begin, String end) throws CryptoException {
        ChainServiceOuterClass.ChainStateRequest request = ChainServiceOuterClass.ChainStateRequest
                .newBuilder().setChainId(cid).setContractName(contract).setBegin(begin)
                .setEnd(end)
                .build();
        return getRawMessage(request.toByteString());
    }

    /**
     * The single key travels in the begin field of the range request, and end is left unset.
     */
    public Message.RawMessage buildGetStateRawMessage(String cid, String contract, String key) throws CryptoException {
        ChainServiceOuterClass.ChainStateRequest request = ChainServiceOuterClass.ChainStateRequest
                .newBuilder().setChainId(cid).setContractName(contract).setBegin(key)
                .build();
        return getRawMessage(request.toByteString());
    }

    /**
     * Create message for query block detail request.
     *
     * @param cid      chain id
     * @param blockNum block number
     * @return RawMessage block detail request message
     */
    public Message.RawMessage buildBlockRawMessage(String cid, long blockNum) throws CryptoException {
        ChainServiceOuterClass.ChainServiceRequest request = ChainServiceOuterClass.ChainServiceRequest
                .newBuilder().setChainId(cid).setBlockNum(blockNum).build();
        return getRawMessage(request.toByteString());
    }

    /**
     * Delegates unchanged, so for the same chain and block number the bytes equal those of
     * buildBlockRawMessage.
     */
    public Message.RawMessage buildBlockAndResultRawMessage(String cid, long blockNum) throws CryptoException {
        return buildBlockRawMessage(cid, blockNum);
    }

    /**
     * Create contract detail request message.
     *
     * @param cid      chain id
     * @param contract contract name
     * @return RawMessage contract detail request message
     */
    public Message.RawMessage buildContractRawMessage(String cid, String contract) throws CryptoException {
        ChainServiceOuterClass.ChainServiceRequest request = ChainServiceOuterClass.ChainServiceRequest
                .newBuilder().setChainId(cid).setContract(contract).build();
        return getRawMessage(request.toByteString());
    }

    /**
     * Uses the fixed "update" handler, and the subject is translated first, so callers pass
     * Subject constants such as Subject.ORGANIZATION rather than the wire strings.
     */
    public Message.RawMessage buildQueryChainUpdateVote(String chainId, String subject) throws CryptoException {
        VoteOuterClass.VoteQuery voteQuery = VoteOuterClass.VoteQuery.newBuilder()
                .setChainId(chainId)
                .setHandler("update")
                .setSubject(Subjects.convert(subject))
                .build();
        return getRawMessage(voteQuery.toByteString());
    }

    /**
     * Accepts start as well as the three manage operations, matched case-sensitively. The subject
     * is joined with the contract name, so "freeze" and "token" give "freeze_token", under the
     * same "lifecycle" handler that LifecycleRawMessage sets on its vote transactions.
     */
    public Message.RawMessage buildQueryLifecycleVote(String chainId, String contractName, String subject) throws CryptoException, InvalidParameterException {
        if(!LifecycleRawMessage.START.equals(subject) && !LifecycleRawMessage.FREEZE.equals(subject)
                && !LifecycleRawMessage.UNFREEZE.equals(subject) && !LifecycleRawMessage.DESTROY.equals(subject)) {
            throw new InvalidParameterException("support option:[ start,freeze,unfreeze,destroy");
        }
        VoteOuterClass.VoteQuery voteQuery = VoteOuterClass.VoteQuery.newBuilder()
                .setChainId(chainId)
                .setHandler("lifecycle")
                .setSubject(subject + "_"  + contractName)
                .build();
        return getRawMessage(voteQuery.toByteString());
    }

    /**
     * The handler is the string form of the CERT_STATUS_CHANGE enum constant, and the subject is
     * the organization exactly as given.
     */
    public Message.RawMessage buildQueryCertStatus(String chainId, String org) throws CryptoException, InvalidParameterException {
        VoteOuterClass.VoteQuery voteQuery = VoteOuterClass.VoteQuery.newBuilder()
                .setChainId(chainId)
                .setHandler(ChainConfigOuterClass.Handler.CERT_STATUS_CHANGE.toString())
                .setSubject(org)
                .build();
        return getRawMessage(voteQuery.toByteString());
    }

    /**
     * Goes through getRawMessageBuilder so that the message type can be set to DIRECT before it is
     * built.
     */
    public Message.RawMessage buildQueryCircleRawMsg(String cid, String name) throws CryptoException {
        CircleOuterClass.CircleRequest req = CircleOuterClass.CircleRequest.newBuilder()
                                                         .setChainId(cid)
                                                         .setCircleName(name)
                                                         .build();
        return getRawMessageBuilder(req.toByteString())
                .setType(Message.RawMessage.Type.DIRECT)
                .build();
    }

    /**
     * Same as buildQueryCircleRawMsg but with the circle name left unset, and it is also sent as
     * DIRECT.
     */
    public Message.RawMessage buildQueryCirclesRawMsg(String cid) throws CryptoException {
        CircleOuterClass.CircleRequest req = CircleOuterClass.CircleRequest.newBuilder()
                                                         .setChainId(cid)
                                                         .build();
        return getRawMessageBuilder(req.toByteString())
                .setType(Message.RawMessage.Type.DIRECT)
                .build();
    }

    private TransactionOuterClass.TxHeader buildTxHeader(String chainId) throws CryptoException {
        return TransactionOuterClass.TxHeader.newBuilder()
                .setType(TransactionOuterClass.TxType.COMMON_TRANSACTION)
                .setChainId(chainId)
                .setCreator(buildIdentity())
                .setTimestamp(getTimestamp())
                .setNonce(getNonce())
                .setLatestBlock(0L)
                .setVersion(Release.getPlatformVersion())
                .build();
    }

}
