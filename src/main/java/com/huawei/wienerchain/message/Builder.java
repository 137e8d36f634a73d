package com.huawei.wienerchain.message;

import com.google.common.base.Charsets;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.proto.common.Message;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.version.Release;

import java.security.SecureRandom;

/**
 * Build the message.
 */
public class Builder {

    public static final String CONFIG_HANDLER = "config";

    public static final String UPDATE_HANDLER = "update";

    public static final String LIFECYCLE_HANDLER = "lifecycle";

    public static final String CONSENSUS_VOTE_HANDLER = "consensus_vote";

    public static final String CONSENSUS_COMPLETE_HANDLER = "consensus_complete";

    public static final String ARCHIVE_HANDLER = "archive";

    /**
     * One leading letter, digit or underscore, then up to 99 more characters that may also include
     * '-', giving at most 100 characters.
     */
    private static final String CHAIN_ID_REG = "^[A-Za-z0-9_][A-Za-z0-9_-]{0,99}$";

    private static final String CONTRACT_REG = "^[A-Za-z0-9_][A-Za-z0-9_-]{0,99}$";

    /**
     * Versions may contain dots but not hyphens, for example "v1.0.2".
     */
    private static final String VERSION_REG = "^[A-Za-z0-9_][A-Za-z0-9_\\.]{0,99}$";

    /**
     * Like CHAIN_ID_REG but node names may also contain dots, for example "node-0.organization".
     */
    private static final String NODE_REG = "^[A-Za-z0-9_][A-Za-z0-9_.-]{0,99}$";

    protected Crypto crypto;

    public Builder(Crypto crypto) {
        this.crypto = crypto;
    }

    public Message.RawMessage getRawMessage(ByteString payload)
            throws CryptoException {
        // Builds the message, signed over the payload bytes and carrying the signer's certificate.
        return getRawMessageBuilder(payload).build();
    }

    /**
     * Get the builder of RawMessage.
     *
     * @param payload the message payload
     * @return the builder
     * @throws CryptoException the sign exception
     */
    public Message.RawMessage.Builder getRawMessageBuilder(ByteString payload)
            throws CryptoException {
        // signature
        Message.RawMessage.Signature signature = Message.RawMessage.Signature.newBuilder()
                .setSign(ByteString.copyFrom(crypto.sign(payload.toByteArray())))
                .setCert(ByteString.copyFrom(crypto.getCertificate())).build();

        // The payload is signed exactly as given; changing it after signing invalidates the
        // signature.
        return Message.RawMessage.newBuilder().setSignature(signature).setPayload(payload)
                .setPlatformVersion(Release.getPlatformVersion());
    }

    /**
     * Check the params.
     *
     * @param param organization/chain id
     */
    public static void checkParam(String param) throws InvalidParameterException {
        // A null param throws NullPointerException, not InvalidParameterException.
        if (!param.matches(CHAIN_ID_REG)) {
            throw new InvalidParameterException("[" + param + "] does not match " + CHAIN_ID_REG);
        }
    }

    /**
     * Check the contract/version.
     *
     * @param chainId  chain id
     * @param contract contract name
     * @param version  contract version
     */
    public static void checkContract(String chainId, String contract, String version)
            throws InvalidParameterException {
        checkParam(chainId);

        if (!contract.matches(CONTRACT_REG)) {
            throw new InvalidParameterException("contract name [" + contract + "] does not match " + CONTRACT_REG);
        }

        if (!version.matches(VERSION_REG)) {
            throw new InvalidParameterException("version [" + version + "] does not match " + VERSION_REG);
        }
    }

    /**
     * Check the node name.
     *
     * @param nodeName node name
     */
    public static void checkNode(String nodeName) throws InvalidParameterException {
        if (!nodeName.matches(NODE_REG)) {
            throw new InvalidParameterException("node name [" + nodeName + "] does not match " + NODE_REG);
        }
    }

    /**
     * Check the contract name.
     *
     * @param contract contract name
     */
    public static void checkContractName(String contract) throws InvalidParameterException {
        if (!contract.matches(CONTRACT_REG)) {
            throw new InvalidParameterException("contract name [" + contract + "] does not match " + CONTRACT_REG);
        }
    }

    /**
     * Check the contract version.
     *
     * @param version contract version
     */
    public static void checkContractVersion(String version) throws InvalidParameterException {
        if (!version.matches(VERSION_REG)) {
            throw new InvalidParameterException("version [" + version + "] does not match " + VERSION_REG);
        }
    }

    /**
     * Check the params of a lifecycle vote.
     *
     * @param chainId     chain id
     * @param contract    contract name
     * @param version     contract version
     * @param policy      approval policy
     * @param description description of the vote
     */
    public static void checkVoteParams(String chainId, String contract, String version, String policy,
            String description) throws InvalidParameterException {
        checkContract(chainId, contract, version);
        checkPolicy(policy);
        if (description == null) {
            throw new InvalidParameterException("description is null");
        }
    }

    /**
     * Check the policy, which must not be empty.
     *
     * @param policy approval policy
     */
    public static void checkPolicy(String policy) throws InvalidParameterException {
        if (policy == null || policy.isEmpty()) {
            throw new InvalidParameterException("policy is empty");
        }
    }

    /**
     * Check the circle id.
     *
     * @param circleId circle id
     */
    public static void checkCircleId(String circleId) throws InvalidParameterException {
        if (!circleId.matches(CHAIN_ID_REG)) {
            throw new InvalidParameterException("circle id [" + circleId + "] does not match " + CHAIN_ID_REG);
        }
    }

    /**
     * Check the circle creator. An empty creator passes, as no caller sets one; a given one is
     * checked like an organization id.
     *
     * @param creator circle creator
     */
    public static void checkCircleCreator(String creator) throws InvalidParameterException {
        if (!creator.isEmpty()) {
            checkParam(creator);
        }
    }

    /**
     * Get nanosecond level timestamp.
     *
     * @return timestamp
     */
    public static long getTimestamp() {
        long now = System.currentTimeMillis();
        // Milliseconds are scaled to nanoseconds through a double, so precision is still whole
        // milliseconds. For example, 1700000000000 ms becomes 1.7e18 ns; the double has 53-bit
        // precision, so low digits may round.
        return (long) (now * 1000000.0);
    }

    /**
     * Get random nonce number.
     *
     * @return random number
     */
    public static long getNonce() {
        // A new SecureRandom is created on each call; the nonce is a full 64-bit value and may be
        // negative.
        SecureRandom secureRandom = new SecureRandom();
        return secureRandom.nextLong();
    }

    /**
     * RawMsg in tx, including rawMsg and hash of RawMsg.
     */
    public static class TxRawMsg {
        /**
         * Holds a message together with the hash of that message, passed as a pair.
         */
        public final byte[] hash;
        public final Message.RawMessage msg;

        public TxRawMsg(byte[] hash, Message.RawMessage msg) {
            this.hash = hash;
            this.msg = msg;
        }
    }

    /**
     * build vote tx.
     *
     * @param chainId   chain id
     * @param voteTxData voteTxData
     * @return the signed vote transaction.
     * @throws CryptoException cryptoException
     */
    protected TransactionOuterClass.Transaction buildVoteTx(String chainId,
            TransactionOuterClass.VoteTxData voteTxData) throws CryptoException {
        TransactionOuterClass.TxHeader header = TransactionOuterClass.TxHeader
                .newBuilder()
                .setTimestamp(getTimestamp())
                .setNonce(getNonce())
                .setType(TransactionOuterClass.TxType.VOTE_TRANSACTION)
                .setChainId(chainId)
                .setCreator(buildIdentity())
                .setVersion(Release.getPlatformVersion())
                .build();


        TransactionOuterClass.TxPayload txPayload = TransactionOuterClass.TxPayload
                .newBuilder()
                .setHeader(header)
                .setData(voteTxData.toByteString())
                .build();

        // The signature covers the serialized TxPayload, header included. Approvals are verified
        // against these exact bytes, so the payload must not be rebuilt after signing.
        byte[] signature = crypto.sign(txPayload.toByteArray());

        TransactionOuterClass.Approval approval = TransactionOuterClass.Approval
                .newBuilder()
                .setIdentity(ByteString.copyFrom(crypto.getCertificate()))
                .setSign(ByteString.copyFrom(signature))
                .build();

        return TransactionOuterClass.Transaction
                .newBuilder()
                .setPayload(txPayload.toByteString())
                .addApprovals(approval).build();
    }

    protected TransactionOuterClass.Identity buildIdentity() throws CryptoException {
        // The creator identity is the org plus the UTF-8 bytes of the certificate common name,
        // typed as COMMON_NAME.
        return TransactionOuterClass.Identity.newBuilder()
                .setOrg(crypto.getOrg())
                .setType(TransactionOuterClass.Identity.Type.COMMON_NAME)
                .setId(ByteString.copyFrom(crypto.getCommonName().getBytes(Charsets.UTF_8)))
                .build();
    }
}
