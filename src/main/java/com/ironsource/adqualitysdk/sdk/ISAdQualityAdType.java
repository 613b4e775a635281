package com.ironsource.adqualitysdk.sdk;

/** The type of an ad, known by its number. */
public enum ISAdQualityAdType {
    /**
     * The order fixes fromInt's numbers: 2 is VIDEO, out of range is UNKNOWN.
     */
    UNKNOWN, INTERSTITIAL, VIDEO, REWARDED_VIDEO, REWARDED;

    public static ISAdQualityAdType fromInt(int value) {
        return value >= 0 && value < values().length ? values()[value] : UNKNOWN;
    }
}
