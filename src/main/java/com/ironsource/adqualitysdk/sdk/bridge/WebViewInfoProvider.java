/*
 * Supplies, for a given WebView, the activity that ViewFinder finds for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewInfoProvider extends WebViewExtractor {
    @Override
    final Object extractFrom(WebView webView)
    {
        return ViewFinder.getActivity(webView);
    }
}
