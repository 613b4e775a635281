package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class ShiftCipherState {
    static final Object lock = new Object();
    /**
     * LOCK is the same object as lock, so locking either one excludes holders of the other.
     */
    static final Object LOCK = lock;
    static int index, rotation;
    static char current;
    static int position, key;
    static char previous;
}
