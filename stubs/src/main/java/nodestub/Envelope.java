package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.Message.RawMessage;
import com.huawei.wienerchain.proto.common.Message.Response;
import com.huawei.wienerchain.proto.common.Message.Status;

import io.grpc.stub.StreamObserver;

import org.bouncycastle.crypto.digests.SM3Digest;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * The node's message envelope: checks the signature a request carries, hashes as the signer's
 * identity type does (SHA-256, SM3 for SM2 certificates), and wraps replies as
 * RawMessage{Response{status, status_info, payload}}.
 */
public final class Envelope {
    private Envelope() {
    }

    /**
     * A request the node turns down; becomes a Response with a non-SUCCESS status.
     */
    public static final class Refused extends Exception {
        public final Status status;

        public Refused(Status status, String info) {
            super(info);
            this.status = status;
        }

        public Refused(String info) {
            this(Status.BAD_REQUEST, info);
        }
    }

    /**
     * The work of a unary RPC on the verified request payload; returns the SUCCESS Response payload.
     */
    public interface Handler {
        ByteString handle(ByteString payload) throws Refused, InvalidProtocolBufferException;
    }

    /**
     * Runs a unary RPC: verify the request, run the handler, reply with its result or its refusal.
     */
    public static void unary(RawMessage request, StreamObserver<RawMessage> out, Handler handler) {
        RawMessage reply;
        try {
            reply = reply(Status.SUCCESS, "", handler.handle(open(request)));
        } catch (Refused e) {
            reply = reply(e.status, e.getMessage(), ByteString.EMPTY);
        } catch (InvalidProtocolBufferException e) {
            reply = reply(Status.BAD_REQUEST, "malformed request: " + e.getMessage(), ByteString.EMPTY);
        }
        out.onNext(reply);
        out.onCompleted();
    }

    public static RawMessage reply(Status status, String info, ByteString payload) {
        Response response = Response.newBuilder().setStatus(status).setStatusInfo(info).setPayload(payload).build();
        return RawMessage.newBuilder().setPayload(response.toByteString()).build();
    }

    /**
     * Returns the payload of a request whose signature verifies against the certificate it carries.
     */
    public static ByteString open(RawMessage request) throws Refused {
        RawMessage.Signature signature = request.getSignature();
        if (!verify(signature.getCert(), request.getPayload(), signature.getSign())) {
            throw new Refused("invalid signature of the request");
        }
        return request.getPayload();
    }

    /**
     * Checks sign over data with the key of the PEM or DER certificate cert (SM3withSM2 for SM2
     * certificates, else SHA256withECDSA).
     */
    public static boolean verify(ByteString cert, ByteString data, ByteString sign) {
        try {
            X509Certificate certificate = certificate(cert);
            Signature verifier = Signature.getInstance(isSm(certificate) ? "SM3withSM2" : "SHA256withECDSA", Pki.BC);
            verifier.initVerify(certificate.getPublicKey());
            verifier.update(data.toByteArray());
            return verifier.verify(sign.toByteArray());
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    /**
     * The hash the identity of cert uses: SM3 for SM2 certificates, else SHA-256.
     */
    public static byte[] hash(ByteString cert, ByteString data) throws Refused {
        try {
            if (isSm(certificate(cert))) {
                SM3Digest digest = new SM3Digest();
                byte[] out = new byte[digest.getDigestSize()];
                digest.update(data.toByteArray(), 0, data.size());
                digest.doFinal(out, 0);
                return out;
            }
            return MessageDigest.getInstance("SHA-256").digest(data.toByteArray());
        } catch (GeneralSecurityException e) {
            throw new Refused("invalid certificate: " + e.getMessage());
        }
    }

    private static X509Certificate certificate(ByteString cert) throws GeneralSecurityException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509", Pki.BC);
        return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(cert.toByteArray()));
    }

    private static boolean isSm(X509Certificate certificate) {
        return certificate.getSigAlgName().toUpperCase().contains("SM3");
    }
}
