package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The addresses of the SDK's servers. The real ones are hidden strings of the lost code, so both
 * are empty until set; tests point them at a server on this machine.
 */
public final class SdkSettings {
    String configUrl = "";
    String eventsUrl = "";
}
