package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** An ActionHandler for the touches of a WebView in a view: subclasses turn each ad event into one of these calls. */
abstract class BaseWebHandler implements ActionHandler {
    abstract void onClickWeb(JSONObject event, WebView webView, View view);

    abstract void onTouchWeb(JSONObject event, WebView webView, View view);

    abstract void onLongClickWeb(JSONObject event, WebView webView, View view);

    abstract void onScrollWeb(JSONObject event, WebView webView, View view);

    abstract void onFocusWeb(JSONObject event, WebView webView, View view);

    abstract void onClickWebItem(JSONObject event, WebView webView, Object item, View view);

    abstract void onScrollWebItem(JSONObject event, WebView webView, Object item, View view);

    abstract void onFocusWebItemView(JSONObject event, WebView webView, Object item, View view);
}
