/*
 * Resumes a deferred request when the receiver's queue signals completion: the callback removes
 * itself from that queue, then restarts its request and result callback through
 * RequestManager.startRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectCallback implements CompletionCallback {
    private ConnectTask task;
    private AdRequest request;
    private ResultCallback callback;

    ConnectCallback(ConnectTask connectTask, AdRequest adRequest, ResultCallback resultCallback) {
        this.task = connectTask;
        this.request = adRequest;
        this.callback = resultCallback;
    }

    @Override
    public final void onComplete() {
        RequestManager.getReceiver(this.task.handler.manager).getQueue().remove(this);
        RequestManager.startRequest(this.task.handler.manager, this.request, this.callback);
    }
}
