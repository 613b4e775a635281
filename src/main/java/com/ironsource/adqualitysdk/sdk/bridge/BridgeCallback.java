/*
 * Adapts a script-level function to the JSON callback interface. The function is bound to the
 * evaluation context and environment it was registered with, and each event is forwarded to it
 * together with its JSON payload.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Created by ConfigBridge.registerCallback and then held by the environment, which invokes it
 * later.
 */
final class BridgeCallback implements JsonCallback
{
    private BridgeFunction     callback;
    private EvalContext        context;
    private Environment        environment;

    BridgeCallback(BridgeFunction func, EvalContext context, Environment environment) {
        callback = func;
        this.context = context;
        this.environment = environment;
    }

    @Override
    public final JSONObject invoke(String event, JSONObject data) {
        // The script function receives exactly two positional arguments in this order: the event
        // name, then its data.
        List<Object> args = Arrays.asList(new Object[]{event, data});
        // The function's result value must be a JSONObject (or null), or the cast throws
        // ClassCastException.
        return (JSONObject) callback.invoke(context, environment, args).getValue();
    }
}
