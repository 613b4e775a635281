package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/** Receives the app's activity lifecycle from ActivityTracker, and the app going to the foreground or the background. */
interface ActivityListener {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    /**
     * Beyond the platform's lifecycle calls, these two mark the whole app changing state, with the
     * activity involved.
     */
    void onAppForegrounded(Activity activity);

    void onAppBackgrounded(Activity activity);
}
