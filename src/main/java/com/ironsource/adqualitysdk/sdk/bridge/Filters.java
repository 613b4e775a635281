package com.ironsource.adqualitysdk.sdk.bridge;

/** Lookups by name, kept in the Registry. */
public final class Filters {
}
