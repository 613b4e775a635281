package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityLifecycleCallbacks extends ActivityCallbacks {
    final StartTask startTask;
    ActivityLifecycleCallbacks(StartTask task) {
        this.startTask = task;
    }

    @Override
    public final void onResume(Activity activity) {
        Dispatcher.post(new ResumeTask(this));
    }

    @Override
    public final void onPause(Activity activity) {
        Dispatcher.post(new PauseTask(this));
    }
}
