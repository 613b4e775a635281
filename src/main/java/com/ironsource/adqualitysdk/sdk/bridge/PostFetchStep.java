package com.ironsource.adqualitysdk.sdk.bridge;

final class PostFetchStep extends Task {
    private CacheOrFetchStep this$0;

    PostFetchStep(CacheOrFetchStep cacheOrFetchStep) {
        this.this$0 = cacheOrFetchStep;
    }

    @Override
    public final void execute() {
        CacheOrFetchStep cacheOrFetchStep = this.this$0;
        AdInitializer.access$30800(cacheOrFetchStep.outer, cacheOrFetchStep.context, cacheOrFetchStep.entries, this.this$0.callback);
    }
}
