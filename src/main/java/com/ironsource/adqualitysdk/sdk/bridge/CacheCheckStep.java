/*
 * Runs as the completion callback of a network config load: once every network has reported, it
 * schedules a DelayedFetchStep after the configured init delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CacheCheckStep extends Task {
    final CacheOrFetchStep parent;

    CacheCheckStep(CacheOrFetchStep cacheOrFetchStep) {
        this.parent = cacheOrFetchStep;
    }

    @Override
    public final void execute() {
        if (AdInitializer.isAllReported(this.parent.outer)) {
            Dispatcher.submitDelayed(new DelayedFetchStep(this), ConfigManager.getInstance().getInitDelay());
        }
    }
}
