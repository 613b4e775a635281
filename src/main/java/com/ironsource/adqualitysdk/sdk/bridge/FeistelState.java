package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class FeistelState {
    /**
     * Callers hold this lock while they use the shared fields below, since every decoder writes to
     * the same fields.
     */
    static final Object lock = new Object();
    static int index, left, right;

    // The key schedule and the round function of this decoder are blank here: nothing is changed.
    static void invertSchedule(int[] keys) {
    }

    static int mix(int half) {
        return half;
    }
}
