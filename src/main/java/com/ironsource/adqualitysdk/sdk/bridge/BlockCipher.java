package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class BlockCipher {
    static final Object lock = new Object();
    /**
     * These fields are static and shared by all callers, so use them only under lock.
     */
    static int index, left, right;

    // The key schedule and the round tables of these decoders are blank here: nothing is changed.
    static void prepareKeys(int[] keys) {
    }

    static void scheduleKeys(int[] keys) {
    }

    static int round(int half) {
        return half;
    }

    static int mix(int half) {
        return half;
    }

    static void reverseKey(int[] keys) {
    }

    static void processRound(int[] keys) {
    }

    static void crypt(int[] keys) {
    }

    static int roundFunction(int half) {
        return half;
    }

    static int transform(int half) {
        return half;
    }

    static int feistel(int half) {
        return half;
    }

    /**
     * LOCK is the same object as lock, so code that synchronizes on either name shuts out the
     * other.
     */
    static final Object LOCK = lock;
    static int blockIndex;

    static void prepare(int[] keys) {
    }

    static void mix(int[] keys) {
    }

    static void expandKeys(int[] keys) {
    }

    static int feistelMix(int half) {
        return half;
    }
}
