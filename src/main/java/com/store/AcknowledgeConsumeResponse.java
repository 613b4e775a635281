/*
 * Forwards a consume result to native code through nativeAcknowledgeItemComplete, with the
 * response code and the product type and ID kept on the AcknowledgeOperation that issued the
 * consume.
 */
package com.store;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class AcknowledgeConsumeResponse implements ConsumeResponseListener {
	final AcknowledgeOperation operation;
	
	AcknowledgeConsumeResponse(final AcknowledgeOperation _operation){
		operation = _operation;
	}
	@Override
	public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
		operation.store.nativeAcknowledgeItemComplete(billingResult.getResponseCode(), operation.productType, operation.productId);
	}
}
