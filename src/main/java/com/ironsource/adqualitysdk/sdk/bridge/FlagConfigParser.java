/*
 * Turns the value under key str of a JSON object into a FlagConfig, and serves as the entry reader
 * for an ad network's flags object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class FlagConfigParser implements JsonUtils.JsonValueReader {

    @Override
    public final Object parseEntry(JSONObject jsonObject, String str) {
        // FlagConfig dereferences what it receives, so the value under str must be a JSON object.
        return new FlagConfig(jsonObject.optJSONObject(str));
    }
}
