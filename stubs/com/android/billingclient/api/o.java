package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing library: a purchase, read from its JSON text (orderId, purchaseToken,
 * productIds, autoRenewing, acknowledged) and its signature.
 */
public class o {
	private final JSONObject json;
	boolean acknowledged;

	public o(String jsonText, String signature) throws JSONException {
		json = new JSONObject(jsonText);
		acknowledged = json.optBoolean("acknowledged");
	}

	public String a() {
		return json.optString("orderId");
	}

	public String b() {
		return e();
	}

	public List<String> c() {
		return g();
	}

	public String e() {
		return json.optString("purchaseToken");
	}

	public ArrayList<String> g() {
		ArrayList<String> ids = new ArrayList<>();
		JSONArray array = json.optJSONArray("productIds");
		for (int i = 0; array != null && i < array.length(); i++) {
			ids.add(array.optString(i));
		}
		return ids;
	}

	public boolean h() {
		return json.optBoolean("autoRenewing");
	}

	public boolean i() {
		return acknowledged;
	}
}
