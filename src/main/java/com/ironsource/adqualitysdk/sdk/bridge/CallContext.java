package com.ironsource.adqualitysdk.sdk.bridge;

/** The caller's side of a call that a script makes on a command object. */
public interface CallContext {
}
