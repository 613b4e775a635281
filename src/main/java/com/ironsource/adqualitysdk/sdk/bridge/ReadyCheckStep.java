package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCheckStep extends Task {
    private RegisterListenerStep this$0;

    ReadyCheckStep(RegisterListenerStep registerListenerStep) {
        this.this$0 = registerListenerStep;
    }

    @Override
    public final void execute() {
        if (AdInitializer.access$31400(this.this$0.outer)) {
            AdInitializer.access$31900(this.this$0.outer);
        }
    }
}
