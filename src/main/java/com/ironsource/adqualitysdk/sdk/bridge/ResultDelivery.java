/*
 * Posted task that hands a fetched payload to its ResultCallback through onResult when the
 * dispatcher runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultDelivery extends Task {
    private ResultCallback callback;
    private String payload;

    ResultDelivery(ResultCallback resultCallback, String key, String payload) {
        super();
        this.callback = resultCallback;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        this.callback.onResult(this.payload);
    }
}
