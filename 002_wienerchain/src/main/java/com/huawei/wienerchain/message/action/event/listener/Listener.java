package com.huawei.wienerchain.message.action.event.listener;

import com.huawei.wienerchain.proto.common.TransactionOuterClass;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * listener interface
 */
public interface Listener {
    /**
     * register tx hash
     *
     * @param txHash transaction hash
     * @return Future<TxResult>
     * @throws InterruptedException InterruptedException
     * @throws TimeoutException TimeoutException
     * @throws ExecutionException ExecutionException
     */
    Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash)
            throws InterruptedException, TimeoutException, ExecutionException;
}
