package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.analytics.AnalyticsTracker;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.JavaScriptObject;
import com.koushikdutta.quack.QuackContext;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

/**
 * Holds one context for its lifetime. If the context could not be created, every evaluation
 * becomes a no-op that returns null or false.
 */
public final class QuickJSEngine implements JsEngine {
    public final CoroutineDispatcher defaultDispatcher;
    public final List<JsEngineListener> listeners;
    public AnalyticsTracker analytics;
    public QuackContext quackContext;

    public QuickJSEngine(CoroutineDispatcher defaultDispatcher) {
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        this.defaultDispatcher = defaultDispatcher;
        QuackContext create;
        // Creation can throw an Error, for example when native code fails to load. It is caught so
        // that the SDK keeps running with a null context.
        try {
            create = QuackContext.create();
        } catch (Error e) {
            DraraTixLog.e(Intrinsics.stringPlus("Error creating context: ", e));
            create = null;
        }
        quackContext = create;
        // Copied on each change, so a listener may be added or removed while errors are reported.
        listeners = new CopyOnWriteArrayList();
    }

    @Override
    public void addListener(final JsEngineListener jsEngineListener) {
        Intrinsics.checkNotNullParameter(jsEngineListener, "listener");
        listeners.add(jsEngineListener);
    }

    @Override
    public void removeListener(JsEngineListener jsEngineListener) {
        Intrinsics.checkNotNullParameter(jsEngineListener, "listener");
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
    public Object loadSharedJS(String str, kotlin.coroutines.Continuation<? super Boolean> dVar) {
        @DebugMetadata(c = "com.draratix.android.sdk.core.js.QuickJSEngine$loadSharedJS$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
        final class LoadSharedJSCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            LoadSharedJSCoroutine(kotlin.coroutines.Continuation<? super LoadSharedJSCoroutine> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LoadSharedJSCoroutine((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return new LoadSharedJSCoroutine((kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                QuackContext quackContext2 = QuickJSEngine.this.quackContext;
                boolean loaded = false;
                // A missing context reports failure, logs it, and does not notify the listeners.
                if (quackContext2 == null) {
                    DraraTixLog.e("There was an error creating the JS Interpreter");
                    return kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false);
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
                return kotlin.coroutines.jvm.internal.Boxing.boxBoolean(loaded);
            }
        }
        // Evaluation runs on the default dispatcher, and the caller suspends until it returns.
        return BuildersKt.withContext(this.defaultDispatcher, new LoadSharedJSCoroutine(null), dVar);
    }

    public void setAnalytics(AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public void exposeObject(Object obj, String str) {
        JavaScriptObject globalObject;
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(str, "name");
        QuackContext quackContext2 = quackContext;
        // Does nothing when there is no context or no global object.
        if (!(quackContext2 == null || (globalObject = quackContext2.getGlobalObject()) == null)) {
            globalObject.set(str, obj);
        }
    }

    @Override
    public Object evaluate(String str, kotlin.coroutines.Continuation<? super Unit> dVar) {
        Object f = BuildersKt.withContext(this.defaultDispatcher, new EvaluateCoroutine(str, this, null), dVar);
        // Passes the suspension marker through unchanged. Otherwise it yields Unit, whatever the
        // script returned.
        if (f == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return f;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object evaluateForResponse(String str, kotlin.coroutines.Continuation<Object> dVar) {
        return BuildersKt.withContext(this.defaultDispatcher, new EvaluateForResponseCoroutine(str, this, null), dVar);
    }

    @Override
    public Object evaluateSync(String str) {
        Intrinsics.checkNotNullParameter(str, "script");
        DraraTixLog.d(Intrinsics.stringPlus("Evaluating script ", str));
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
