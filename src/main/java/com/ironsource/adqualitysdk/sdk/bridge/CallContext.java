package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The caller's side of a call that a script makes on a command object. */
public interface CallContext {
    /** Told the event a call raised, with its arguments. */
    void onResult(String eventName, List<Object> arguments);
}
