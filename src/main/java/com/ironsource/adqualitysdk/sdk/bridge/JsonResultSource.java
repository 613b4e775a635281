package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSource implements BridgeController.ResultSupplier {
    private JSONObject json;
    private String tag;
    JsonResultSource(JSONObject json, String tag) {
        this.json = json;
        this.tag = tag;
    }


    @Override
    public final NetworkResponse resolve() {
        return HttpDispatcher.post(this.json, this.tag);
    }

}
