package com.draratix.android.sdk.core.js;

import kotlinx.coroutines.a1;
import kotlinx.coroutines.f0;

public final class JsEngineFactory {
    public static final JsEngine createJsEngine() {
        // All asynchronous evaluation is dispatched onto the default dispatcher.
        f0 defaultDispatcher = a1.a();
        return new QuickJSEngine(defaultDispatcher);
    }
}
