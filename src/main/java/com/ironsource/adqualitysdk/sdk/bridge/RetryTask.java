package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The type Retry task.
 */
final class RetryTask extends Task {

    private RequestCallback owner;

    /**
     * Instantiates a new Retry task.
     *
     * @param callback the callback
     */
    RetryTask(RequestCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void execute() {
        owner.networkTask.fetchConfig(owner.context, owner.deviceState, false);
    }

}
