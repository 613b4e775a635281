package com.ironsource.adqualitysdk.sdk;

/** Which device id the SDK sends. */
public enum ISAdQualityDeviceIdType {
    /**
     * The only value, and the config's default.
     */
    NONE
}
