package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/** A script function: its parameter names and its body. */
public final class BridgeFunction {
    private final List<String> parameters;
    private final Expression2 body;

    BridgeFunction(List<String> parameters, Expression2 body) {
        this.parameters = parameters;
        this.body = body;
    }

    /** A function that a network's config defines: its definition is read by the script parser, not part of this build. */
    BridgeFunction(String scope, String name, JSONObject definition) {
        throw new UnsupportedOperationException(name);
    }

    /** Runs the body in a scope holding the arguments; gives the value of its return statement. */
    public EvalResult invoke(EvalContext evalContext, Environment environment, List<?> args) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < parameters.size(); i++) {
            values.put(parameters.get(i), i < args.size() ? args.get(i) : null);
        }
        EvalResult result = body.evaluate(new EvalContext(values, evalContext), environment);
        return new EvalResult(result.isResolved() ? result.getValue() : null);
    }
}
