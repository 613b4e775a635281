/*
 * Defers a trackRequest call: the constructor captures the handler, the JSON params and three
 * untyped arguments, and execute later passes them unchanged to ActionHandler.trackRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class TrackRequestTask extends Task {
    private ActionHandler target;
    private JSONObject params;
    private Object firstArg;
    private Object secondArg;
    private Object thirdArg;

    TrackRequestTask(ActionHandler target, JSONObject params, Object firstArg, Object secondArg, Object thirdArg) {
        this.target = target;
        this.params = params;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void execute() {
        this.target.trackRequest(this.params, this.firstArg, this.secondArg, this.thirdArg);
    }
}
