/*
 * Abstract and package-private, so only classes in the bridge package can extend it. All nine
 * bodies are empty, so a subclass hears only the calls it overrides.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/** An ActivityListener that ignores every call; subclasses override the ones they need. */
abstract class ActivityCallbacks implements ActivityListener {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * onAppForegrounded and onAppBackgrounded come from ActivityListener rather than Android's
     * lifecycle callbacks, and here they do nothing as well.
     */
    @Override
    public void onAppForegrounded(Activity activity) {
    }

    @Override
    public void onAppBackgrounded(Activity activity) {
    }
}
