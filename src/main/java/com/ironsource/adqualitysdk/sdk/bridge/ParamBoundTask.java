package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ParamBoundTask extends Task {
    private ActionHandler dispatcher;
    private JSONObject params;
    private Object firstArg;
    private Object secondArg;

    ParamBoundTask(final ActionHandler dispatcher, final JSONObject params, final Object arg1, final Object arg2) {
        this.dispatcher = dispatcher;
        this.params = params;
        firstArg = arg1;
        secondArg = arg2;
    }

    @Override
    public final void run() {
        dispatcher.trackClick(params, firstArg, secondArg);
    }
}
