/*
 * Adds one listener to the shared FrameTicker set and starts the frame loop if it is idle, running
 * as a Dispatcher task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class AddListenerTask extends Task {
    private FrameTicker ticker;
    private ViewTreeCallback listener;
    AddListenerTask(FrameTicker ticker, ViewTreeCallback listener) {
        this.ticker = ticker;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.ticker.listeners.add(this.listener);
        // The loop starts only when no frame is already scheduled and at least one listener is
        // present, so repeated adds never start a second loop.
        if (!this.ticker.frameScheduled && !new HashSet(this.ticker.listeners).isEmpty()) {
            // The flag is set before posting so that a later add, resume or start sees the loop as
            // running.
            this.ticker.frameScheduled = true;
            Dispatcher.post(new FrameLoopTask(this.ticker));
        }
    }
}
