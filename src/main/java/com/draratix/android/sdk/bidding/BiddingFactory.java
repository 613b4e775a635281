package com.draratix.android.sdk.bidding;

import com.draratix.android.sdk.core.js.JsEngine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory which creates a JsBiddingController for a given JsEngine.
 */
public final class BiddingFactory {
    /**
     * Creates a new JsBiddingController for the given JsEngine.
     * @param jsEngine the engine handed to the controller.
     * @return the newly created JsBiddingController.
     */
    public static final JsBiddingController create(JsEngine jsEngine) {
        // Fails fast with a NullPointerException naming jsEngine, before any controller is built.
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        return new JsBiddingController(jsEngine);
    }
}
