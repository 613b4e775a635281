package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.QuackContext;

import java.util.Arrays;

import kotlin.c0.k.a.f_2;
import kotlin.c0.k.a.l_2;
import kotlin.f0.c.p;
import kotlin.f0.d.m;
import kotlin.q;
import kotlin.x;

/**
 * Suspend body of evaluate. It has no result, and script errors never propagate to the caller.
 */
@f_2(c = "com.draratix.android.sdk.core.js.QuickJSEngine$evaluate$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
public final class EvaluateCoroutine extends l_2 implements p {
    public final String script;
    public final QuickJSEngine engine;

    public EvaluateCoroutine(String str, QuickJSEngine quickJSEngine, kotlin.c0.d<? super EvaluateCoroutine> dVar) {
        super(2, (kotlin.c0.d) dVar);
        this.script = str;
        this.engine = quickJSEngine;
    }

    @Override
    public final kotlin.c0.d<x> create(Object obj, kotlin.c0.d<?> dVar) {
        EvaluateCoroutine evaluateCoroutine = new EvaluateCoroutine(this.script, this.engine, (kotlin.c0.d) dVar);
        return (kotlin.c0.d<x>) (kotlin.c0.d) evaluateCoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the given continuation, so one instance can be invoked more
        // than once.
        return new EvaluateCoroutine(this.script, this.engine, (kotlin.c0.d) obj2).invokeSuspend(x.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the previous step failed, before any work is done.
        q.b(obj);
        DraraTixLog.d(m.o("Evaluating ", this.script));
        try {
            QuackContext quackContext = this.engine.quackContext;
            // With no context the script is skipped silently, and no listener is told.
            if (quackContext != null) {
                quackContext.evaluate(this.script);
            }
        } catch (Exception e) {
            DraraTixLog.e(m.o("Exception  ", e));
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
        return x.a;
    }
}
