package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** An event kept in the store until it is sent, under its own key. */
final class StoredEvent {
    private final JSONObject event;
    private final String key;

    StoredEvent(JSONObject event) {
        // Each event gets a random UUID key, so storing the same event twice gives two different
        // keys.
        this(event, UUID.randomUUID().toString());
    }

    StoredEvent(JSONObject event, String key) {
        this.event = event;
        this.key = key;
    }

    JSONObject getEvent() {
        return event;
    }

    String getKey() {
        return key;
    }

    JSONObject toJson() throws JSONException {
        // The pair goes under the field names ListTask gives. The JSONObject holds the event
        // object itself, not a copy of it.
        return new JSONObject().put(ListTask.eventField(), event).put(ListTask.keyField(), key);
    }
}
