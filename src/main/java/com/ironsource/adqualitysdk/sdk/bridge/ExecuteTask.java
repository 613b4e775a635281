/*
 * Delivers a stored NetworkResponse to its callback's onResponse when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ExecuteTask extends Task {
    private ResponseCallback callback;
    private NetworkResponse response;
    ExecuteTask(ResponseCallback callback, NetworkResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void execute() throws Exception {
        this.callback.onResponse(this.response);
    }

}
