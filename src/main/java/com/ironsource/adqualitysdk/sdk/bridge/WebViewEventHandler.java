/*
 * Adapts the untyped ActionHandler callbacks to typed hooks: each track method casts its webView
 * argument to WebView and its activity argument to Activity, then calls the matching handle
 * method. Every hook here has an empty body, so a subclass overrides only the events it needs and
 * the rest are ignored. A null argument passes through as null, while an object of another type
 * makes the cast throw ClassCastException. The event JSON and any data object are passed on
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventHandler implements ActionHandler {
    /**
     * Empty default, as for every handle hook below; overriding is the only way to react to the
     * event.
     */
    public void handleInit(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleClick(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleImpression(JSONObject event, WebView webView, Object data, Activity activity) {
    }

    public void handleError(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleRequest(JSONObject event, WebView webView, Object data, Activity activity) {
    }

    public void handleLoad(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleView(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleViewWithArg(JSONObject event, WebView webView, Object data, Activity activity) {
    }

    /**
     * trackViewWithArg maps to handleViewWithArg, not handleView; data is passed on uncast, as in
     * trackImpression and trackRequest.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackViewWithArg(JSONObject event, Object webView, Object data, Object activity) {
        handleViewWithArg(event, (WebView) webView, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackImpression(JSONObject event, Object webView, Object data, Object activity) {
        handleImpression(event, (WebView) webView, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackRequest(JSONObject event, Object webView, Object data, Object activity) {
        handleRequest(event, (WebView) webView, data, (Activity) activity);
    }

    /**
     * The three-argument track methods carry no data object, so their hooks receive only the
     * event, the WebView and the Activity.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackClick(JSONObject event, Object webView, Object activity) {
        handleClick(event, (WebView) webView, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackError(JSONObject event, Object webView, Object activity) {
        handleError(event, (WebView) webView, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackView(JSONObject event, Object webView, Object activity) {
        handleView(event, (WebView) webView, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackLoad(JSONObject event, Object webView, Object activity) {
        handleLoad(event, (WebView) webView, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackInit(JSONObject event, Object webView, Object activity) {
        handleInit(event, (WebView) webView, (Activity) activity);
    }
}
