package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** A value read through a field of an object. */
public interface Provider<T> {
    /**
     * This is the value the field holds. getField() gives the Field it is read through.
     */
    T getValue();

    Field getField();
}
