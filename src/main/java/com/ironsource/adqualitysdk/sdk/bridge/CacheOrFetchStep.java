/*
 * Decides, for one network key, whether to load that network's config or skip it. When the key is
 * enabled, it loads the config and chains a CacheCheckStep. Otherwise it stores an empty JSON
 * config and state for the key and schedules a PostFetchStep after the init delay. Both paths end
 * in AdInitializer.startNetworks with the same entries and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class CacheOrFetchStep extends Task {
    final AdInitializer outer;
    private String key;
    final Context context;
    private String label;
    private List names;
    final List entries;
    final Runnable callback;

    CacheOrFetchStep(AdInitializer outer, String key, Context context, String label, List names, List entries, Runnable callback) {
        this.outer = outer;
        this.key = key;
        this.context = context;
        this.label = label;
        this.names = names;
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        if (ConfigManager.getInstance().isNetworkEnabled(this.key, AdInitializer.isEnabledByDefault(this.outer))) {
            AdInitializer.loadNetworkConfig(this.outer, this.context, this.label, this.key, this.names, new CacheCheckStep(this));
            return;
        }
        // The same empty object is stored both as the key's config and as its state, so the two
        // entries share one instance.
        JSONObject jSONObject = new JSONObject();
        AdInitializer.putConfig(this.outer, this.key, jSONObject);
        AdInitializer.getStates(this.outer).put(this.key, jSONObject);
        Dispatcher.submitDelayed(new PostFetchStep(this), ConfigManager.getInstance().getInitDelay());
    }
}
