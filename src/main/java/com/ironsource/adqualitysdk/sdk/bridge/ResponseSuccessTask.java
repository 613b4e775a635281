/*
 * Passes a response to the ResponseCallback held by the ResponseEventHandler. ResponseHandler
 * dispatches it after a 2xx status, once every item has been tracked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResponseSuccessTask extends Task {
    private ResponseHandler parent;
    private NetworkResponse response;

    /**
     * @param parent   the callback instance
     * @param response the response
     */
    ResponseSuccessTask(ResponseHandler parent, NetworkResponse response) {
        this.parent = parent;
        this.response = response;

    }

    @Override
    public final void run() {

        parent.owner.callback.onResponse(response);

    }

}
