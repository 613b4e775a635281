package com.ironsource.adqualitysdk.sdk.bridge;

/** Told the network type a connectivity check found. */
interface ConnectionListener {
    void onCheckComplete(int network);
}
