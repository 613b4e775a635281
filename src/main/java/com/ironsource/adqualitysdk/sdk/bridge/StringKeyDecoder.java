package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class StringKeyDecoder {
    static final Object lock = new Object();
    static int index, offset;

    // The key schedule of these decoders is blank here: the data is handed back as it is.
    static char[] decode(long key, char[] data, int seed) {
        return data;
    }
}
