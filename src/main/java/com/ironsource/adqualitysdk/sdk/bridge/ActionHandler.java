package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Told the ad events of a tracked ad unit (K) of an owner (T). */
public interface ActionHandler<K, T> {
    void trackInit(JSONObject event, K unit, T owner);

    void trackClick(JSONObject event, K unit, T owner);

    /**
     * Impression, request and view-with-arg also carry a data object, passed untyped.
     */
    void trackImpression(JSONObject event, K unit, Object data, T owner);

    void trackError(JSONObject event, K unit, T owner);

    void trackRequest(JSONObject event, K unit, Object data, T owner);

    void trackLoad(JSONObject event, K unit, T owner);

    void trackView(JSONObject event, K unit, T owner);

    void trackViewWithArg(JSONObject event, K unit, Object data, T owner);
}
