/*
 * Tracks page-load state for one WebView and reports navigation to its WebViewEventRelay. URLs
 * that start with the relay's urlPrefix are consumed as bridge messages and dispatched as
 * dispatchPageStarted, with the prefix and the rest of the URL. Other URLs are dispatched as
 * dispatchUrlLoading with a flag from isPageLoaded, and may be opened through UrlRouter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

final class WebViewPageClient extends WebViewClient {

    private boolean loading = false;
    private boolean finished = false;
    private String lastUrl = null;

    private WebViewEventRelay owner;

    WebViewPageClient(WebViewEventRelay owner) {
        this.owner = owner;
    }

    /**
     * True when a fallback client exists and its class is a subclass rather than plain
     * WebViewClient; navigation is then left to the WebView.
     */
    private boolean hasCustomClient() {
        ClientProvider cp = owner.bridge.getClientProvider();
        return (cp.getFallbackClient() != null) && !cp.getFallbackClient().getClass().equals(WebViewClient.class);
    }

    private boolean handleJsUrl(WebView view, String url) {
        if (url.startsWith(this.owner.urlPrefix)) {
            lastUrl = view.getOriginalUrl();
            url = url.substring(this.owner.urlPrefix.length());
            owner.dispatchPageStarted(view, this.owner.urlPrefix, url);
            return true;
        }
        return false;
    }


    private boolean isPageLoaded(WebView view) {
        // True when a page started after an earlier finish, or when the original URL has moved
        // away from lastUrl.
        return (loading && finished) || (view.getOriginalUrl() != null && lastUrl != null && !view.getOriginalUrl().equals(lastUrl));
    }

    @Override
    public final void onPageFinished(WebView view, String url){
        owner.dispatchPageFinished(view);
        loading = false;
        finished = true;
        // lastUrl is captured only once; later finishes keep the first value.
        if (lastUrl == null) {
            lastUrl = view.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.dispatchPageFinished(view);
        // Trace: after onPageFinished, loading is false and finished is true; a new onPageStarted
        // sets loading to true, so isPageLoaded then returns true.
        loading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!this.handleJsUrl(view, url)) {
            if (lastUrl == null) {
                lastUrl = view.getOriginalUrl();
            }
            owner.dispatchUrlLoading(view, url, this.isPageLoaded(view));
            // The navigation is treated as settled: finished is set and loading cleared.
            finished = true;
            loading = false;
            if (!hasCustomClient() && this.owner.openExternally) {
                // Without a custom client and with openExternally set, the result of UrlRouter
                // decides whether the WebView's own load is cancelled.
                return UrlRouter.openUrl(view, url);
            } else {
                return false;
            }
        } else {
            // Bridge URLs are always consumed and never loaded.
            return true;
        }
    }

    @Override
    @RequiresApi(api = 24)
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The API 24 overload turns the request into its URL string and follows the same path.
        return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

}
