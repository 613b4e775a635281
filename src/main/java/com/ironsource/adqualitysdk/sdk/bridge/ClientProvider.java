package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

import org.json.JSONObject;

/** The client the SDK installs on a WebView: it hands out the app's own client, which it calls after its own. */
interface ClientProvider {
    WebViewClient getFallbackClient();

    // A tracking session hands the web events of its page to the installed client under these
    // names; nothing in the files says what the client does with them, so they do nothing.
    default void trackInit(JSONObject event, String key) {
    }

    default void sendWebDataEvent(String data) {
    }

    default void trackScrolled(int x, int y) {
    }
}
