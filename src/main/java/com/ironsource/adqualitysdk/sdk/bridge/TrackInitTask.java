/*
 * Defers a trackInit call. The constructor captures the handler, payload, key and value, and run
 * passes them unchanged to the handler's trackInit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class TrackInitTask extends Task {
    private ActionHandler owner;
    private JSONObject payload;
    private Object key;
    private Object value;

    TrackInitTask(ActionHandler owner, JSONObject payload, Object key, Object value) {
        this.owner = owner;
        this.payload = payload;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // The fields are never cleared, so each run repeats the same call.
        this.owner.trackInit(this.payload, this.key, this.value);
    }
}
