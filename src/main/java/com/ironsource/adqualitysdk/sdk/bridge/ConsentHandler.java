package com.ironsource.adqualitysdk.sdk.bridge;

final class ConsentHandler implements ConsentManager.ConsentCallback {
    final RequestManager manager;
    private String key;
    private AdRequest request;
    private String placement;
    private ResultCallback listener;

    ConsentHandler(RequestManager requestManager, String key, AdRequest adRequest, String placement, ResultCallback resultCallback) {
        this.manager = requestManager;
        this.key = key;
        this.request = adRequest;
        this.placement = placement;
        this.listener = resultCallback;
    }

    @Override
    public final void onResult(boolean granted) {
        if (ConfigManager.getInstance().isEnabled() && granted) {
            SdkUtils.executeTask(new ConnectTask(this), this.key, this.request, this.placement, this.listener);
        }
    }
}
