/*
 * Completion poll: if some network has not yet reported, it asks AdInitializer to schedule another
 * finish check; otherwise it reports init success.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FinishCheckStep extends Task {
    private RetryScheduleStep step;

    FinishCheckStep(RetryScheduleStep step) {
        this.step = step;
    }

    @Override
    public final void execute() {
        if (!AdInitializer.isAllReported(this.step.outer)) {
            AdInitializer.scheduleFinishCheck(this.step.outer);
            return;
        }
        AdInitializer.notifyInitSuccess(this.step.outer);
    }
}
