package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Told of each event of the session. */
interface EventReceiver {
    /**
     * Called once per event, with the event object as built.
     */
    void onEventReceived(JSONObject event);
}
