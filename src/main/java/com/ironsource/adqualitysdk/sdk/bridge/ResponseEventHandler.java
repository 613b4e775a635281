/*
 * Records each generated event, then sends it through the manager's sender together with the entry
 * the store returns for the current session id. The ResponseHandler built on this object handles
 * the reply and later reads manager, array, items and callback from these fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ResponseEventHandler implements EventListener {
    final AdSessionManager manager;
    final JSONArray array;
    final List items;
    final ResponseCallback callback;

    ResponseEventHandler(AdSessionManager manager, JSONArray array, List items, ResponseCallback callback) {
        this.manager = manager;
        this.array = array;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject event) {

        AdSessionManager.getEventLog(manager).record(event);

        AdSessionManager.getSender(manager).send(AdSessionManager.getStore(manager).lookup(AdSessionManager.getSessionId(manager)),
                event, new ResponseHandler(this));


    }

}
