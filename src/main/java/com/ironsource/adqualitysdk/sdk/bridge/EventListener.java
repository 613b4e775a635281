package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Told of each event the session builds, and of the names of the session's own events. */
public interface EventListener {
    void onEventGenerated(JSONObject event);

    /**
     * Does nothing by default, so implementers need only onEventGenerated.
     */
    default void onEvent(String eventName) {
    }
}
