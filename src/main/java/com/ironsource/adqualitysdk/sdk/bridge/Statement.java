package com.ironsource.adqualitysdk.sdk.bridge;

/** A statement of a script: evaluated for its result and its return, break and continue flags. */
public abstract class Statement {
    public abstract EvalResult evaluate(EvalContext evalContext, Environment environment);
}
