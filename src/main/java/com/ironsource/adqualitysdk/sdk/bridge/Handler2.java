package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A method a script calls on a bridge by name; also kept in the options of a search. */
public interface Handler2 {
    Object invoke(List<Object> args, CallContext context);
}
