/*
 * Callback for RegisterListenerStep's network start: when every network has reported, it asks
 * AdInitializer to schedule the finish check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCheckStep extends Task {
    private RegisterListenerStep step;

    ReadyCheckStep(RegisterListenerStep step) {
        this.step = step;
    }

    @Override
    public final void execute() {
        if (AdInitializer.isAllReported(this.step.outer)) {
            AdInitializer.scheduleFinishCheck(this.step.outer);
        }
    }
}
