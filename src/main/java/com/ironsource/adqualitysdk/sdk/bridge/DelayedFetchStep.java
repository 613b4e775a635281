/*
 * Second hop after CacheCheckStep: it reads the context, entries and callback back from the
 * originating CacheOrFetchStep and passes them to AdInitializer.startNetworks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedFetchStep extends Task {
    private CacheCheckStep step;

    DelayedFetchStep(CacheCheckStep step) {
        this.step = step;
    }

    @Override
    public final void execute() {
        CacheOrFetchStep cacheOrFetchStep = this.step.parent;
        AdInitializer.startNetworks(cacheOrFetchStep.outer, cacheOrFetchStep.context, cacheOrFetchStep.entries, cacheOrFetchStep.callback);
    }
}
