/*
 * Stops the frame loop by clearing frameScheduled; the FrameLoopTask then ends on its next run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearPendingTask extends Task {
    private FrameTicker ticker;
    ClearPendingTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void execute() {
        this.ticker.frameScheduled = false;
    }

}
