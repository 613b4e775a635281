package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** The SDK's controller: whether the SDK is enabled, its log level and test mode. */
public final class SdkController2 {
    private static SdkController2 instance;
    private boolean enabled;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean testMode;

    public static synchronized SdkController2 getInstance() {
        if (instance == null) {
            instance = new SdkController2();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isDebugMode() {
        return testMode;
    }

    static void setLogLevel(SdkController2 controller, ISAdQualityLogLevel level) {
        controller.logLevel = level;
    }

    static void setTestMode(SdkController2 controller, boolean testMode) {
        controller.testMode = testMode;
    }

    private boolean disabled;

    /** Turns the SDK off for good, as the remote config can ask. */
    void disable() {
        disabled = true;
    }

    boolean isDisabled() {
        return disabled;
    }

    // Which activities get the touch overlay, or touch listeners on each view instead, is read from
    // config keys that are hidden strings of the lost code: the overlay is used everywhere.
    boolean shouldUseOverlay(Activity activity) {
        return true;
    }

    boolean shouldAttachRecursively(Activity activity) {
        return false;
    }
}
