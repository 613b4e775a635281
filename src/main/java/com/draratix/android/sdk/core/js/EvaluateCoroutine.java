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
 * Suspend body of evaluate. It has no result, and script errors never propagate to the caller.
 */
@DebugMetadata(c = "com.draratix.android.sdk.core.js.QuickJSEngine$evaluate$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
public final class EvaluateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String script;
    public final QuickJSEngine engine;

    public EvaluateCoroutine(String str, QuickJSEngine quickJSEngine, kotlin.coroutines.Continuation<? super EvaluateCoroutine> dVar) {
        super(2, (kotlin.coroutines.Continuation) dVar);
        this.script = str;
        this.engine = quickJSEngine;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        EvaluateCoroutine evaluateCoroutine = new EvaluateCoroutine(this.script, this.engine, (kotlin.coroutines.Continuation) dVar);
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) evaluateCoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the given continuation, so one instance can be invoked more
        // than once.
        return new EvaluateCoroutine(this.script, this.engine, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the previous step failed, before any work is done.
        ResultKt.throwOnFailure(obj);
        DraraTixLog.d(Intrinsics.stringPlus("Evaluating ", this.script));
        try {
            QuackContext quackContext = this.engine.quackContext;
            // With no context the script is skipped silently, and no listener is told.
            if (quackContext != null) {
                quackContext.evaluate(this.script);
            }
        } catch (Exception e) {
            DraraTixLog.e(Intrinsics.stringPlus("Exception  ", e));
            // Each listener receives the localized message, or the stack trace text when the
            // exception has no message.
            for (JsEngineListener jsEngineListener : this.engine.listeners) {
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = Arrays.toString(e.getStackTrace());
                }
                jsEngineListener.onError(localizedMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
