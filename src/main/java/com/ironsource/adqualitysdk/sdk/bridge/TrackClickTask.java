/*
 * Defers a click-tracking call: the constructor captures the handler, JSON parameters and two
 * untyped arguments, and run forwards them unchanged to handler.trackClick.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class TrackClickTask extends Task {
    private ActionHandler handler;
    private JSONObject params;
    private Object firstArg;
    private Object secondArg;

    TrackClickTask(final ActionHandler handler, final JSONObject params, final Object arg1, final Object arg2) {
        this.handler = handler;
        this.params = params;
        firstArg = arg1;
        secondArg = arg2;
    }

    @Override
    public final void run() {
        handler.trackClick(params, firstArg, secondArg);
    }
}
