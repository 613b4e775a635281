package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Forwards received events to the dispatcher as EventDispatch tasks
 */

class EventForwarder implements EventListener {
    final InitTask outer;

    EventForwarder(InitTask task) {
        this.outer = task;
    }

    @Override
    public void onEvent(String eventName) {
        Dispatcher.submit(new EventDispatch(this, eventName));
    }
}
