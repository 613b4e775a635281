/*
 * Posts a FinishCheckStep bound to the same AdInitializer, so the completion check runs on the
 * Dispatcher's post path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryScheduleStep extends Task {
    final AdInitializer outer;

    RetryScheduleStep(AdInitializer outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        Dispatcher.post(new FinishCheckStep(this));
    }
}
