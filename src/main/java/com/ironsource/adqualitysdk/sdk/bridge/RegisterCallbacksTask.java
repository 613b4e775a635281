/*
 * Runs on the main handler, registers the ticker's lifecycle callbacks with ActivityTracker, then
 * posts PostStartTask back to the Dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterCallbacksTask extends Task {
    final StartTask startTask;
    RegisterCallbacksTask(StartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public final void execute() {
        ActivityTracker.getInstance().addListener(this.startTask.ticker.lifecycleCallbacks);
        Dispatcher.post(new PostStartTask(this));
    }

}
