/*
 * Acknowledges or consumes one purchase given as purchase JSON. execute parses the JSON into a
 * Purchase. A consumable non-"subs" product then goes to consumeAsync, and anything else goes to
 * acknowledgePurchase. The matching response class reports back through
 * nativeAcknowledgeItemComplete, and onFailure reports code 2 with null type and ID.
 */
package com.store;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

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
		final Purchase purchase;
		try {
			purchase = new Purchase(purchaseJson, "");
		} catch (JSONException e) {
			// Malformed JSON ends the operation here with BillingResponseCode.ERROR and null type
			// and ID, so no billing call is made.
			store.nativeAcknowledgeItemComplete(BillingClient.BillingResponseCode.ERROR, null, null);
			return;
		}
		String purchaseToken = purchase.getPurchaseToken();

		// Subscriptions always take the acknowledge branch, even when consumable is true.
		if (!productType.equals("subs") && consumable) { //product consumable (not subscription)
			ConsumeParams.Builder builder = ConsumeParams.newBuilder();
			builder.setPurchaseToken(purchaseToken);
			ConsumeParams consumeParams = builder.build();
			store.billingClient.consumeAsync(consumeParams, new AcknowledgeConsumeResponse(this));
		} else {
			AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
			builder.setPurchaseToken(purchaseToken);
			AcknowledgePurchaseParams acknowledgePurchase = builder.build();
			store.billingClient.acknowledgePurchase(acknowledgePurchase, new AcknowledgePurchaseResponse(this));
		}
    }
}
