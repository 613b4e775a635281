package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedRunAction extends Task {
    private DelayedRunStep this$0;

    DelayedRunAction(DelayedRunStep DelayedRunStep) {
        this.this$0 = DelayedRunStep;
    }

    @Override
    public final void execute() {
        this.this$0.runnable.run();
    }
}
