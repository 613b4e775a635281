package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Told by ActivityLifecycleMonitor when the app comes back (resumed) and when it has stayed away (paused). */
interface LifecycleListener {
    void onResumed(Activity activity);

    void onPaused(Activity activity);
}
