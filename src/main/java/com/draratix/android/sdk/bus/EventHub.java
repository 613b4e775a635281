package com.draratix.android.sdk.bus;

import com.draratix.android.sdk.annotation.RetainMethodSignature;
import com.draratix.android.sdk.banner.BannerEvent;
import com.draratix.android.sdk.fullscreen.FullscreenPresentationStyleChangeEvent;
import com.draratix.android.sdk.overlay.OverlayPresentationStyleChangeEvent;
import com.draratix.android.sdk.webview.WebViewEvent;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Allows posting of events for consumption by interested listeners, as well
 * as a mechanism to enable subscriptions to future events.
 */
public interface EventHub {
    /**
     * Returns a flow of [WebViewEvent] posted to this instance of [EventHub].
     *
     * @param identifier the identifier of the WebViewEvent events to provide
     */
    SharedFlow<WebViewEvent> getWebViewFlow(final String identifier);

    /**
     * Returns a flow of [OverlayPresentationStyleChangeEvent] posted to this instance of [EventHub].
     *
     * @param identifier the identifier of the OverlayPresentationStyleChangeEvent events to provide
     */
    SharedFlow<OverlayPresentationStyleChangeEvent> getOverlayFlow(final String identifier);

    /**
     * Returns a flow of [FullscreenPresentationStyleChangeEvent] posted to this instance of [EventHub].
     *
     * @param identifier the identifier of the FullscreenPresentationStyleChangeEvent events to provide
     */
    SharedFlow<FullscreenPresentationStyleChangeEvent> getFullscreenFlow(final String identifier);

    /**
     * Returns a flow of [BannerEvent] posted to this instance of [EventHub].
     *
     * @param identifier the identifier of the BannerEvent events to provide
     */
    SharedFlow<BannerEvent> getBannerFlow(final String identifier);

    /**
     * Takes a JSON encoded message and posts it over the EventHub so that it can be handled by the SDK.
     *
     * @param messageJSON the JSON of the message to parse
     * @param destination the destination identifier of the message
     * @param type the type of message to parse
     * @param schema the schema of the message
     */
    @RetainMethodSignature
    boolean postUpdate(final String messageJSON, final String destination, final String type, final String schema);
}
