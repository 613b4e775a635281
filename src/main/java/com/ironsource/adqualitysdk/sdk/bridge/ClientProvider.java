package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

/** The client the SDK installs on a WebView: it hands out the app's own client, which it calls after its own. */
interface ClientProvider {
    WebViewClient getFallbackClient();
}
