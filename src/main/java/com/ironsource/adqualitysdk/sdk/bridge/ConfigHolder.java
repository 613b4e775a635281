package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/** Who the SDK runs for: the name of its store, the app's key and the SDK's version. */
public final class ConfigHolder {
    /**
     * The same for every app; only getAppId differs between apps.
     */
    private static final String STORE_NAME = "adquality";
    private final String appId;

    ConfigHolder(String appId) {
        this.appId = appId;
    }

    String getStoreName() {
        return STORE_NAME;
    }

    String getAppId() {
        return appId;
    }

    /**
     * Read from the SDK on each call rather than kept.
     */
    String getVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }
}
