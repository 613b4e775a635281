/*
 * Keeps one relay per WebView and installs a WebViewPageClient and a WebViewChromeClient on it
 * through a WebViewWrapper; both report back through the dispatch methods. Each event is fanned
 * out to every registered, non-null listener. Dispatch iterates over a snapshot of the listener
 * set, so a listener may add or remove listeners during a callback without a
 * ConcurrentModificationException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewEventRelay implements WebViewEventListener {

    /**
     * Weak keys let an entry disappear once its WebView is garbage-collected.
     */
    private static Map<WebView, WebViewEventRelay> cache = new WeakHashMap<>();
    String urlPrefix;
    boolean openExternally;
    WebViewWrapper bridge;
    private Set<WebViewEventListener> listeners = new HashSet<>();


    private WebViewEventRelay(WebView webView, String urlPrefix, boolean openExternally) {
        this.urlPrefix = urlPrefix;
        this.bridge = new WebViewWrapper(webView);
        this.openExternally = openExternally;
        bridge.setWebViewClient(new WebViewPageClient(this));
        this.attachChromeClient();
    }


    /**
     * urlPrefix and openExternally only take effect on the first call for a given WebView; later
     * calls return the cached relay with its original values.
     */
    public static WebViewEventRelay getInstance(WebView webView, String urlPrefix, boolean openExternally) {
        WebViewEventRelay wrapped = cache.get(webView);
        if (wrapped == null) {
            wrapped = new WebViewEventRelay(webView, urlPrefix, openExternally);
            cache.put(webView, wrapped);
        }
        return wrapped;
    }

    /**
     * A fresh page client starts with cleared loading, finished and lastUrl state.
     */
    public final void reattachPageClient() {
        bridge.setWebViewClient(new WebViewPageClient(this));
    }

    public final void attachChromeClient() {
        bridge.setWebChromeClient(new WebViewChromeClient(this));
    }

    public final ClientProvider getClientProvider() {
        return bridge.getClientProvider();
    }

    /**
     * Listeners live in a HashSet, so adding the same listener twice stores it once.
     */
    public final void addListener(WebViewEventListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(WebViewEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void dispatchPageStarted(WebView view, String url, String data) {
        // Iterating over a snapshot keeps listener changes made during dispatch from affecting
        // this pass.
        Set<WebViewEventListener> copy = new HashSet<>(listeners);

        for (WebViewEventListener listener : copy) {
            if (listener != null) {
                listener.dispatchPageStarted(view, url, data);
            }
        }
    }

    @Override
    public final void dispatchPageFinished(WebView view) {
        Set<WebViewEventListener> copy = new HashSet<>(listeners);

        for (WebViewEventListener listener : copy) {
            if (listener != null) {
                listener.dispatchPageFinished(view);
            }
        }
    }

    @Override
    public final void dispatchUrlLoading(WebView view, String url, boolean isMainFrame) {
        Set<WebViewEventListener> copy = new HashSet<>(listeners);

        for (WebViewEventListener listener : copy) {
            if (listener != null) {
                listener.dispatchUrlLoading(view, url, isMainFrame);
            }
        }
    }

    @Override
    public final void dispatchJsPrompt(WebView view, String functionCall) {
        Set<WebViewEventListener> copy = new HashSet<>(listeners);

        for (WebViewEventListener listener : copy) {
            if (listener != null) {
                listener.dispatchJsPrompt(view, functionCall);
            }
        }
    }


    /**
     * Delegates to the wrapper's isViewClientSet.
     */
    public final boolean isBridgeReady() {
        return bridge.isViewClientSet();
    }


    public final WebView getWebView() {
        return bridge.getWebView();
    }


}
