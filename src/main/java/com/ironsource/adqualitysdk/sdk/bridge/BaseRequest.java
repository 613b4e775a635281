package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A request that reads its settings from the config it was given. */
public class BaseRequest {
    private JSONObject config = new JSONObject();

    final void init(SessionConfig sessionConfig) {
        // Keeps the empty default when either is null, so getConfig never returns null.
        if (sessionConfig != null && sessionConfig.getJson() != null) {
            config = sessionConfig.getJson();
        }
    }

    final JSONObject getConfig() {
        return config;
    }
}
