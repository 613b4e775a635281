package com.ironsource.adqualitysdk.sdk;

/** Why the SDK could not start. */
public enum ISAdQualityInitError {
    /**
     * Passed to adQualitySdkInitFailed together with a message.
     */
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, AD_NETWORK_VERSION_NOT_SUPPORTED_YET, EXCEPTION_ON_INIT
}
