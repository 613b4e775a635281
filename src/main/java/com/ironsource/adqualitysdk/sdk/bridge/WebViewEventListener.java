package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/** The page events of a wrapped WebView: a message of the SDK's script (the URL's prefix and the rest), a page loaded, a URL opened, a JS prompt. */
interface WebViewEventListener {
    void dispatchPageStarted(WebView view, String url, String data);

    void dispatchPageFinished(WebView view);

    /** A listener with no use for the URLs a page opens ignores them. */
    default void dispatchUrlLoading(WebView view, String url, boolean isMainFrame) {
    }

    /**
     * Every implementer must handle prompts; only dispatchUrlLoading has a default.
     */
    void dispatchJsPrompt(WebView view, String functionCall);
}
