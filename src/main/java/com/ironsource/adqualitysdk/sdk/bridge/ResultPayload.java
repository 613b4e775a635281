package com.ironsource.adqualitysdk.sdk.bridge;

/** The object a script gets to fill as its result; the code calls no member of it. */
public final class ResultPayload {
}
