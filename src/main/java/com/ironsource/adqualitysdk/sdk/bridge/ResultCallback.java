package com.ironsource.adqualitysdk.sdk.bridge;

/** Receives a fetched payload. */
interface ResultCallback {
    void onResult(String payload);
}
