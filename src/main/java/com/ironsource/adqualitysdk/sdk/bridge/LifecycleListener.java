package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Told by ActivityLifecycleMonitor when the app has stayed away for a while (onActivityCreated)
 * and when it comes back after that (onActivityResumed); ActivityLifecycleReporter records both.
 */
interface LifecycleListener {
    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);
}
