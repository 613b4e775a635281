package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class DecodeState2 {
    static final Object lock = new Object();
    /**
     * The same object as lock, so holding either one excludes the other.
     */
    static final Object LOCK = lock;
    static int index, key, seed, shift, multiplier;
    static int counter;
}
