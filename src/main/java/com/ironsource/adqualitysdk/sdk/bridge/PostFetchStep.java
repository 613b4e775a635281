/*
 * Continues the disabled-network path of CacheOrFetchStep by starting its networks with the stored
 * context, entries and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PostFetchStep extends Task {
    private CacheOrFetchStep step;

    PostFetchStep(CacheOrFetchStep step) {
        this.step = step;
    }

    @Override
    public final void execute() {
        AdInitializer.startNetworks(this.step.outer, this.step.context, this.step.entries, this.step.callback);
    }
}
