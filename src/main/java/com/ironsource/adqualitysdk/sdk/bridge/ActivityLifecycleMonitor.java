/*
 * Turns per-activity lifecycle callbacks into app-level pause and resume events for a
 * LifecycleListener, with a 500 ms debounce. A pause posts a DelayedPauseTask on a main-looper
 * Handler, and every other lifecycle callback cancels whatever that handler has pending, so a
 * pause is reported only if no activity event follows within the delay. The task latches
 * resumePending, and the next onActivityResumed consumes it to report a resume. Construction
 * registers with the ActivityTracker singleton and release() undoes it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleMonitor {

    /** Latched by the deferred onPaused task; consumed (and reset) by the next onResumed. */
    boolean resumePending = false;
    /**
     * Bound to the main looper, so delayed tasks run on the main thread; since only this monitor
     * posts to it, removeCallbacksAndMessages(null) clears just this monitor's pending pause task.
     */
    private Handler handler;
    private ActivityListener callbacks;
    /**
     * Package-private so DelayedPauseTask can read it; null is allowed and simply suppresses
     * notifications.
     */
    LifecycleListener callback;

    public ActivityLifecycleMonitor(LifecycleListener callback) {
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
        callbacks = new ActivityCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Defer "paused" ~500ms — a quick background/foreground glitch won't trigger it.
                ActivityLifecycleMonitor.this.handler.postDelayed(new DelayedPauseTask(ActivityLifecycleMonitor.this, activity), 500L);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                // Example: a pause at 0 ms followed by another activity resuming at 100 ms cancels
                // the task, so no pause is reported and, with the flag still false, no resume
                // either.
                if (ActivityLifecycleMonitor.this.resumePending) {
                    ActivityLifecycleMonitor.this.resumePending = false;
                    LifecycleListener callback = ActivityLifecycleMonitor.this.callback;
                    if (callback != null) {
                        callback.onAppResumed(activity);
                    }
                }

                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }
        };

        ActivityTracker.getInstance().addListener(callbacks);
    }

    /**
     * Cancels a pending pause task and unregisters from the tracker; callbacks is nulled so a
     * second call skips the unregister, while callback stays set.
     */
    public final void release() {
        handler.removeCallbacksAndMessages(null);
        if (callbacks != null) {
            ActivityTracker.getInstance().removeListener(callbacks);
            callbacks = null;
        }
    }

}
