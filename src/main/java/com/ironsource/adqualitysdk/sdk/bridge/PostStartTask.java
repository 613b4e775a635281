/*
 * Runs after the lifecycle callbacks are registered and starts the frame loop, unless it is
 * already scheduled or there are no listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class PostStartTask extends Task {
    private RegisterCallbacksTask registerTask;
    PostStartTask(RegisterCallbacksTask task) {
        this.registerTask = task;
    }

    @Override
    public final void execute() {
        FrameTicker ticker = this.registerTask.startTask.ticker;
        // This is the same check used by AddListenerTask and ResumeTask, so listeners added before
        // start still begin ticking.
        if (!ticker.frameScheduled && !new HashSet(ticker.listeners).isEmpty()) {
            ticker.frameScheduled = true;
            Dispatcher.post(new FrameLoopTask(ticker));
        }
    }
}
