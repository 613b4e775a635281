package com.ironsource.adqualitysdk.sdk.bridge;

/** Waits for the network: called once it is back. */
interface CompletionCallback {
    void onComplete();
}
