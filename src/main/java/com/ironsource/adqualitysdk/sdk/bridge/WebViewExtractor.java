package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/** Gives the object that a WebView stands for. */
abstract class WebViewExtractor {
    abstract Object extractFrom(WebView webView);
}
