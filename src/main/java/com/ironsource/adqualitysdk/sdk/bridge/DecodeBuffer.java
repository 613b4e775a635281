package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class DecodeBuffer {
    static final Object lock = new Object();
    /**
     * The same object as lock, so holding either one excludes the other.
     */
    static final Object LOCK = lock;
    static int pos, position, idx, count, key, mask;
    static char ch, prev, current, previous;
    static int pointer, counter;
    static int index;
}
