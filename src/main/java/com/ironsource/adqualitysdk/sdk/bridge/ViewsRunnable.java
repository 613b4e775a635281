package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.List;

/** WebViewTracker's asynchronous step: adds the WebViews found for a tracked object to its session and tracks the click. */
final class ViewsRunnable<T> implements Runnable {
    private final WebViewTracker<T> tracker;
    private final T tracked;
    private final List<WebView> views;
    private final JSONObject data;

    ViewsRunnable(WebViewTracker<T> tracker, T tracked, List<WebView> views, JSONObject data) {
        this.tracker = tracker;
        this.tracked = tracked;
        this.views = views;
        this.data = data;
    }

    @Override
    public void run() {
        tracker.addViews(tracked, views);
        // Only the first WebView reaches trackClick. An empty list throws
        // IndexOutOfBoundsException here, after addViews has already run.
        tracker.trackClick(data, views.get(0), tracked);
    }
}
