package com.draratix.android.sdk.overlay;

import com.draratix.android.sdk.bus.BusEvent;

/**
 * An event about the overlay's presentation style posted over the EventHub.
 */
public class OverlayPresentationStyleChangeEvent extends BusEvent {
    /**
     * The identifier goes straight to BusEvent; this class adds no state.
     */
    public OverlayPresentationStyleChangeEvent(String identifier) {
        super(identifier);
    }
}
