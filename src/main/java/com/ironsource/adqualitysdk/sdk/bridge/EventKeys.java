package com.ironsource.adqualitysdk.sdk.bridge;

/** The keys that the event trackers and the event builder add to an event. */
final class EventKeys {
    /**
     * These strings become field names in the events, so changing one renames that field in every
     * event.
     */
    static final String KEY = "key";
    static final String TIMESTAMP = "timestamp";
    static final String SOURCE_KEY = "source";
    static final String COPIED_KEY = "copied";
    static final String TARGET_KEY = "target";
    static final String FALLBACK_TARGET_KEY = "fallback_target";
}
