package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class DecodeState {
    /**
     * Held for a whole decode, since the fields below are shared scratch.
     */
    static final Object lock = new Object();
    static int index;
    static int mask, position;
    static char current, previous;
    static int length;
}
