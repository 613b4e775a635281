package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskWrapper extends Task {
    private SessionManager task;

    TaskWrapper(SessionManager sessionManager) {
        this.task = sessionManager;
    }

    @Override
    public final void execute() {
        this.task.stopAll();
    }
}
