/*
 * Runs one script on the engine's shared Quack context and returns whatever the evaluation yields,
 * for QuickJSEngine.evaluateForResponse, which passes a new instance to withContext on the
 * engine's dispatcher. It differs from the plain evaluation body only in returning the value and
 * in logging the script along with the exception.
 */
package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.QuackContext;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.draratix.android.sdk.core.js.QuickJSEngine$evaluateForResponse$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
public final class EvaluateForResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String script;
    public final QuickJSEngine engine;

    public EvaluateForResponseCoroutine(String script, QuickJSEngine engine, Continuation<? super EvaluateForResponseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.script = script;
        this.engine = engine;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EvaluateForResponseCoroutine(this.script, this.engine, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new EvaluateForResponseCoroutine(this.script, this.engine, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DraraTixLog.d(Intrinsics.stringPlus("Evaluating ", this.script));
        try {
            QuackContext quackContext = this.engine.quackContext;
            if (quackContext != null) {
                // The evaluation value goes straight back through withContext to the suspended
                // caller.
                return quackContext.evaluate(this.script);
            }
        } catch (Exception e) {
            // Only Exception is caught; an Error thrown by the context propagates out of
            // withContext to the caller.
            DraraTixLog.e("Evaluate " + this.script + " failed with exception " + e, e);
            for (JsEngineListener jsEngineListener : this.engine.listeners) {
                // Each listener gets the exception's localized message, or the printed stack trace
                // when that message is null.
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = Arrays.toString(e.getStackTrace());
                }
                jsEngineListener.onError(localizedMessage);
            }
        }
        // Reached when the context is null or evaluation threw, so a null result also covers a
        // script whose own value is null.
        return null;
    }
}
