/*
 * Wraps the JSON object found under a key in a new FlagConfig; optJSONObject yields null when the
 * key is absent or not an object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectFactory implements JsonUtils.JsonValueReader {
    @Override
    public final Object parseEntry(JSONObject source, String key) {
        return new FlagConfig(source.optJSONObject(key));
    }
}
