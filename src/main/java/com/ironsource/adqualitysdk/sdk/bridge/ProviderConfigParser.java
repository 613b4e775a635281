/*
 * Builds a BridgeFunction for one entry of a JSON object. It passes along the scope string given
 * at construction, the entry key and the entry's nested object, and AdNetworkConfig uses it for
 * its providers map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ProviderConfigParser implements JsonUtils.JsonValueReader {

    /**
     * Set once in the constructor; AdNetworkConfig passes its adId here, so every entry read by
     * one instance shares it.
     */
    private String scope;

    ProviderConfigParser(String str) {
        scope = str;
    }

    @Override
    public final Object parseEntry(JSONObject jsonObject, String str) {
        // optJSONObject returns null when the value is not an object, and BridgeFunction receives
        // that null as is.
        return new BridgeFunction(scope, str, jsonObject.optJSONObject(str));
    }
}
