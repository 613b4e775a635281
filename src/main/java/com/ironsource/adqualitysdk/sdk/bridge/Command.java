package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** An object whose methods a script calls by name. */
public interface Command {
    /**
     * name picks the method; context hears any event the call raises.
     */
    Object invoke(String name, List<Object> args, CallContext context);
}
