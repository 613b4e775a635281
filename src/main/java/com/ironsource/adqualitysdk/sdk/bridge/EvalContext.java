package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The variables of a script scope, chained to the enclosing scope. */
public final class EvalContext {
    private final Map<String, Object> variables;
    private final EvalContext parent;
    /**
     * Each scope has its own registry; it is not looked up through the parent.
     */
    private final Map<String, Environment> registry = new HashMap<>();

    public EvalContext(EvalContext parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public EvalContext(Map<String, Object> variables, EvalContext parent) {
        this.variables = variables;
        this.parent = parent;
    }

    /** A scope whose variables are the parsed entries of a config: the loader of a network's scripts. Nothing reads the flag. */
    public EvalContext(Map<String, Object> variables, EvalContext parent, boolean loader) {
        // A null map is replaced by an empty one, so put and lookup always have a map to use.
        this(variables != null ? variables : new HashMap<String, Object>(), parent);
    }

    /** Declares the variable in this scope. */
    public void put(String name, Object value) {
        variables.put(name, value);
    }

    /** Declares a global that the scripts reach by name, such as a network's bridge. */
    public void register(String name, Object value) {
        // Same as put: the value lands in this scope and shadows any outer variable of that name.
        variables.put(name, value);
    }

    /** The runtimes of the networks, by name. */
    public Map<String, Environment> getRegistry() {
        return registry;
    }

    /** Takes the names the config lists beside the scripts; nothing in the code reads them, so none is kept. */
    public EvalContext addItems(List<Object> names) {
        return this;
    }

    /** The value of a variable of this scope or an enclosing one; throws when none holds it. */
    public Object lookup(String name) {
        for (EvalContext scope = this; scope != null; scope = scope.parent) {
            // This checks containsKey, not whether the value is non-null. A variable holding null
            // is therefore found and hides an outer one of the same name.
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
        // If no scope holds the name, it is declared here, not in the outermost scope.
        variables.put(name, value);
    }
}
