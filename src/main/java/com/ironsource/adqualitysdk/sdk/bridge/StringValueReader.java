package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class StringValueReader implements JsonUtils.JsonValueReader {
	@Override
	public final Object readString(JSONObject jSONObject, String field) {
		String string = jSONObject.optString(field);
		return StringCodec.decode(string);
	}
}
