package com.ironsource.adqualitysdk.sdk.bridge;

/** A token of a request, known by its number. */
public final class SessionToken {
    private final int value;

    private SessionToken(int value) {
        this.value = value;
    }

    /**
     * Each call returns a new object and equals is not overridden, so compare tokens by
     * getValue(), not by == or equals.
     */
    public static SessionToken of(int value) {
        return new SessionToken(value);
    }

    public int getValue() {
        return value;
    }
}
