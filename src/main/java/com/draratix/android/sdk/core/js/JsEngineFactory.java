/*
 * Builds the JavaScript engine, running its asynchronous evaluations on Dispatchers.Default.
 */
package com.draratix.android.sdk.core.js;

import kotlinx.coroutines.Dispatchers;

public final class JsEngineFactory {
    public static final JsEngine createJsEngine() {
        return new QuickJSEngine(Dispatchers.getDefault());
    }
}
