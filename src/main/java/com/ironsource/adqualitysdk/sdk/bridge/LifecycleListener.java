package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Told by ActivityLifecycleMonitor when the app comes back (resumed) and when it has stayed away
 * (paused); ActivityLifecycleReporter listens for created and resumed activities. Each listener
 * overrides the calls it wants.
 */
interface LifecycleListener {
    default void onResumed(Activity activity) {
    }

    default void onPaused(Activity activity) {
    }

    default void onActivityCreated(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }
}
