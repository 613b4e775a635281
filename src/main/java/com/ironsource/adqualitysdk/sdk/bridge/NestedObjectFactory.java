package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectFactory implements JsonUtils.JsonValueReader {
    @Override
    public final Object create(JSONObject source, String key) {
        return new NestedObject(source.optJSONObject(key));
    }
}
