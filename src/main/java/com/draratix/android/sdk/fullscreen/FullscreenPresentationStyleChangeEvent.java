package com.draratix.android.sdk.fullscreen;

import com.draratix.android.sdk.bus.BusEvent;

/**
 * An event about the fullscreen presentation style posted over the EventHub.
 */
public class FullscreenPresentationStyleChangeEvent extends BusEvent {
    /**
     * The identifier goes straight to BusEvent; this class adds no state.
     */
    public FullscreenPresentationStyleChangeEvent(String identifier) {
        super(identifier);
    }
}
