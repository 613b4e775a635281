package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's controller: whether the SDK is enabled. */
public final class SdkController2 {
    private static SdkController2 instance;
    private boolean enabled;

    public static synchronized SdkController2 getInstance() {
        if (instance == null) {
            instance = new SdkController2();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
