package com.ironsource.adqualitysdk.sdk.bridge;

/** Called on each frame while it is registered. */
interface ViewTreeCallback {
    void onFrame();
}
