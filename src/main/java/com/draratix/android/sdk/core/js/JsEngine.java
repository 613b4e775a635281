package com.draratix.android.sdk.core.js;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Engine for evaluating our JS
 */
public interface JsEngine extends Closeable {
    /**
     * Register the passed in listener
     */
    void addListener(JsEngineListener jsEngineListener);

    /**
     * Deregister the passed in listener
     */
    void removeListener(JsEngineListener jsEngineListener);

    /**
     * Load shared JS
     */
    Object loadSharedJS(String script, Continuation<? super Boolean> continuation);

    /**
     * Binds the object under the given name in the engine's global scope.
     */
    void exposeObject(Object obj, String name);

    /**
     * Runs the script for its side effects only; the result is discarded.
     */
    Object evaluate(String script, Continuation<? super Unit> continuation);

    Object evaluateSync(String script);

    /**
     * Completes with the script's result, or null when evaluation fails.
     */
    Object evaluateForResponse(String script, Continuation<Object> continuation);

    /**
     * Callers must not run evaluations in parallel when this returns false.
     */
    boolean supportsConcurrentEvaluation();
}
