package com.draratix.android.sdk.core.js;

import java.io.Closeable;

import kotlin.Unit;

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
    Object loadSharedJS(String str, kotlin.coroutines.Continuation<? super Boolean> dVar);

    /**
     * Binds the object under the given name in the engine's global scope.
     */
    void exposeObject(Object obj, String str);

    /**
     * Runs the script for its side effects only; the result is discarded.
     */
    Object evaluate(String str, kotlin.coroutines.Continuation<? super Unit> dVar);

    Object evaluateSync(String str);

    /**
     * Completes with the script's result, or null when evaluation fails.
     */
    Object evaluateForResponse(String str, kotlin.coroutines.Continuation<Object> dVar);

    /**
     * Callers must not run evaluations in parallel when this returns false.
     */
    boolean supportsConcurrentEvaluation();
}
