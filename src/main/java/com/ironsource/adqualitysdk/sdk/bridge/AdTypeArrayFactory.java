/*
 * Maps the integer at a JSON array index to an ISAdQualityAdType; optInt reads a missing or
 * non-numeric entry as 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayFactory implements JsonUtils.ArrayItemParser {
    @Override
    public final Object parseItem(JSONArray source, int index) {
        return ISAdQualityAdType.fromInt(source.optInt(index));
    }
}
