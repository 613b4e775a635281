package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/** A script function: its parameter names, its body and the call of an event it runs in. */
public final class BridgeFunction {
    private final List<String> parameters;
    private final Statement body;
    private final boolean now;
    private final boolean late;

    /**
     * now and late choose which call of an event runs this function; see runsWith.
     */
    BridgeFunction(List<String> parameters, Statement body, boolean now, boolean late) {
        this.parameters = parameters;
        this.body = body;
        this.now = now;
        this.late = late;
    }

    /** A function that a network's config defines: its definition is read by the script parser, not part of this build. */
    BridgeFunction(String scope, String name, JSONObject definition) {
        throw new UnsupportedOperationException(name);
    }

    /**
     * Whether the call of an event with these flags runs it: an event is called at once, posted and
     * late (see ResultListener), and its function runs in the one of them that it is defined for.
     */
    boolean runsWith(boolean now, boolean late) {
        return this.now == now && this.late == late;
    }

    /** Runs the body in a scope holding the arguments; gives the value of its return statement. */
    public EvalResult invoke(EvalContext evalContext, Environment environment, List<?> args) {
        Map<String, Object> values = new HashMap<>();
        // Missing arguments bind null and extra ones are dropped: parameters (a, b) with args [1]
        // give a=1, b=null.
        for (int i = 0; i < parameters.size(); i++) {
            values.put(parameters.get(i), i < args.size() ? args.get(i) : null);
        }
        // The argument scope is nested in the caller's context rather than replacing it.
        EvalResult result = body.evaluate(new EvalContext(values, evalContext), environment);
        // A body that ends without a return statement yields null.
        return new EvalResult(result.isReturn() ? result.getValue() : null);
    }
}
