package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Turns activity resume and pause into Dispatcher tasks that restart or stop the ticker's frame
 * loop.
 */
final class FrameTickerCallbacks extends ActivityCallbacks {
    final StartTask startTask;
    FrameTickerCallbacks(StartTask task) {
        this.startTask = task;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume goes through the Dispatcher, like every other change to the ticker state.
        Dispatcher.post(new ResumeTask(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Dispatcher.post(new PauseTask(this));
    }
}
