/*
 * Captures a JSON payload and two objects at construction. When run, it passes them unchanged to
 * the handler's trackLoad, so the handler must be non-null or run throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class TrackLoadTask extends Task {
    private ActionHandler actionHandler;
    private JSONObject json;
    private Object arg1;
    private Object arg2;

    TrackLoadTask(ActionHandler handler, JSONObject arg, Object obj, Object obj2) {
        this.actionHandler = handler;
        this.json = arg;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final void run() {
        this.actionHandler.trackLoad(this.json, this.arg1, this.arg2);
    }
}
