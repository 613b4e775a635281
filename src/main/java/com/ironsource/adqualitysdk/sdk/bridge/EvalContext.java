package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The variables of a script scope, chained to the enclosing scope. */
public final class EvalContext {
    private final Map<String, Object> variables;
    private final EvalContext parent;

    public EvalContext(EvalContext parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public EvalContext(Map<String, Object> variables, EvalContext parent) {
        this.variables = variables;
        this.parent = parent;
    }

    /** The value of a variable of this scope or an enclosing one; throws when none holds it. */
    public Object lookup(String name) {
        for (EvalContext scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Sets the variable in the scope that holds it, or declares it in this scope. */
    public void store(String name, Object value) {
        for (EvalContext scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }
}
