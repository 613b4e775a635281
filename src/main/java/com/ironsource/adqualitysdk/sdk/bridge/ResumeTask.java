/*
 * Handles an activity resume by restarting the frame loop when it is idle and listeners exist.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class ResumeTask extends Task {
    private FrameTickerCallbacks callbacks;
    ResumeTask(FrameTickerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void execute() {
        FrameTicker ticker = this.callbacks.startTask.ticker;
        // The same guard as add and post-start, so a resume while the loop is running does not
        // start a second chain.
        if (!ticker.frameScheduled && !new HashSet(ticker.listeners).isEmpty()) {
            ticker.frameScheduled = true;
            Dispatcher.post(new FrameLoopTask(ticker));
        }
    }
}
