package com.ironsource.adqualitysdk.sdk;

/** Told how the SDK's start ended. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    /**
     * The error names the cause; the message adds free text.
     */
    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
