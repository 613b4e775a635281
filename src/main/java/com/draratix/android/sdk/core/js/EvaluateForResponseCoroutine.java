package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.QuackContext;

import java.util.Arrays;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Suspend body of evaluateForResponse. It returns the script's value or null.
 */
@DebugMetadata(c = "com.draratix.android.sdk.core.js.QuickJSEngine$evaluateForResponse$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
public final class EvaluateForResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String script;
    public final QuickJSEngine engine;

    public EvaluateForResponseCoroutine(String str, QuickJSEngine quickJSEngine, kotlin.coroutines.Continuation<? super EvaluateForResponseCoroutine> dVar) {
        super(2, (kotlin.coroutines.Continuation) dVar);
        this.script = str;
        this.engine = quickJSEngine;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        EvaluateForResponseCoroutine evaluateForResponseCoroutine = new EvaluateForResponseCoroutine(this.script, this.engine, (kotlin.coroutines.Continuation) dVar);
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) evaluateForResponseCoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the given continuation, so one instance can be invoked more
        // than once.
        return new EvaluateForResponseCoroutine(this.script, this.engine, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the previous step failed, before any work is done.
        ResultKt.throwOnFailure(obj);
        DraraTixLog.d(Intrinsics.stringPlus("Evaluating ", this.script));
        try {
            QuackContext quackContext = this.engine.quackContext;
            // The value is returned directly from here. A missing context and a failed script both
            // fall through to the null at the end.
            if (quackContext != null) {
                return quackContext.evaluate(this.script);
            }
        } catch (Exception e) {
            DraraTixLog.e("Evaluate " + this.script + " failed with exception " + e, e);
            // Listeners are notified before null is returned. The caller itself sees only the
            // null.
            for (JsEngineListener jsEngineListener : this.engine.listeners) {
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = Arrays.toString(e.getStackTrace());
                }
                jsEngineListener.onError(localizedMessage);
            }
        }
        return null;
    }
}
