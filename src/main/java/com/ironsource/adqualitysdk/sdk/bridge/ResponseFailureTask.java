package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands an upload's error status on to the callback of its event. */
final class ResponseFailureTask extends Task {
    private final ResponseHandler parent;
    private final NetworkResponse response;
    private final String message;

    ResponseFailureTask(ResponseHandler parent, NetworkResponse response, int code, String message) {
        this.parent = parent;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void execute() {
        // Task.run() calls this. If the callback throws, the exception goes to onError and is
        // logged instead of escaping the runner.
        parent.owner.callback.onError(response, message);
    }
}
