/*
 * Posted task that sets the receiver's running flag before starting to receive, so the flag is
 * already true when reception begins.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartAction extends Task {
    private NetworkActionTask action;

    StartAction(NetworkActionTask networkActionTask) {
        super();
        this.action = networkActionTask;
    }

    @Override
    public final void execute() {
        NetworkReceiver.setRunning(this.action.receiver, true);
        this.action.receiver.startReceiving();
    }
}
