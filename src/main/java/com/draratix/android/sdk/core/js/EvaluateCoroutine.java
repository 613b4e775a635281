/*
 * Runs one script on the engine's shared Quack context as a coroutine body and discards its value.
 * QuickJSEngine.evaluate hands a new instance to withContext, which then runs it on the engine's
 * dispatcher. The body has no suspension point, so it finishes in a single invokeSuspend call, and
 * failures are logged and reported to the engine's listeners rather than thrown.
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

@DebugMetadata(c = "com.draratix.android.sdk.core.js.QuickJSEngine$evaluate$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
public final class EvaluateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both fields are copied into every new instance made by create and invoke, so a restarted
    // body runs the same script on the same engine.
    public final String script;
    public final QuickJSEngine engine;

    public EvaluateCoroutine(String script, QuickJSEngine engine, Continuation<? super EvaluateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.script = script;
        this.engine = engine;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EvaluateCoroutine(this.script, this.engine, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new EvaluateCoroutine(this.script, this.engine, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed result, before any script runs.
        ResultKt.throwOnFailure(result);
        DraraTixLog.d(Intrinsics.stringPlus("Evaluating ", this.script));
        try {
            QuackContext quackContext = this.engine.quackContext;
            // A null context means creation failed in the engine constructor; the script is then
            // skipped with no log and no listener call.
            if (quackContext != null) {
                quackContext.evaluate(this.script);
            }
        } catch (Exception e) {
            DraraTixLog.e(Intrinsics.stringPlus("Exception  ", e));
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
