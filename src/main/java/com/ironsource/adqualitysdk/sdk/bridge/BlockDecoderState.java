package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class BlockDecoderState {
    /**
     * The fields are static and shared by all callers, so use them only while holding lock.
     */
    static final Object lock = new Object();
    static int index, left, right;

    // The key schedule and the round tables of these decoders are blank here: nothing is changed.
    static void prepareKeys(int[] keys) {
    }

    static int round(int half) {
        return half;
    }
}
