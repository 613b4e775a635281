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
 * Suspend body of evaluateForResponse. It returns the script's value or null.
 */
@f_2(c = "com.draratix.android.sdk.core.js.QuickJSEngine$evaluateForResponse$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
public final class EvaluateForResponseCoroutine extends l_2 implements p {
    public final String script;
    public final QuickJSEngine engine;

    public EvaluateForResponseCoroutine(String str, QuickJSEngine quickJSEngine, kotlin.c0.d<? super EvaluateForResponseCoroutine> dVar) {
        super(2, (kotlin.c0.d) dVar);
        this.script = str;
        this.engine = quickJSEngine;
    }

    @Override
    public final kotlin.c0.d<x> create(Object obj, kotlin.c0.d<?> dVar) {
        EvaluateForResponseCoroutine evaluateForResponseCoroutine = new EvaluateForResponseCoroutine(this.script, this.engine, (kotlin.c0.d) dVar);
        return (kotlin.c0.d<x>) (kotlin.c0.d) evaluateForResponseCoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the given continuation, so one instance can be invoked more
        // than once.
        return new EvaluateForResponseCoroutine(this.script, this.engine, (kotlin.c0.d) obj2).invokeSuspend(x.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the previous step failed, before any work is done.
        q.b(obj);
        DraraTixLog.d(m.o("Evaluating ", this.script));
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
