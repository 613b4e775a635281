/*
 * Removes one listener from the ticker set; the frame loop and its flag are left unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends Task {
    private FrameTicker ticker;
    private ViewTreeCallback listener;
    RemoveListenerTask(FrameTicker ticker, ViewTreeCallback listener) {
        this.ticker = ticker;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // Removing a listener that is not in the set does nothing.
        this.ticker.listeners.remove(this.listener);
    }

}
