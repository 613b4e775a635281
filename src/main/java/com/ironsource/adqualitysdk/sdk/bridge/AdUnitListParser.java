/*
 * Turns the element at index i of a JSON array into an AdUnitConfig, and serves as the item parser
 * for an ad network's unit list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class AdUnitListParser implements JsonUtils.ArrayItemParser {

    @Override
    public final Object parseItem(JSONArray jsonArray, int i) {
        // A missing or non-object element gives null here, and AdUnitConfig expects a non-null
        // object.
        return new AdUnitConfig(jsonArray.optJSONObject(i));
    }
}
