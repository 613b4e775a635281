package com.ironsource.adqualitysdk.sdk.bridge;

/** Describes one ad network: its names, its SDK's main class and the bridge into that SDK. */
public interface NetworkProvider {
    String getName();

    String getAlias();

    /**
     * The pair of strings this network supplies for requests.
     */
    AdRequest.StringPair getPair();

    Class getSdkClass();

    AdBridgeBase getWrapper();
}
