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
public class ProductDetails {
	private final JSONObject json;

	public ProductDetails(String jsonText) throws JSONException {
		json = new JSONObject(jsonText);
	}

	public String getDescription() {
		return json.optString("description");
	}

	public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
		JSONObject details = json.optJSONObject("oneTimePurchaseOfferDetails");
		return details == null ? null : new OneTimePurchaseOfferDetails(details);
	}

	public String getProductId() {
		return json.optString("productId");
	}

	public String getProductType() {
		return json.optString("type");
	}

	/**
	 * For a one-time product this gives an empty list, whereas the billing library gives null.
	 */
	public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
		List<SubscriptionOfferDetails> offers = new ArrayList<>();
		JSONArray array = json.optJSONArray("subscriptionOfferDetails");
		for (int i = 0; array != null && i < array.length(); i++) {
			offers.add(new SubscriptionOfferDetails(array.optJSONObject(i)));
		}
		return offers;
	}

	public String getTitle() {
		return json.optString("title");
	}

	/** One-time purchase price: formatted, in millionths, currency. */
	public static class OneTimePurchaseOfferDetails {
		final JSONObject json;

		OneTimePurchaseOfferDetails(JSONObject json) {
			this.json = json;
		}

		public String getFormattedPrice() {
			return json.optString("formattedPrice");
		}

		public long getPriceAmountMicros() {
			return json.optLong("priceAmountMicros");
		}

		public String getPriceCurrencyCode() {
			return json.optString("priceCurrencyCode");
		}
	}

	/** One pricing phase of a subscription offer. */
	public static class PricingPhase extends OneTimePurchaseOfferDetails {
		PricingPhase(JSONObject json) {
			super(json);
		}
	}

	/** The pricing phases of a subscription offer. */
	public static class PricingPhases {
		private final JSONArray phases;

		PricingPhases(JSONArray phases) {
			this.phases = phases;
		}

		public List<PricingPhase> getPricingPhaseList() {
			List<PricingPhase> list = new ArrayList<>();
			for (int i = 0; phases != null && i < phases.length(); i++) {
				list.add(new PricingPhase(phases.optJSONObject(i)));
			}
			return list;
		}
	}

	/** A subscription offer: its token and pricing phases. */
	public static class SubscriptionOfferDetails {
		private final JSONObject json;

		SubscriptionOfferDetails(JSONObject json) {
			this.json = json;
		}

		public String getOfferToken() {
			return json.optString("offerToken");
		}

		public PricingPhases getPricingPhases() {
			return new PricingPhases(json.optJSONArray("pricingPhases"));
		}
	}
}
