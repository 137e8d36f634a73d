package nodestub;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractInvocation;

import java.util.Collections;
import java.util.List;

/**
 * What the node runs for one contract: an invocation against the chain's committed state, the
 * items of a streaming query, and the writes of a committed transaction. Registered by contract
 * name in {@link NodeStandIn#contracts}; {@link KvContract} serves every other name.
 */
public interface ContractLogic {
    /**
     * The outcome of one invocation: the bytes returned to the caller and the writes it proposes.
     */
    final class Result {
        public final ByteString payload;

        public final List<StateUpdates> updates;

        public Result(ByteString payload, List<StateUpdates> updates) {
            this.payload = payload;
            this.updates = updates;
        }

        public Result(ByteString payload) {
            this(payload, Collections.emptyList());
        }
    }

    /**
     * Runs the invocation against committed state, without changing it.
     */
    Result invoke(Chain chain, ContractInvocation invocation) throws Envelope.Refused;

    /**
     * The items Contract/QueryStream sends for the invocation.
     */
    List<ByteString> stream(Chain chain, ContractInvocation invocation) throws Envelope.Refused;

    /**
     * Applies the writes of a committed transaction to the chain.
     */
    default void apply(Chain chain, StateUpdates updates) {
        chain.write(updates);
    }
}
