/*
 * Creates the default provider, registers its lower-cased name in the registry, and submits a
 * SendStep that will start that provider and then the chained next task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class PrepareStep extends Task {
    final AdInitializer outer;
    final Context context;
    final Task next;

    PrepareStep(AdInitializer outer, Context context, Task next) {
        this.outer = outer;
        this.context = context;
        this.next = next;
    }

    @Override
    public final void execute() {
        NetworkProvider provider = ProviderRegistry.createDefaultProvider();
        String rawName = ProviderRegistry.getDecodedLabel();
        // The lower-cased name is the key used for registry status and failures. The raw name is
        // kept for the failure-report map.
        String lowerName = rawName.toLowerCase();

        AdInitializer.getRegistry(this.outer).addEntry(lowerName);

        Dispatcher.submit(new SendStep(this, lowerName, rawName, provider));
    }
}
