/*
 * Holds a configuration plus a ScopedFieldStack and three HashSets, for values, tags and
 * providers, all created empty in the constructor. The getters hand out the live sets, so callers
 * can add to them directly as well as through addValue and addProvider.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class Bindings<T> {
    private boolean frozen;
    private Options config;
    private ScopedFieldStack hooks;
    private Set<T> values;
    private Set<Object> tags;
    private Set<Provider> providers;

    public Bindings(Options data) {

        this.config = data;
        this.hooks = new ScopedFieldStack();
        this.tags = new HashSet<>();
        this.values = new HashSet<>();
        this.providers = new HashSet<>();
    }

    public Set<T> getValues() {
        return values;
    }

    public Set<Provider> getProviders() {
        return providers;
    }

    /**
     * Only sets the flag that isFrozen reads, and returns this so calls can be chained.
     */
    public Bindings freeze() {
        this.frozen = true;
        return this;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public Set<Object> getTags() {
        return tags;
    }

    public ScopedFieldStack getHooks() {
        return hooks;
    }

    public void addValue(T value) {
        this.values.add(value);
    }

    public void addProvider(Provider value) { this.providers.add(value); }

    public Options getConfig() {
        return config;
    }
}
