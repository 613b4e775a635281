/*
 * Reads element i of a JSON array as a string with optString and passes it through StringInterner,
 * so repeated values share one instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class JsonArrayReader implements JsonUtils.ArrayItemParser {
    JsonArrayReader() {
    }

    @Override
    public final Object parseItem(JSONArray jSONArray, int i) {
        return StringInterner.intern(jSONArray.optString(i));
    }
}
