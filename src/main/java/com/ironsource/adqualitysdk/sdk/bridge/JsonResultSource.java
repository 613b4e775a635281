/*
 * Provides a supplier that, when resolved, posts the stored JSON to the stored url.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSource implements BridgeController.ResultSupplier {
    private JSONObject json;
    private String url;
    JsonResultSource(JSONObject json, String url) {
        this.json = json;
        this.url = url;
    }


    @Override
    public final NetworkResponse resolve() {
        // Returns whatever HttpDispatcher.post yields, at the time resolve is called rather than
        // at construction.
        return HttpDispatcher.post(this.json, this.url);
    }

}
