/*
 * Wraps one Quack JavaScript context, created in the constructor and shared by every call, behind
 * the JsEngine interface. Suspending methods hand the work to a coroutine body that runs on the
 * given dispatcher through withContext, while evaluateSync runs on the calling thread. If context
 * creation fails, the field stays null and each script operation turns into a no-op returning
 * false, null or Unit. Script exceptions, though not Errors, are logged and passed as strings to
 * each registered listener instead of being rethrown.
 */
package com.draratix.android.sdk.core.js;

import com.draratix.android.sdk.analytics.AnalyticsTracker;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.koushikdutta.quack.JavaScriptObject;
import com.koushikdutta.quack.QuackContext;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

public final class QuickJSEngine implements JsEngine {
    public final CoroutineDispatcher defaultDispatcher;
    public final List<JsEngineListener> listeners;
    public AnalyticsTracker analytics;
    public QuackContext quackContext;

    public QuickJSEngine(CoroutineDispatcher defaultDispatcher) {
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        this.defaultDispatcher = defaultDispatcher;
        // Only an Error from create is caught here; leaving quackContext null lets the engine
        // still be constructed, and later calls check for null.
        try {
            quackContext = QuackContext.create();
        } catch (Error e) {
            DraraTixLog.e(Intrinsics.stringPlus("Error creating context: ", e));
            quackContext = null;
        }
        // Copied on each change, so a listener may be added or removed while errors are reported.
        listeners = new CopyOnWriteArrayList<>();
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
        // Read once into a local so the null check and the close call see the same value.
        QuackContext context = quackContext;
        if (context != null) {
            context.close();
        }
    }

    @Override
    public Object loadSharedJS(String script, Continuation<? super Boolean> continuation) {
        // Captures script and the outer engine; unlike the other evaluation bodies it reports a
        // boolean instead of the script's value.
        @DebugMetadata(c = "com.draratix.android.sdk.core.js.QuickJSEngine$loadSharedJS$2", f = "QuickJSEngine.kt", l = {}, m = "invokeSuspend")
        final class LoadSharedJSCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            LoadSharedJSCoroutine(Continuation<? super LoadSharedJSCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new LoadSharedJSCoroutine((Continuation) continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return new LoadSharedJSCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                QuackContext context = QuickJSEngine.this.quackContext;
                // Stays false unless evaluate returns normally, so a thrown Exception yields false
                // after the listeners are notified.
                boolean loaded = false;
                if (context == null) {
                    DraraTixLog.e("There was an error creating the JS Interpreter");
                    return Boxing.boxBoolean(false);
                }
                try {
                    context.evaluate(script);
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
                return Boxing.boxBoolean(loaded);
            }
        }
        // withContext moves the body to the default dispatcher and suspends the caller until it
        // returns the boxed result.
        return BuildersKt.withContext(this.defaultDispatcher, new LoadSharedJSCoroutine(null), continuation);
    }

    public void setAnalytics(AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public void exposeObject(Object obj, String name) {
        JavaScriptObject globalObject;
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(name, "name");
        QuackContext context = quackContext;
        // Skips silently when the context or its global object is null; otherwise obj becomes a
        // global property called name, visible to later scripts.
        if (!(context == null || (globalObject = context.getGlobalObject()) == null)) {
            globalObject.set(name, obj);
        }
    }

    @Override
    public Object evaluate(String script, Continuation<? super Unit> continuation) {
        // withContext returns the COROUTINE_SUSPENDED marker when the caller must wait; it is
        // passed up so the continuation is resumed later, and any completed result is replaced by
        // Unit.
        Object result = BuildersKt.withContext(this.defaultDispatcher, new EvaluateCoroutine(script, this, null), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object evaluateForResponse(String script, Continuation<Object> continuation) {
        // The coroutine's value, or null on failure, is returned as is, including the suspension
        // marker.
        return BuildersKt.withContext(this.defaultDispatcher, new EvaluateForResponseCoroutine(script, this, null), continuation);
    }

    @Override
    public Object evaluateSync(String script) {
        Intrinsics.checkNotNullParameter(script, "script");
        DraraTixLog.d(Intrinsics.stringPlus("Evaluating script ", script));
        try {
            QuackContext context = quackContext;
            if (context == null) {
                return null;
            }
            return context.evaluate(script);
        } catch (Exception e) {
            DraraTixLog.e("Evaluate " + script + " failed with exception " + e, e);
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
        return false;
    }
}
