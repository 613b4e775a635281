package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventForwarder implements EventListener {
    final AdSessionManager manager;

    EventForwarder(AdSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEventGenerated(JSONObject event) {

        AdSessionManager.getEventLog(manager).record(event);

        AdSessionManager.scheduleEvent(manager, event, new EventForwardTask(this));

    }

}
