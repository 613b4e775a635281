package com.ironsource.adqualitysdk.sdk.bridge;

/** Called when the remote config has been applied. */
interface ActionListener {
    /**
     * Carries no data about the config that was applied.
     */
    void onAction();
}
