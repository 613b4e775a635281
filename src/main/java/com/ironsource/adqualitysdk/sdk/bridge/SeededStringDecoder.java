package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class SeededStringDecoder {
    static final Object lock = new Object();
    static int index, position;

    // The key schedule of this decoder is blank here: the data is handed back as it is.
    static char[] expand(long key, char[] data, int seed) {
        return data;
    }
}
