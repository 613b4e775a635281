package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class CipherLockA {
    static final Object lock = new Object();
    static int index;
    static char last, lastChar;
    /**
     * The same object as lock, so holding either one excludes the other.
     */
    static final Object LOCK = lock;
}
