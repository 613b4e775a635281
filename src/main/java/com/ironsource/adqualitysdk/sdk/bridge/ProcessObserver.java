package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class ProcessObserver {
    /**
     * Callers synchronize on this monitor. The field is final, so every caller locks the same
     * object.
     */
    static final Object tokenRegistry = new Object();
    static int activeRoutes;
}
