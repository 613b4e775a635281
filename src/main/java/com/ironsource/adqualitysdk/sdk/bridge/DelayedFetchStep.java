package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedFetchStep extends Task {
    private CacheCheckStep this$0;

    DelayedFetchStep(CacheCheckStep nameObjectReturn0) {
        this.this$0 = nameObjectReturn0;
    }

    @Override
    public final void execute() {
        CacheOrFetchStep cacheOrFetchStep = this.this$0.parent;
        AdInitializer.access$30800(cacheOrFetchStep.outer, cacheOrFetchStep.context, cacheOrFetchStep.entries, this.this$0.parent.callback);
    }
}
