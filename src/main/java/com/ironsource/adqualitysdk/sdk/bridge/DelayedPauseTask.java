/*
 * Deferred half of the pause debounce: when it survives 500 ms uncancelled, it latches
 * resumePending before notifying, so the next resume reports even without a listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class DelayedPauseTask extends Task {
    private ActivityLifecycleMonitor owner;
    private Activity activity;

    DelayedPauseTask(ActivityLifecycleMonitor owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        owner.resumePending = true;
        if (null != owner.callback) {
            owner.callback.onAppPaused(activity);
        }
    }
}
