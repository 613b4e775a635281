/*
 * Keeps one shared Registry holding a Filters and a Cache, created on the first getInstance call.
 * reset drops it so the next call builds new ones, while earlier holders keep the old instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Registry {

    private static Registry instance;
    private final Filters filters;
    private final Cache cache;

    private Registry() {
        this.filters = new Filters();
        this.cache = new Cache();
    }

    public static synchronized Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public final Filters getFilters() {
        return this.filters;
    }

    public final Cache getCache() {
        return this.cache;
    }
}
