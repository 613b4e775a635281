/*
 * Installs the ticker's lifecycle callbacks the first time it runs, then registers them from the
 * main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartTask extends Task {
    final FrameTicker ticker;
    StartTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void execute() {
        // The null check means repeated start calls create and register the callbacks only once.
        if (this.ticker.lifecycleCallbacks == null) {
            this.ticker.lifecycleCallbacks = new FrameTickerCallbacks(this);
            this.ticker.mainHandler.post(new RegisterCallbacksTask(this));
        }
    }
}
