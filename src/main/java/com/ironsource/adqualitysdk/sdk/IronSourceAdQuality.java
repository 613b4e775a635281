package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.SdkController;

/** The SDK's entry point. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK for the app of that key; the config's init listener hears how the start ended. */
    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        // All the work goes to SdkController's single instance; this class keeps no state.
        SdkController.getInstance().initialize(context, appKey, config);
    }

    /** Reports the revenue of an ad shown through a mediation; ignored until the start has set the SDK up. */
    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        SdkController.getInstance().reportRevenue(revenue);
    }

    /** Reports what the app knows of its user; ignored until the start has set the SDK up. */
    public void setSegment(ISAdQualitySegment segment) {
        SdkController.getInstance().reportSegment(segment);
    }
}
