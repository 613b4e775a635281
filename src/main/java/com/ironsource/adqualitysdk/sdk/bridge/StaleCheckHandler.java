package com.ironsource.adqualitysdk.sdk.bridge;

/** Fetches a request again when its cached copy is stale. */
final class StaleCheckHandler implements AsyncStore.StaleCallback {
    final RequestManager manager;
    private String key;
    private AdRequest request;
    private String placement;
    private ResultCallback listener;

    StaleCheckHandler(RequestManager requestManager, String key, AdRequest adRequest, String placement, ResultCallback resultCallback) {
        this.manager = requestManager;
        this.key = key;
        this.request = adRequest;
        this.placement = placement;
        this.listener = resultCallback;
    }

    @Override
    public final void onResult(boolean stale) {
        if (ConfigManager.getInstance().isEnabled() && stale) {
            SdkUtils.executeTask(new ConnectTask(this), this.key, this.request, this.placement, this.listener);
        }
    }
}
