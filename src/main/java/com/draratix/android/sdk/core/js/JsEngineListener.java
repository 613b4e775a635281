package com.draratix.android.sdk.core.js;

/**
 * Told of each script evaluation that fails.
 */
public interface JsEngineListener {
    /**
     * The error arrives as a string; no exception object is passed.
     */
    void onError(String error);
}
