/*
 * Receives the staleness result for a cached entry and runs a ConnectTask only when ConfigManager
 * reports the SDK enabled and the entry is stale.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Fetches a request again when its cached copy is stale. */
final class StaleCheckHandler implements AsyncStore.StaleCallback {
    final RequestManager manager;
    private String url;
    private AdRequest request;
    private String cacheKey;
    private ResultCallback listener;

    StaleCheckHandler(RequestManager requestManager, String url, AdRequest adRequest, String cacheKey, ResultCallback resultCallback) {
        this.manager = requestManager;
        this.url = url;
        this.request = adRequest;
        this.cacheKey = cacheKey;
        this.listener = resultCallback;
    }

    @Override
    public final void onResult(boolean stale) {
        if (ConfigManager.getInstance().isEnabled() && stale) {
            // The arguments must stay in the order that ConnectTask.doInBackground casts them:
            // url, request, cache key, callback.
            SdkUtils.executeTask(new ConnectTask(this), this.url, this.request, this.cacheKey, this.listener);
        }
    }
}
