package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing library: product details, read from the JSON text its caller gives
 * (productId, type, title, description, oneTimePurchaseOfferDetails, subscriptionOfferDetails).
 */
public class m {
	private final JSONObject json;

	public m(String jsonText) throws JSONException {
		json = new JSONObject(jsonText);
	}

	public String a() {
		return json.optString("description");
	}

	public a b() {
		JSONObject details = json.optJSONObject("oneTimePurchaseOfferDetails");
		return details == null ? null : new a(details);
	}

	public String c() {
		return json.optString("productId");
	}

	public String d() {
		return json.optString("type");
	}

	public List<d> e() {
		List<d> offers = new ArrayList<>();
		JSONArray array = json.optJSONArray("subscriptionOfferDetails");
		for (int i = 0; array != null && i < array.length(); i++) {
			offers.add(new d(array.optJSONObject(i)));
		}
		return offers;
	}

	public String f() {
		return json.optString("title");
	}

	/** One-time purchase price: formatted, in millionths, currency. */
	public static class a {
		final JSONObject json;

		a(JSONObject json) {
			this.json = json;
		}

		public String a() {
			return json.optString("formattedPrice");
		}

		public long b() {
			return json.optLong("priceAmountMicros");
		}

		public String c() {
			return json.optString("priceCurrencyCode");
		}
	}

	/** One pricing phase of a subscription offer. */
	public static class b extends a {
		b(JSONObject json) {
			super(json);
		}
	}

	/** The pricing phases of a subscription offer. */
	public static class c {
		private final JSONArray phases;

		c(JSONArray phases) {
			this.phases = phases;
		}

		public List<b> a() {
			List<b> list = new ArrayList<>();
			for (int i = 0; phases != null && i < phases.length(); i++) {
				list.add(new b(phases.optJSONObject(i)));
			}
			return list;
		}
	}

	/** A subscription offer: its token and pricing phases. */
	public static class d {
		private final JSONObject json;

		d(JSONObject json) {
			this.json = json;
		}

		public String a() {
			return json.optString("offerToken");
		}

		public c b() {
			return new c(json.optJSONArray("pricingPhases"));
		}
	}
}
