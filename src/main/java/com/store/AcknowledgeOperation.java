package com.store;

import com.android.billingclient.api.j_2;
import com.android.billingclient.api.o;

import org.json.JSONException;

/**
 * Acknowledges or consumes a purchase given as its JSON text.
 */
class AcknowledgeOperation implements StoreOperation {
	final GooglePlayStore store;
	final String purchaseJson;
	final String productType;
	final boolean consumable;
	final String productId;
	
	AcknowledgeOperation(final GooglePlayStore _store, final String _purchaseJson, final String _productType, final boolean _consumable, final String _productId){
		store = _store;
		purchaseJson = _purchaseJson;
		productType = _productType;
		consumable = _consumable;
		productId = _productId;
	}
    @Override
    public void onFailure() {
		store.nativeAcknowledgeItemComplete(2, null, null);
    }
    @Override
    public void execute() {
		final o purchase;
		try {
			// Parsed with an empty second argument. A JSONException reports 6 with a null type and
			// id.
			purchase = new o(purchaseJson, "");
		} catch (JSONException e) {
			store.nativeAcknowledgeItemComplete(6, null, null);
			return;
		}
		String purchaseToken = purchase.e();

		// Only non-subscription consumables are consumed. Subscriptions are always acknowledged,
		// even when consumable is true.
		if (!productType.equals("subs") && consumable) { //product consumable (not subscription)
			j_2.a builder = j_2.b();
			builder.b(purchaseToken);
			j_2 consumeParams = builder.a();
			store.billingClient.b(consumeParams, new AcknowledgeConsumeResponse(this));
		} else {
			com.android.billingclient.api.a.a_2 builder_2 = com.android.billingclient.api.a.b();
			builder_2.b(purchaseToken);
			com.android.billingclient.api.a acknowledgePurchase = builder_2.a();
			store.billingClient.a(acknowledgePurchase, new AcknowledgePurchaseResponse(this));
		}
    }
}
