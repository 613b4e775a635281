package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** The runtime a script runs in: the app's context, the scope chain of its network's config, its event log and its global variables. */
public final class Environment {
    private final Context context;
    private final ClassScope scope;
    private final EventLogger logger;
    private final EvalContext globals;

    public Environment(Context context, ClassScope scope, EventLogger logger, EvalContext globals) {
        this.context = context;
        this.scope = scope;
        this.logger = logger;
        this.globals = globals;
    }

    /** A global variable of this runtime's scripts; null when there is none. */
    public Object get(String name) {
        try {
            return globals.lookup(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Context getContext() {
        return context;
    }

    /** The global variables of the environment's scripts: the scope that a function it calls runs in. */
    static EvalContext getContext(Environment environment) {
        return environment.globals;
    }

    public ClassScope getScope() {
        return scope;
    }

    public EventLogger getLogger() {
        return logger;
    }

    /** The script function of that name, from the config's scope chain. */
    public BridgeFunction findFunction(String name) {
        return scope.getMethodDescriptor(name);
    }
}
