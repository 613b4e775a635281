/*
 * Handles an activity pause by posting a ClearPendingTask, which stops the ticker's frame loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PauseTask extends Task {
    private FrameTickerCallbacks callbacks;
    PauseTask(FrameTickerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void execute() {
        Dispatcher.post(new ClearPendingTask(this.callbacks.startTask.ticker));
    }
}
