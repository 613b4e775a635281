package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Receives an event with its data and answers with a JSON object. */
public interface JsonCallback {
    /**
     * Implementations get the event name with its data and return their reply.
     */
    JSONObject invoke(String event, JSONObject data);
}
