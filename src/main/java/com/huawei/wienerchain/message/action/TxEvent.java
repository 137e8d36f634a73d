/*
 * A thin handle over one TxEventService: registerTx returns a future for a transaction hash's
 * result, and close closes the service behind it.
 */
package com.huawei.wienerchain.message.action;

import com.huawei.wienerchain.exception.TxEventException;
import com.huawei.wienerchain.message.action.event.TxEventService;
import com.huawei.wienerchain.proto.common.TransactionOuterClass;

import java.util.concurrent.Future;

/**
 * support transaction event consuming.
 */
public class TxEvent {
    private TxEventService txEventService;

    public TxEvent(TxEventService txEventService) {
        this.txEventService = txEventService;
    }

    public Future<TransactionOuterClass.TxResult> registerTx(byte[] txHash) throws TxEventException {
        return txEventService.registerTx(txHash);
    }

    public void close() {
        this.txEventService.close();
    }
}
