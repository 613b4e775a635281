package com.ironsource.adqualitysdk.sdk.bridge;

/** A test on a provided value. */
public interface Predicate {
    boolean test(Provider provider);
}
