package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** The settings that the config gives a request. */
public final class SessionConfig {
    /**
     * The object is held, not copied, so changes made through getJson() are seen by every holder.
     */
    private final JSONObject json;

    public SessionConfig(JSONObject json) {
        this.json = json;
    }

    JSONObject getJson() {
        return json;
    }
}
