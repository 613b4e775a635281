package com.ironsource.adqualitysdk.sdk.bridge;

final class FinishCheckStep extends Task {
    private RetryScheduleStep this$0;

    FinishCheckStep(RetryScheduleStep RetryScheduleStep) {
        this.this$0 = RetryScheduleStep;
    }

    @Override
    public final void execute() {
        if (!AdInitializer.access$31400(this.this$0.outer)) {
            AdInitializer.access$31900(this.this$0.outer);
            return;
        }
        AdInitializer.access$31600(this.this$0.outer);
    }
}
