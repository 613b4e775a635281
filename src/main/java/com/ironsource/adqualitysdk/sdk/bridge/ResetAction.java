/*
 * Posted task that shuts down a receiver: it stops receiving first, then clears the running flag,
 * the reverse of StopAction's order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetAction extends Task {
    private NetworkActionTask action;

    ResetAction(NetworkActionTask networkActionTask) {
        super();
        this.action = networkActionTask;
    }

    @Override
    public final void execute() {
        this.action.receiver.stopReceiving();
        NetworkReceiver.setRunning(this.action.receiver, false);
    }
}
