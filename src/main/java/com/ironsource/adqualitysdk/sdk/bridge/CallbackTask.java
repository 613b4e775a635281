/*
 * Links a completion event from the NetworkReceiver back to BridgeController.dispatch, carrying
 * the original callback and supplier.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CallbackTask implements CompletionCallback {
    private ResponseCallback callback;
    private BridgeDispatchTask dispatchTask;
    private BridgeController.ResultSupplier supplier;
    CallbackTask(BridgeDispatchTask task, ResponseCallback callback, BridgeController.ResultSupplier supplier) {
        this.dispatchTask = task;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public final void onComplete() {
        // Unregisters before redispatching so this callback fires at most once, and a redispatch
        // that registers again does not pile up stale entries.
        this.dispatchTask.bridge.manager.unregister(this);
        this.dispatchTask.bridge.dispatch(this.callback, this.supplier);
    }

}
