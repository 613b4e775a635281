/*
 * Posted task that clears the receiver's running flag and then stops receiving; ResetAction does
 * the same two steps in reverse order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StopAction extends Task {
    private NetworkActionTask action;

    StopAction(NetworkActionTask networkActionTask) {
        super();
        this.action = networkActionTask;
    }

    @Override
    public final void execute() {
        NetworkReceiver.setRunning(this.action.receiver, false);
        this.action.receiver.stopReceiving();
    }
}
