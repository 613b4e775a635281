package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class CipherState {
    static final Object lock = new Object();
    /**
     * The same object as lock, so holding either one excludes the other.
     */
    static final Object LOCK = lock;
    static int index, counter, offset, prev;

    // The key schedule of these decoders is blank here: the data is handed back as it is.
    static char[] prepare(long key, char[] data, int seed) {
        return data;
    }

    /**
     * Like prepare, hands back the very array passed in; key and seed change nothing.
     */
    static char[] transform(long key, char[] data, int seed) {
        return data;
    }
    static int cursor;
    static int window;
}
