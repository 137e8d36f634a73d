package nodestub;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractInvocation;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.ContractInfo;
import com.huawei.wienerchain.proto.nodeservice.ContractOuterClass.Invocation;

import io.grpc.stub.StreamObserver;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the node stand-in (a test double for a chain node, not a node): nodeservice.Contract with
 * its administration methods. Import keeps a contract package on this node by version,
 * UnImport drops it, QueryState tells the contract's lifecycle state (the lifecycle votes change it
 * when committed, see {@link ChainAdmin#commitVote}), GetTeePubKey gives the public half of the
 * contract's TEE key pair, and an invocation that carries encrypted_key is decrypted with the
 * private half before it runs, its result sealed with the invocation's AES key.
 */
public class LifecycleService extends ContractService {
    public LifecycleService(NodeStandIn node) {
        super(node);
    }

    /**
     * An invocation with encrypted_key runs on its decrypted arguments; its result is sealed with
     * the same AES key.
     */
    @Override
    protected Transaction endorse(Invocation invocation, Seal seal) throws Envelope.Refused {
        ContractInvocation parameters = invocation.getParameters();
        if (parameters.getEncryptedKey().isEmpty()) {
            return super.endorse(invocation, seal);
        }
        ChainAdmin admin = ChainAdmin.of(node.chain(invocation.getHeader().getChainId()));
        SecretKeySpec key = key(admin, parameters);
        return super.endorse(invocation.toBuilder().setParameters(decrypt(key, parameters)).build(),
            result -> seal(key, parameters, result));
    }

    /**
     * ContractInfo{chain_id, contract_name, external_contract_info{schema_version, code, ...}}.
     */
    @Override
    public void import_(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            ContractInfo info = ContractInfo.parseFrom(payload);
            ChainAdmin admin = ChainAdmin.of(node.chain(info.getChainId()));
            String version = info.getExternalContractInfo().getSchemaVersion();
            if (info.getContractName().isEmpty() || version.isEmpty()) {
                throw new Envelope.Refused("contract name and version are required");
            }
            synchronized (admin) {
                admin.contracts.computeIfAbsent(info.getContractName(), k -> new ChainAdmin.ContractEntry())
                        .packages.put(version, info.getExternalContractInfo());
            }
            return ByteString.EMPTY;
        });
    }

    /**
     * ContractInfo{chain_id, contract_name, external_contract_info{schema_version?}}: drops that
     * version, or every version when none is given.
     */
    @Override
    public void unImport(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            ContractInfo info = ContractInfo.parseFrom(payload);
            ChainAdmin admin = ChainAdmin.of(node.chain(info.getChainId()));
            String version = info.getExternalContractInfo().getSchemaVersion();
            synchronized (admin) {
                ChainAdmin.ContractEntry entry = admin.contracts.get(info.getContractName());
                boolean removed = entry != null && (version.isEmpty() ? !entry.packages.isEmpty()
                        : entry.packages.containsKey(version));
                if (!removed) {
                    throw new Envelope.Refused("contract " + info.getContractName() + " " + version + " is not imported");
                }
                if (version.isEmpty()) {
                    entry.packages.clear();
                } else {
                    entry.packages.remove(version);
                }
            }
            return ByteString.EMPTY;
        });
    }

    /**
     * ContractInfo{chain_id, contract_name} -> the state name ("imported", "started", "frozen" or
     * "destroyed"), UTF-8.
     */
    @Override
    public void queryState(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            ContractInfo info = ContractInfo.parseFrom(payload);
            ChainAdmin admin = ChainAdmin.of(node.chain(info.getChainId()));
            String state = admin.state(info.getContractName());
            if (state == null) {
                throw new Envelope.Refused("contract " + info.getContractName() + " does not exist");
            }
            return ByteString.copyFromUtf8(state);
        });
    }

    /**
     * ContractInfo{chain_id, contract_name} -> PEM "PUBLIC KEY" of the contract's RSA key pair.
     */
    @Override
    public void getTeePubKey(RawMessage request, StreamObserver<RawMessage> out) {
        Envelope.unary(request, out, payload -> {
            ContractInfo info = ContractInfo.parseFrom(payload);
            try {
                KeyPair pair = ChainAdmin.of(node.chain(info.getChainId())).teeKey(info.getContractName());
                return ByteString.copyFrom(Pki.pem("PUBLIC KEY", pair.getPublic().getEncoded()));
            } catch (GeneralSecurityException e) {
                throw new Envelope.Refused(e.getMessage());
            }
        });
    }

    /**
     * The AES key of an invocation that carries encrypted_key, as SymmetricCrypto sealed it: under
     * the contract's RSA public key (OAEP, SHA-256).
     */
    private static SecretKeySpec key(ChainAdmin admin, ContractInvocation invocation) throws Envelope.Refused {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-256ANDMGF1PADDING");
            rsa.init(Cipher.DECRYPT_MODE, admin.teeKey(invocation.getContractName()).getPrivate());
            return new SecretKeySpec(rsa.doFinal(invocation.getEncryptedKey().toByteArray()), "AES");
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Envelope.Refused("cannot decrypt the invocation of " + invocation.getContractName() + ": " + e);
        }
    }

    /**
     * Opens the arguments of an invocation that carries encrypted_key, each sealed as SymmetricCrypto
     * does: int ivLen | iv | AES-GCM ciphertext and tag.
     */
    private static ContractInvocation decrypt(SecretKeySpec key, ContractInvocation invocation) throws Envelope.Refused {
        try {
            ContractInvocation.Builder plain = invocation.toBuilder().clearArgs().clearEncryptedKey();
            for (ByteString arg : invocation.getArgsList()) {
                ByteBuffer sealed = arg.asReadOnlyByteBuffer();
                byte[] iv = new byte[sealed.getInt()];
                sealed.get(iv);
                byte[] text = new byte[sealed.remaining()];
                sealed.get(text);
                Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
                aes.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
                plain.addArgs(ByteString.copyFrom(aes.doFinal(text)));
            }
            return plain.build();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Envelope.Refused("cannot decrypt the invocation of " + invocation.getContractName() + ": " + e);
        }
    }

    /**
     * Seals a result in the layout SymmetricCrypto.encrypt writes: int ivLen | a random 12-byte iv |
     * AES-GCM ciphertext and tag.
     */
    private static ByteString seal(SecretKeySpec key, ContractInvocation invocation, ByteString result)
            throws Envelope.Refused {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = aes.doFinal(result.toByteArray());
            return ByteString.copyFrom(ByteBuffer.allocate(4 + iv.length + sealed.length).putInt(iv.length).put(iv)
                .put(sealed).array());
        } catch (GeneralSecurityException e) {
            throw new Envelope.Refused("cannot seal the result of " + invocation.getContractName() + ": " + e);
        }
    }
}
