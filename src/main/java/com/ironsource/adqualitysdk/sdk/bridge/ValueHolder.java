/*
 * Holds one value fixed at construction; get() always returns that same reference.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> implements Getter<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }
}
