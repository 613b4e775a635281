package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class StringDecodeState {
    static final Object lock = new Object();
    static int index, shift;
    static char current, currentChar, value;
    /**
     * LOCK is the same object as lock, so both names guard the same state.
     */
    static final Object LOCK = lock;
    static int shiftValue;
    static char temp;
}
