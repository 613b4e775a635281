package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class IndexedXorDecoder {
    /**
     * Static and shared by every decoder, so read or write index and step only while holding lock.
     */
    static final Object lock = new Object();
    static int index, step;
}
