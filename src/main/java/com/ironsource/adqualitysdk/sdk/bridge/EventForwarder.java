/*
 * Receives events. Each generated JSON event is recorded in the manager's event log and then
 * scheduled with an EventForwardTask that flushes events. A named event is submitted to Dispatcher
 * as an EventDispatch task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Forwards received events to the dispatcher as EventDispatch tasks
 */

class EventForwarder implements EventListener {
    final AdSessionManager manager;
    /**
     * Only one of the two constructors sets this field, and the other leaves it null.
     */
    final InitTask initTask;

    EventForwarder(AdSessionManager manager) {
        this.manager = manager;
        this.initTask = null;
    }

    EventForwarder(InitTask task) {
        this.initTask = task;
        this.manager = null;
    }

    @Override
    public void onEventGenerated(JSONObject event) {

        AdSessionManager.getEventLog(manager).record(event);

        AdSessionManager.scheduleEvent(manager, event, new EventForwardTask(this));

    }

    @Override
    public void onEvent(String eventName) {
        Dispatcher.submit(new EventDispatch(this, eventName));
    }
}
