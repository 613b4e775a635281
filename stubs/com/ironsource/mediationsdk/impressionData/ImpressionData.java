package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

/** Stand-in for the mediation SDK: impression data with no content. */
public class ImpressionData {
	public JSONObject getAllData() {
		return new JSONObject();
	}
}
