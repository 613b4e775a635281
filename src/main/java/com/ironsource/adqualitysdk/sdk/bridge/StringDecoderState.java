package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the string decoders of the bridge files. */
final class StringDecoderState {
    static final Object lock = new Object();
    static int index;
    /**
     * LOCK and int_lock both refer to lock, so every name guards the same state.
     */
    static final Object LOCK = lock;
    static final Object int_lock = lock;
}
