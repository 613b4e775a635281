package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** What the SDK does to a WebView: runs a script in its page, reads its clients, opens a URL outside it. */
final class UrlRouter {
    private UrlRouter() {
    }

    static void load(WebView webView, String script) {
        // Runs the script in the current page. The result is discarded because no callback is
        // passed.
        webView.evaluateJavascript(script, null);
    }

    // A WebView tells its clients from API 26 on; before that the app's own clients are not known.
    static WebViewClient getWebViewClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : null;
    }

    /**
     * Has the same API 26 limit as getWebViewClient, so it returns null on older versions.
     */
    static WebChromeClient getWebChromeClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebChromeClient() : null;
    }

    /** Whether the SDK's client is still the one the WebView calls. */
    static boolean hasPageClient(WebView webView) {
        return getWebViewClient(webView) instanceof ViewClientWrapper;
    }

    /** Opens the URL in the app that handles it, outside the WebView; false when none does. */
    static boolean openUrl(WebView webView, String url) {
        try {
            // NEW_TASK lets startActivity work when the WebView's context is not an activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
