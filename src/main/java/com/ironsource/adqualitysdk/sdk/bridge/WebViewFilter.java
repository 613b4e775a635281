package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/** Finds the WebViews that belong to a tracked ad object. */
interface WebViewFilter {
    List<WebView> findWebViews(Object tracked);
}
