package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.analytics.AnalyticsTracker;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.JavaScriptObject;
import com.koushikdutta.quack.QuackContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.c0.k.a.f_2;
import kotlin.c0.k.a.l_2;
import kotlin.f0.c.p;
import kotlin.f0.d.m;
import kotlin.q;
import kotlin.x;

import kotlinx.coroutines.f0;
import kotlinx.coroutines.h_2;

/**
 * Holds one context for its lifetime. If the context could not be created, every evaluation
 * becomes a no-op that returns null or false.
 */
public final class QuickJSEngine implements JsEngine {
    public final f0 defaultDispatcher;
    public final List<JsEngineListener> listeners;
    public AnalyticsTracker analytics;
    public QuackContext quackContext;

    public QuickJSEngine(f0 defaultDispatcher) {
        m.f(defaultDispatcher, "defaultDispatcher");
        this.defaultDispatcher = defaultDispatcher;
        QuackContext create;
        // Creation can throw an Error, for example when native code fails to load. It is caught so
        // that the SDK keeps running with a null context.
        try {
            create = QuackContext.create();
        } catch (Error e) {
            DraraTixLog.e(m.o("Error creating context: ", e));
            create = null;
        }
        quackContext = create;
        // This is a plain ArrayList. It must not be changed while an error is being reported,
        // because the loops that report errors iterate over it directly.
        listeners = new ArrayList();
    }

    @Override
    public void addListener(final JsEngineListener jsEngineListener) {
        m.f(jsEngineListener, "listener");
        listeners.add(jsEngineListener);
    }

    @Override
    public void removeListener(JsEngineListener jsEngineListener) {
        m.f(jsEngineListener, "listener");
        listeners.remove(jsEngineListener);
    }

    @Override
    public void close() {
        // Copied to a local so the null check and the close act on the same reference. The field
        // is not cleared, so calls made after close still reach the closed context.
        QuackContext quackContext2 = quackContext;
        if (quackContext2 != null) {
            quackContext2.close();
        }
    }

    @Override
    public Object loadSharedJS(String str, kotlin.c0.d<? super Boolean> dVar) {
        @f_2(c = "com.draratix.android.sdk.core.js.QuickJSEngine$loadSharedJS$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
        final class LoadSharedJSCoroutine extends l_2 implements p {
            LoadSharedJSCoroutine(kotlin.c0.d<? super LoadSharedJSCoroutine> continuation) {
                super(2, (kotlin.c0.d) continuation);
            }

            @Override
            public final kotlin.c0.d<x> create(Object obj, kotlin.c0.d<?> continuation) {
                return (kotlin.c0.d<x>) (kotlin.c0.d) new LoadSharedJSCoroutine((kotlin.c0.d) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return new LoadSharedJSCoroutine((kotlin.c0.d) obj2).invokeSuspend(x.a);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                q.b(obj);
                QuackContext quackContext2 = QuickJSEngine.this.quackContext;
                boolean loaded = false;
                // A missing context reports failure, logs it, and does not notify the listeners.
                if (quackContext2 == null) {
                    DraraTixLog.e("There was an error creating the JS Interpreter");
                    return kotlin.c0.k.a.b.a(false);
                }
                if (quackContext2 != null) {
                    // Every listener receives the same error message. When the exception has no
                    // message, the stack trace text is used instead.
                    try {
                        quackContext2.evaluate(str);
                        loaded = true;
                    } catch (Exception e) {
                        DraraTixLog.e("Error loading shared code");
                        for (JsEngineListener jsEngineListener : QuickJSEngine.this.listeners) {
                            String localizedMessage = e.getLocalizedMessage();
                            if (localizedMessage == null) {
                                localizedMessage = Arrays.toString(e.getStackTrace());
                            }
                            jsEngineListener.onError(localizedMessage);
                        }
                    }
                } else {
                    loaded = true;
                }
                return kotlin.c0.k.a.b.a(loaded);
            }
        }
        // Evaluation runs on the default dispatcher, and the caller suspends until it returns.
        return h_2.f(this.defaultDispatcher, new LoadSharedJSCoroutine(null), dVar);
    }

    public void setAnalytics(AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public void exposeObject(Object obj, String str) {
        JavaScriptObject globalObject;
        m.f(obj, "obj");
        m.f(str, "name");
        QuackContext quackContext2 = quackContext;
        // Does nothing when there is no context or no global object.
        if (!(quackContext2 == null || (globalObject = quackContext2.getGlobalObject()) == null)) {
            globalObject.set(str, obj);
        }
    }

    @Override
    public Object evaluate(String str, kotlin.c0.d<? super x> dVar) {
        Object f = h_2.f(this.defaultDispatcher, new EvaluateCoroutine(str, this, null), dVar);
        // Passes the suspension marker through unchanged. Otherwise it yields Unit, whatever the
        // script returned.
        if (f == kotlin.c0.j.b.c()) {
            return f;
        }
        return x.a;
    }

    @Override
    public Object evaluateForResponse(String str, kotlin.c0.d<Object> dVar) {
        return h_2.f(this.defaultDispatcher, new EvaluateForResponseCoroutine(str, this, null), dVar);
    }

    @Override
    public Object evaluateSync(String str) {
        m.f(str, "script");
        DraraTixLog.d(m.o("Evaluating script ", str));
        // Runs on the caller's thread. A failure is reported to the listeners and yields null, so
        // a null result cannot be told apart from a failure.
        try {
            QuackContext quackContext2 = quackContext;
            if (quackContext2 == null) {
                return null;
            }
            return quackContext2.evaluate(str);
        } catch (Exception e) {
            DraraTixLog.e("Evaluate " + str + " failed with exception " + e, e);
            for (JsEngineListener jsEngineListener : listeners) {
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = Arrays.toString(e.getStackTrace());
                }
                jsEngineListener.onError(localizedMessage);
            }
            return null;
        }
    }

    @Override
    public boolean supportsConcurrentEvaluation() {
        // Callers must serialise evaluations on this engine.
        return false;
    }
}
