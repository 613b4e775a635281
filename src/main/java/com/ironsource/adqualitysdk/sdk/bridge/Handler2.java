package com.ironsource.adqualitysdk.sdk.bridge;

/** A handler kept in the options of a search. */
public interface Handler2 {
}
