package com.draratix.android.sdk.core.js;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class JsEngineFactory {
    public static final JsEngine createJsEngine() {
        // All asynchronous evaluation is dispatched onto the default dispatcher.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return new QuickJSEngine(defaultDispatcher);
    }
}
