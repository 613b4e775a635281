package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class PairCipherState {
    static final Object lock = new Object();
    static int index;
    /**
     * The same object as lock, so locking either one excludes the other.
     */
    static final Object LOCK = lock;
    static int position, firstRow, firstColumn, secondRow, secondColumn;
    static char first, second;
}
