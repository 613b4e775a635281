/*
 * Captures a handler, a JSONObject and three more arguments when it is built, then passes them
 * unchanged to trackImpression when execute runs. This lets the call happen whenever the Task is
 * executed instead of at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Deferred call of {@link ActionHandler#trackImpression} with the stored arguments.
 */
final class TrackImpressionTask extends Task {

    private ActionHandler handler;

    private JSONObject json;

    private Object first, second, third;

    TrackImpressionTask(ActionHandler handler, JSONObject json, Object first, Object second, Object third) {
        this.handler = handler;
        this.json = json;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void execute() {
        // The fields hold references, so any change to json made between construction and this
        // call is what the handler sees.
        handler.trackImpression(json, first, second, third);
    }

}
