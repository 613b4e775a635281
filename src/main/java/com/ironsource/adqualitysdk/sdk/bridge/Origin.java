package com.ironsource.adqualitysdk.sdk.bridge;

/** The source of a report, known by its number. */
public final class Origin {
    private final int value;

    private Origin(int value) {
        this.value = value;
    }

    public static Origin fromValue(int value) {
        // Makes a new object on every call, so compare by getValue, not with ==.
        return new Origin(value);
    }

    public int getValue() {
        return value;
    }
}
