package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ReportTask extends Task {
    private ActionHandler target;
    private JSONObject params;
    private Object firstArg;
    private Object secondArg;
    private Object thirdArg;

    ReportTask(ActionHandler target2, JSONObject params2, Object firstArg2, Object secondArg2, Object thirdArg2) {
        this.target = target2;
        this.params = params2;
        this.firstArg = firstArg2;
        this.secondArg = secondArg2;
        this.thirdArg = thirdArg2;
    }

    @Override
    public final void execute() {
        this.target.trackRequest(this.params, this.firstArg, this.secondArg, this.thirdArg);
    }
}
