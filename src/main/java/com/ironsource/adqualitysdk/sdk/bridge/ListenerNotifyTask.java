package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class ListenerNotifyTask extends Task {
    private JSONObject event;
    private List listeners;

    /**
     * @param listeners the list of listeners
     * @param event     the event to send
     */
    ListenerNotifyTask(List listeners, JSONObject event) {

        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void run() {

        for (Object object : listeners) {

            EventReceiver listener = (EventReceiver) object;

            listener.onEventReceived(event);

        }

    }

}
