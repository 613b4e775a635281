package com.ironsource.adqualitysdk.sdk;

/** Told when an ad of an ad unit is shown and closed. */
public interface ISAdQualityAdListener {
    /**
     * Both calls pass the ad unit's name together with its type.
     */
    void adDisplayed(String adUnit, ISAdQualityAdType adType);

    void adClosed(String adUnit, ISAdQualityAdType adType);
}
