/*
 * Turns each element of a JSON array into a string with optString and passes it through
 * StringInterner.intern.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ArrayItemMapper implements JsonUtils.ArrayItemParser {
    @Override
    public final Object parseItem(final JSONArray json, final int index) {
        return StringInterner.intern(json.optString(index));
    }
}
