package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A method a script calls on a bridge by name; also kept in the options of a search. */
public interface ScriptMethod {
    /**
     * The returned Object is the call's value in the script.
     */
    Object invoke(List<Object> args, CallContext context);
}
