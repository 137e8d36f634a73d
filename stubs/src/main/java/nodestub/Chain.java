package nodestub;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.huawei.wienerchain.proto.common.BlockOuterClass.Block;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockBody;
import com.huawei.wienerchain.proto.common.BlockOuterClass.BlockHeader;
import com.huawei.wienerchain.proto.common.Ledger.KVWrite;
import com.huawei.wienerchain.proto.common.Ledger.StateUpdates;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.BlockResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Transaction;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Tx;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxPayload;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxStatus;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxType;
import com.huawei.wienerchain.proto.contract.Contract.ContractDefinition;

import org.bouncycastle.util.encoders.Hex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One chain's ledger on the node stand-in: blocks and their results (height = number of blocks),
 * an index tx hash -> committed tx, a key-value world state per contract and the started
 * contracts. Transactions are committed one per block; the work per transaction type is a
 * {@link TxCommitter} from {@link NodeStandIn#committers}. Every method is synchronized on the
 * chain, so subscribers see blocks in commit order.
 */
public final class Chain {
    /**
     * Commits one transaction of a given type: checks it, applies it, returns its TxResult status.
     */
    public interface TxCommitter {
        TxStatus commit(Chain chain, TxPayload payload, Transaction tx) throws InvalidProtocolBufferException;
    }

    /**
     * Receives every committed block with its result.
     */
    public interface Subscriber {
        void onBlock(Block block, BlockResult result);
    }

    /**
     * A committed transaction as the tx index keeps it.
     */
    public static final class TxEntry {
        public final long blockNum;

        public final Transaction tx;

        public final TxResult result;

        TxEntry(long blockNum, Transaction tx, TxResult result) {
            this.blockNum = blockNum;
            this.tx = tx;
            this.result = result;
        }
    }

    public final String id;

    /** Started contracts by name (lifecycle state); invocations of any other name are refused. */
    public final Map<String, ContractDefinition> contracts = new ConcurrentHashMap<>();

    private final NodeStandIn node;

    private final List<Block> blocks = new ArrayList<>();

    private final List<BlockResult> results = new ArrayList<>();

    private final Map<String, TxEntry> txIndex = new HashMap<>();

    private final Set<String> pending = new HashSet<>();

    private final Map<String, NavigableMap<String, ByteString>> state = new HashMap<>();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    /**
     * Creates the chain with its block 0; the transactions of genesis are indexed as VALID.
     */
    public Chain(NodeStandIn node, String id, Block genesis) throws InvalidProtocolBufferException {
        this.node = node;
        this.id = id;
        BlockResult.Builder result = BlockResult.newBuilder().setBlockNum(0);
        for (Tx tx : BlockBody.parseFrom(genesis.getBody()).getTxListList()) {
            TxResult txResult = TxResult.newBuilder().setTxHash(tx.getHash()).setStatus(TxStatus.VALID).build();
            result.addTxResults(txResult);
            txIndex.put(Hex.toHexString(tx.getHash().toByteArray()), new TxEntry(0, tx.getFull(), txResult));
        }
        blocks.add(genesis);
        results.add(result.build());
    }

    /**
     * A block 0 without transactions.
     */
    public static Block emptyGenesis() {
        return block(0, ByteString.EMPTY, BlockBody.getDefaultInstance());
    }

    private static Block block(long number, ByteString parentHash, BlockBody body) {
        ByteString bodyBytes = body.toByteString();
        BlockHeader header = BlockHeader.newBuilder()
            .setNumber(number)
            .setParentHash(parentHash)
            .setBodyHash(ByteString.copyFrom(sha256(bodyBytes)))
            .setTimestamp(System.currentTimeMillis() * 1_000_000L)
            .setVersion(NodeStandIn.VERSION)
            .build();
        return Block.newBuilder().setHeader(header).setBody(bodyBytes).build();
    }

    static byte[] sha256(ByteString data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized long height() {
        return blocks.size();
    }

    public synchronized Block block(long number) {
        return number < blocks.size() ? blocks.get((int) number) : null;
    }

    public synchronized BlockResult result(long number) {
        return number < results.size() ? results.get((int) number) : null;
    }

    public synchronized TxEntry tx(byte[] hash) {
        return txIndex.get(Hex.toHexString(hash));
    }

    public synchronized ByteString read(String contract, String key) {
        NavigableMap<String, ByteString> values = state.get(contract);
        return values == null ? null : values.get(key);
    }

    /**
     * The committed entries of a contract with keys in [begin, end); an empty end means no upper bound.
     */
    public synchronized SortedMap<String, ByteString> range(String contract, String begin, String end) {
        NavigableMap<String, ByteString> values = state.getOrDefault(contract, new TreeMap<>());
        if (!end.isEmpty() && begin.compareTo(end) > 0) {
            return new TreeMap<>();
        }
        return new TreeMap<>(end.isEmpty() ? values.tailMap(begin, true) : values.subMap(begin, true, end, false));
    }

    public synchronized void write(StateUpdates updates) {
        NavigableMap<String, ByteString> values = state.computeIfAbsent(updates.getContractName(), k -> new TreeMap<>());
        for (KVWrite write : updates.getUpdatesList()) {
            if (write.getIsDelete()) {
                values.remove(write.getKey());
            } else {
                values.put(write.getKey(), write.getValue());
            }
        }
    }

    /**
     * Takes a transaction for ordering; refuses a hash already committed or waiting.
     */
    public synchronized void accept(byte[] hash) throws Envelope.Refused {
        String key = Hex.toHexString(hash);
        if (txIndex.containsKey(key) || !pending.add(key)) {
            throw new Envelope.Refused("duplicate transaction " + key);
        }
    }

    /**
     * Orders the transaction into the next block: runs the committer of its type (none, or a
     * malformed transaction or a failing committer, makes it INVALID), appends block and result, notifies subscribers.
     */
    public synchronized void commit(Transaction tx, byte[] hash) {
        TxStatus status;
        try {
            TxPayload payload = TxPayload.parseFrom(tx.getPayload());
            TxType type = payload.getHeader().getType();
            TxCommitter committer = node.committers.get(type);
            status = committer == null ? TxStatus.INVALID : committer.commit(this, payload, tx);
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            status = TxStatus.INVALID;
        }
        long number = blocks.size();
        ByteString txHash = ByteString.copyFrom(hash);
        Block previous = blocks.get(blocks.size() - 1);
        Block block = block(number, ByteString.copyFrom(sha256(previous.getHeader().toByteString())),
            BlockBody.newBuilder().addTxList(Tx.newBuilder().setHash(txHash).setFull(tx)).build());
        TxResult txResult = TxResult.newBuilder().setTxHash(txHash).setStatus(status).build();
        BlockResult result = BlockResult.newBuilder().setBlockNum(number).addTxResults(txResult).build();
        blocks.add(block);
        results.add(result);
        String key = Hex.toHexString(hash);
        pending.remove(key);
        txIndex.put(key, new TxEntry(number, tx, txResult));
        for (Subscriber subscriber : subscribers) {
            notify(subscriber, block, result);
        }
    }

    /**
     * Replays the blocks from number from (null: the latest block) to the subscriber, then adds it
     * for the blocks still to come.
     */
    public synchronized void subscribe(Long from, Subscriber subscriber) {
        long start = from == null ? blocks.size() - 1 : from;
        for (long n = start; n < blocks.size(); n++) {
            if (!notify(subscriber, blocks.get((int) n), results.get((int) n))) {
                return;
            }
        }
        subscribers.add(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * A subscriber whose stream has failed is dropped.
     */
    private boolean notify(Subscriber subscriber, Block block, BlockResult result) {
        try {
            subscriber.onBlock(block, result);
            return true;
        } catch (RuntimeException e) {
            subscribers.remove(subscriber);
            return false;
        }
    }
}
