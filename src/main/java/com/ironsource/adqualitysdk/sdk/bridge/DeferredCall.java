package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Deferred call of {@link ActionHandler#trackImpression} with the stored arguments.
 */
final class DeferredCall extends Task {

    private ActionHandler thiz;

    private JSONObject json;

    private Object first, second, third;

    DeferredCall(ActionHandler thiz, JSONObject json, Object first, Object second, Object third) {
        this.thiz = thiz;
        this.json = json;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void execute() {
        thiz.trackImpression(json, first, second, third);
    }

}
