package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityLifecycleCallbacks extends ActivityCallbacks {
    final StartTask startTask;
    ActivityLifecycleCallbacks(StartTask task) {
        this.startTask = task;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Dispatcher.post(new ResumeTask(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Dispatcher.post(new PauseTask(this));
    }
}
