package com.ironsource.adqualitysdk.sdk.bridge;

final class ResponseErrorTask extends Task {
    private ResponseHandler parent;
    private NetworkResponse response;
    private String message;

    /**
     * @param parent   the callback instance
     * @param response the response
     * @param message  the status message
     */
    ResponseErrorTask(ResponseHandler parent, NetworkResponse response, String message) {
        this.parent = parent;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {

        parent.owner.callback.onError(response, message);

    }

}
