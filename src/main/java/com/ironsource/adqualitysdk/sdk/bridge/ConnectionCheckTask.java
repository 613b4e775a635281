package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The type Connection check task.
 */
final class ConnectionCheckTask extends Task {

    private NetworkTask networkTask;

    /**
     * Instantiates a new Connection check task.
     *
     * @param task the task
     */
    ConnectionCheckTask(NetworkTask task) {
        this.networkTask = task;
    }

    @Override
    public final void execute() {
        if (!networkTask.getReceiver().getQueue().isConnected()) {
            networkTask.networkMonitor.pause();
        } else if (!networkTask.isRunning()) {
            networkTask.networkMonitor.resume();
        }
    }
}
