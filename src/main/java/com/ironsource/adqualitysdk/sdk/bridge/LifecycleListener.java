package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Told by ActivityLifecycleMonitor when the app has stayed away for a while (onAppPaused)
 * and when it comes back after that (onAppResumed); ActivityLifecycleReporter records both.
 */
interface LifecycleListener {
    void onAppPaused(Activity activity);

    /**
     * Called only after an earlier onAppPaused, as the contract above states.
     */
    void onAppResumed(Activity activity);
}
