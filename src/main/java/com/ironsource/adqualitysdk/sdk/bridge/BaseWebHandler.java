package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** An ActionHandler for the touches of a WebView in a view: subclasses turn each ad event into one of these calls. */
abstract class BaseWebHandler implements ActionHandler {
    /**
     * Every call gets the WebView first and a View last; in the item variants the item goes
     * between them.
     */
    abstract void onView(JSONObject event, WebView webView, View view);

    abstract void onInit(JSONObject event, WebView webView, View view);

    abstract void onLoad(JSONObject event, WebView webView, View view);

    abstract void onError(JSONObject event, WebView webView, View view);

    abstract void onClick(JSONObject event, WebView webView, View view);

    abstract void onImpression(JSONObject event, WebView webView, Object item, View view);

    abstract void onRequest(JSONObject event, WebView webView, Object item, View view);

    abstract void onViewWithArg(JSONObject event, WebView webView, Object item, View view);
}
