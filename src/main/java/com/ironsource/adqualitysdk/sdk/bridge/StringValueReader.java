package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class StringValueReader implements JsonUtils.JsonValueReader {
	@Override
	public final Object parseEntry(JSONObject jSONObject, String field) {
		// Reads the field as a string with optString and returns it after passing it through
		// StringInterner.intern.
		return StringInterner.intern(jSONObject.optString(field));
	}
}
