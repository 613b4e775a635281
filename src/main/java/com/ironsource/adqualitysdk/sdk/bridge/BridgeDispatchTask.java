package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;

/**
 * Sends a bridge message in the background and hands the answer to its callback on the
 * dispatcher; offline, it waits for the network and sends the message again.
 */
final class BridgeDispatchTask extends AsyncTask<Object, Object, Object> {
    final BridgeController bridge;

    BridgeDispatchTask(BridgeController bridge) {
        this.bridge = bridge;
    }

    /**
     * params[0] must be the callback and params[1] the supplier; any other order fails the casts.
     */
    @Override
    protected Object doInBackground(Object... params) {
        ResponseCallback callback = (ResponseCallback) params[0];
        BridgeController.ResultSupplier supplier = (BridgeController.ResultSupplier) params[1];
        // Offline, the supplier is not resolved now; the queued CallbackTask carries it until the
        // network is back.
        if (!bridge.manager.getQueue().isConnected()) {
            bridge.manager.getQueue().add(new CallbackTask(this, callback, supplier));
            return null;
        }
        // The supplier is resolved on this background thread; only the callback is posted to the
        // dispatcher.
        Dispatcher.post(new ExecuteTask(callback, supplier.resolve()));
        return null;
    }
}
