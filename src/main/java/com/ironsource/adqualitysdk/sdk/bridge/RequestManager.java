package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches payloads and keeps them in a store: a request whose cached copy is stale goes to the
 * network once the network is up; requests started before the first config waits for it.
 */
public final class RequestManager {
    /**
     * This is static, and each new RequestManager overwrites it. getAppKey() returns the appId of
     * the most recently built manager.
     */
    private static String appKey;
    private final NetworkReceiver receiver;
    private final AsyncStore cache;
    /**
     * Tasks are added only while holding the lock on this manager. TaskDrain reaches the list
     * through getPendingTasks.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public RequestManager(Context context, SdkSettings settings, String appId) {
        appKey = appId;
        this.receiver = new NetworkReceiver(context);
        this.cache = new AsyncStore(context, RequestManager.class.getSimpleName(), appId);
        // The listener is registered after receiver and cache are set, so TaskDrain never sees
        // this manager with either one null.
        ConfigManager.getInstance().addListener(new TaskDrain(this));
    }

    static NetworkReceiver getReceiver(RequestManager manager) {
        return manager.receiver;
    }

    static AsyncStore getCache(RequestManager manager) {
        return manager.cache;
    }

    /** The key of the app, which also unlocks the payloads sent to it. */
    static String getAppKey() {
        return appKey;
    }

    static List<Runnable> getPendingTasks(RequestManager manager) {
        return manager.pendingTasks;
    }

    static void startRequest(RequestManager manager, AdRequest request, ResultCallback callback) {
        manager.startRequest(request, callback);
    }

    /** Fetches the request's payload when its cached copy is stale or the request has expired. */
    void startRequest(final AdRequest request, final ResultCallback callback) {
        // The isApplied check and the add happen under one lock on this manager.
        synchronized (this) {
            if (!ConfigManager.getInstance().isApplied()) {
                // When replayed, the deferred task calls startRequest again. It re-checks
                // isApplied and queues itself anew if the config is still not applied.
                pendingTasks.add(new Runnable() {
                    @Override
                    public void run() {
                        startRequest(request, callback);
                    }
                });
                return;
            }
        }
        // This runs outside the lock. An expired request passes a max age of 0, the strictest
        // limit. Any other request is judged against its own maxAge.
        cache.checkStaleAsync(request.key, request.isExpired() ? 0 : request.maxAge,
                new StaleCheckHandler(this, request.url, request, request.key, callback));
    }

    /** Reads the value stored under the key; the callback hears it on the dispatcher. */
    void fetch(String key, AsyncStore.ResponseCallback callback) {
        cache.fetchAsync(key, callback);
    }

    /** Stores the value under the key; the third argument is null at the only call. */
    void store(String key, String value, String unused) {
        // The third argument is dropped, so putAsync always gets null.
        cache.putAsync(key, value, null);
    }
}
