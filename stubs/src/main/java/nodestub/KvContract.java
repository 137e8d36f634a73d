package nodestub;

import com.google.protobuf.ByteString;
import com.huawei.wienerchain.proto.common.Ledger.KVWrite;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.ContractInvocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The generic key-value contract: whatever the function name, one argument reads that key of the
 * contract's committed state, two arguments propose writing args[0] = args[1]. A streaming query
 * with one argument streams that key's value, with two the values of the keys in [args[0], args[1]).
 */
public final class KvContract implements ContractLogic {
    @Override
    public Result invoke(Chain chain, ContractInvocation invocation) throws Envelope.Refused {
        String contract = invocation.getContractName();
        String key = key(invocation);
        if (invocation.getArgsCount() == 1) {
            ByteString value = chain.read(contract, key);
            if (value == null) {
                throw new Envelope.Refused("key " + key + " does not exist in contract " + contract);
            }
            return new Result(value);
        }
        KVWrite write = KVWrite.newBuilder().setKey(key).setValue(invocation.getArgs(1)).build();
        return new Result(ByteString.EMPTY, Collections.singletonList(
            StateUpdates.newBuilder().setContractName(contract).addUpdates(write).build()));
    }

    @Override
    public List<ByteString> stream(Chain chain, ContractInvocation invocation) throws Envelope.Refused {
        String begin = key(invocation);
        if (invocation.getArgsCount() == 1) {
            return Collections.singletonList(invoke(chain, invocation).payload);
        }
        return new ArrayList<>(chain.range(invocation.getContractName(), begin,
            invocation.getArgs(1).toStringUtf8()).values());
    }

    private static String key(ContractInvocation invocation) throws Envelope.Refused {
        int count = invocation.getArgsCount();
        if (count != 1 && count != 2) {
            throw new Envelope.Refused("function " + invocation.getFuncName() + " of contract "
                + invocation.getContractName() + " takes 1 argument (read) or 2 (write), got " + count);
        }
        return invocation.getArgs(0).toStringUtf8();
    }
}
