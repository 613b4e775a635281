package com.ironsource.adqualitysdk.sdk.bridge;

/** Once a remote config is in force, sends the SDK's start request. */
final class InitCallback implements ActionListener {
    private final InitTask task;

    InitCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        // Each action posts a new RequestTask, so repeated actions send repeated requests.
        Dispatcher.post(new RequestTask(task.outer, false, null, false));
    }
}
