/*
 * Hands out block-event iterators for one chain, all built on the same blocking gRPC stub and
 * message builder. Each register method builds an iterator and passes it this service's isClose
 * check. It also hands init a function that issues the matching streaming call, so the variants
 * differ only in iterator type and RPC. A reference count in holdCount, set to 1 here and raised
 * by tryHold, decides when close actually shuts the service down and runs the cleaner.
 */
package com.huawei.wienerchain.message.action.event;

import com.huawei.wienerchain.exception.EventException;
import com.huawei.wienerchain.message.Builder;
import com.huawei.wienerchain.message.action.event.iterator.BlockAndResultIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockNumIterator;
import com.huawei.wienerchain.message.action.event.iterator.BlockResultIterator;
import com.huawei.wienerchain.proto.nodeservice.EventServiceGrpc;
import com.huawei.wienerchain.proto.nodeservice.Events;

public class BlockEventService extends Service {

    private EventServiceGrpc.EventServiceBlockingStub stub;
    private String chainId;
    private Builder msgBuilder;
    private ServiceCleaner cleaner;

    /**
     * 标记服务是否已关闭（值为true时已关闭），迭代器通过isClose方法引用读取此状态。
     */
    private volatile boolean isClose;

    /**
     * Starts with one hold, owned by the caller that created the service; each later successful
     * tryHold adds another hold that needs its own close.
     */
    public BlockEventService(EventServiceGrpc.EventServiceBlockingStub stub, String chainId,
        Builder msgBuilder, ServiceCleaner cleaner) {
        this.stub = stub;
        this.chainId = chainId;
        this.msgBuilder = msgBuilder;
        this.cleaner = cleaner;
        holdCount.set(1);
    }

    @Override
    public void close() {
        // Counts down one hold. Once the count is at zero or below it is pinned to -1, so only the
        // close that moves it from 1 to 0 does the teardown. Example: two holders give 2 to 1 to 0
        // and cleanup runs once; a third close gives -1 and does nothing.
        int count = holdCount.updateAndGet(x -> {
            if (x > 0) {
                return x - 1;
            } else {
                return -1;
            }
        });
        if (count == 0) {
            // Set before the cleaner runs, so iterators holding the isClose reference read true
            // from here on.
            isClose = true;
            cleaner.clean();
        }
    }

    private boolean isClose() {
        return isClose;
    }

    /**
     * 注册块事件（从最新开始）。
     *
     * @return BlockIterator
     * @throws EventException 若服务已关闭或无法连接等
     */
    public BlockIterator registerBlockEvent() throws EventException {
        // The start number 0 goes with LATEST; a specific height is passed only by the SPECIFIC
        // overloads.
        return registerBlockEvent(Events.StartPointType.LATEST, 0);
    }

    /**
     * 注册块事件（从指定块高开始）。
     *
     * @param startNum 指定块高
     * @return BlockIterator
     * @throws EventException 若服务已关闭或无法连接等
     */
    public BlockIterator registerBlockEvent(long startNum) throws EventException {
        return registerBlockEvent(Events.StartPointType.SPECIFIC, startNum);
    }

    private BlockIterator registerBlockEvent(Events.StartPointType type, long startNum)
        throws EventException {
        // The iterator gets a method reference rather than a copy of the flag, so a close made
        // after registration is visible to it.
        BlockIterator itr = new BlockIterator(stub, chainId, msgBuilder, this::isClose);
        itr.init(type, startNum, msg -> stub.registerBlockEvent(msg));
        return itr;
    }

    /**
     * Block-number events have only a latest-start form; no overload takes a starting height.
     */
    public BlockNumIterator registerBlockNumEvent() throws EventException {
        BlockNumIterator itr = new BlockNumIterator(stub, chainId, msgBuilder, this::isClose);
        itr.init(Events.StartPointType.LATEST, 0, msg -> stub.registerBlockNumEvent(msg));
        return itr;
    }

    /**
     * 注册块事件结果（从最新开始）。
     *
     * @return BlockResultIterator
     * @throws EventException 若服务已关闭或无法连接等
     */
    public BlockResultIterator registerBlockResultEvent() throws EventException {
        return registerBlockResultEvent(Events.StartPointType.LATEST, 0);
    }

    /**
     * 注册块事件结果（从指定块高开始）。
     *
     * @param startNum 指定块高
     * @return BlockResultIterator
     * @throws EventException 若服务已关闭或无法连接等
     */
    public BlockResultIterator registerBlockResultEvent(long startNum) throws EventException {
        return registerBlockResultEvent(Events.StartPointType.SPECIFIC, startNum);
    }

    private BlockResultIterator registerBlockResultEvent(Events.StartPointType type, long startNum)
        throws EventException {
        BlockResultIterator itr = new BlockResultIterator(stub, chainId, msgBuilder, this::isClose);
        itr.init(type, startNum, msg -> stub.registerResultEvent(msg));
        return itr;
    }

    /**
     * 注册块和事件结果（从最新开始）。
     *
     * @return BlockAndResultIterator
     * @throws EventException 若服务已关闭或无法连接等
     */
    public BlockAndResultIterator registerBlockAndResultEvent() throws EventException {
        return registerBlockAndResultEvent(Events.StartPointType.LATEST, 0);
    }

    /**
     * 注册块和事件结果（从指定块高开始）。
     *
     * @param startNum 指定块高
     * @return BlockAndResultIterator
     * @throws EventException 若服务已关闭或无法连接等
     */
    public BlockAndResultIterator registerBlockAndResultEvent(long startNum)
        throws EventException {
        return registerBlockAndResultEvent(Events.StartPointType.SPECIFIC, startNum);
    }

    private BlockAndResultIterator registerBlockAndResultEvent(Events.StartPointType type, long startNum)
        throws EventException {
        BlockAndResultIterator itr = new BlockAndResultIterator(stub, chainId, msgBuilder,
            this::isClose);
        itr.init(type, startNum, msg -> stub.registerBlockAndResultEvent(msg));
        return itr;
    }
}
