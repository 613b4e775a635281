package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class CrashState {
    /**
     * Held for a whole decode, since the fields below are shared scratch.
     */
    static final Object lock = new Object();
    static int index, row1, col1, row2, col2;
    static char first, second;
}
