package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class BridgeCallback implements JsonCallback
{
    private BridgeFunction     callback;
    private EvalContext        callContext;
    private Environment        bridgeContext;

    BridgeCallback(BridgeFunction func, EvalContext context, Environment bridge) {
        callback = func;
        callContext = context;
        bridgeContext = bridge;
    }

    @Override
    public final JSONObject invoke(String event, JSONObject data) {
        List<Object> args = Arrays.asList(new Object[]{event, data});
        JSONObject res = (JSONObject) callback.invoke(callContext, bridgeContext, args).getValue();
        return res;
    }
}
