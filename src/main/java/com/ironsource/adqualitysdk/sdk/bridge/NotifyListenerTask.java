/*
 * Calls onFrame on one listener, posted by the frame loop onto the main-thread handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyListenerTask extends Task {
    private ViewTreeCallback listener;
    NotifyListenerTask(ViewTreeCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.listener.onFrame();
    }
}
