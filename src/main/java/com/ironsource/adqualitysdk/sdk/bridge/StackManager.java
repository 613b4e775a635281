package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class StackManager {
    static final Object lock = new Object();
    static int pointer, key, step;
    static char current, previous;
}
