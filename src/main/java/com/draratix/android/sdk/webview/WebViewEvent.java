package com.draratix.android.sdk.webview;

import com.draratix.android.sdk.bus.BusEvent;

/**
 * An event about the web view posted over the EventHub.
 */
public class WebViewEvent extends BusEvent {
    /**
     * The identifier goes straight to BusEvent; this class adds no state.
     */
    public WebViewEvent(String identifier) {
        super(identifier);
    }
}
