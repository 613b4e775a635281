/*
 * Forwards JavaScript prompts and the first full-progress event of the WebView to its
 * WebViewEventRelay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewChromeClient extends WebChromeClient {

    /**
     * Makes dispatchPageFinished fire only once per client instance; attachChromeClient installs a
     * fresh instance, which resets this flag.
     */
    private boolean progressDone = false;
    private WebViewEventRelay owner;

    WebViewChromeClient(WebViewEventRelay owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        owner.dispatchJsPrompt(webView, message);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && !this.progressDone) {
            this.progressDone = true;
            owner.dispatchPageFinished(view);
        }
    }
}
