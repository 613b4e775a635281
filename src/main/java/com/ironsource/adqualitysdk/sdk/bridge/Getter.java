package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands out a value. */
public interface Getter<T> {
    /**
     * The interface does not say whether calls return the same value or a new one.
     */
    T get();
}
