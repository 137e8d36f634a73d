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

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the node stand-in (a test double for a chain node, not a node): nodeservice.Contract with
 * its administration methods. Import keeps a contract package on this node by version,
 * UnImport drops it, QueryState tells the contract's lifecycle state (the lifecycle votes change it
 * when committed, see {@link ChainAdmin#commitVote}), GetTeePubKey gives the public half of the
 * contract's TEE key pair, and an invocation that carries encrypted_key is decrypted with the
 * private half before it runs.
 */
public class LifecycleService extends ContractService {
    public LifecycleService(NodeStandIn node) {
        super(node);
    }

    /**
     * An invocation with encrypted_key runs on its decrypted arguments.
     */
    @Override
    protected Transaction endorse(Invocation invocation) throws Envelope.Refused {
        ContractInvocation parameters = invocation.getParameters();
        if (parameters.getEncryptedKey().isEmpty()) {
            return super.endorse(invocation);
        }
        ChainAdmin admin = ChainAdmin.of(node.chain(invocation.getHeader().getChainId()));
        return super.endorse(invocation.toBuilder().setParameters(decrypt(admin, parameters)).build());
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
     * Opens an invocation that carries encrypted_key, as SymmetricCrypto sealed it: the AES key
     * under the contract's RSA public key (OAEP, SHA-256), each argument as int ivLen | iv |
     * AES-GCM ciphertext and tag.
     */
    private static ContractInvocation decrypt(ChainAdmin admin, ContractInvocation invocation) throws Envelope.Refused {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-256ANDMGF1PADDING");
            rsa.init(Cipher.DECRYPT_MODE, admin.teeKey(invocation.getContractName()).getPrivate());
            SecretKeySpec key = new SecretKeySpec(rsa.doFinal(invocation.getEncryptedKey().toByteArray()), "AES");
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
}
