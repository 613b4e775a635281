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
public class Purchase {
	private final JSONObject json;
	/**
	 * Changed by this stub client's acknowledgePurchase; a library Purchase keeps the state it was
	 * read with.
	 */
	boolean acknowledged;

	public Purchase(String jsonText, String signature) throws JSONException {
		json = new JSONObject(jsonText);
		acknowledged = json.optBoolean("acknowledged");
	}

	public String getOrderId() {
		return json.optString("orderId");
	}

	public List<String> getProducts() {
		return getSkus();
	}

	public String getPurchaseToken() {
		return json.optString("purchaseToken");
	}

	public ArrayList<String> getSkus() {
		ArrayList<String> ids = new ArrayList<>();
		JSONArray array = json.optJSONArray("productIds");
		for (int i = 0; array != null && i < array.length(); i++) {
			ids.add(array.optString(i));
		}
		return ids;
	}

	public boolean isAutoRenewing() {
		return json.optBoolean("autoRenewing");
	}

	public boolean isAcknowledged() {
		return acknowledged;
	}
}
