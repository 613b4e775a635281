/*
 * Accepts a provider only when its value is a String, so null values fail.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringFilter implements Predicate {
    @Override
    public final boolean test(Provider provider) {
        return provider.getValue() instanceof String;
    }
}
