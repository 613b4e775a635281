/*
 * When run, tells its SessionManager to stop all; any failure goes to Task.onError.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StopAllTask extends Task {
    private SessionManager session;

    StopAllTask(SessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override
    public final void execute() {
        this.session.stopAll();
    }
}
