package com.draratix.android.sdk.banner;

import com.draratix.android.sdk.bus.BusEvent;

/**
 * An event about a banner posted over the EventHub.
 */
public class BannerEvent extends BusEvent {
    /**
     * The identifier goes straight to BusEvent; this class adds no state.
     */
    public BannerEvent(String identifier) {
        super(identifier);
    }
}
