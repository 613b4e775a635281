/*
 * Posts a DelayedRunAction that will run the stored Runnable, then calls AdInitializer.startAll
 * with the saved context within the same execution.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class DelayedRunStep extends Task {
    private AdInitializer outer;
    final Runnable runnable;
    private Context context;

    DelayedRunStep(AdInitializer adInitializer, Runnable runnable, Context context) {
        this.outer = adInitializer;
        this.runnable = runnable;
        this.context = context;
    }

    @Override
    public final void execute() {
        Dispatcher.post(new DelayedRunAction(this));
        AdInitializer.startAll(this.outer, this.context);
    }
}
