package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Told by ViewTracker about the app's window root views. */
interface ViewListener {
    /**
     * Each root view is passed to the matching added or removed callback.
     */
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
