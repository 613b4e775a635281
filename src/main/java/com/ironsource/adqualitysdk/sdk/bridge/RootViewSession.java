/*
 * Resolves each tracked WebView to its root view through ViewFinder.getRootView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class RootViewSession extends TrackingSession {
    @Override
    final Object resolve(WebView webView) {
        return ViewFinder.getRootView(webView);
    }
}
