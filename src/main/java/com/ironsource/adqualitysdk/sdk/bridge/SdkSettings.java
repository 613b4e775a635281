package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The addresses of the SDK's servers. The real ones are hidden strings of the lost code, so both
 * stay empty.
 */
public final class SdkSettings {
    /**
     * configUrl is passed to NetworkTask as it is by initNetwork.
     */
    String configUrl = "";
    String eventsUrl = "";
}
