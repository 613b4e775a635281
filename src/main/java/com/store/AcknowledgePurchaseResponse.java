/*
 * Forwards an acknowledge result to native code through nativeAcknowledgeItemComplete, with the
 * response code and the product type and ID kept on the issuing AcknowledgeOperation.
 */
package com.store;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

class AcknowledgePurchaseResponse implements AcknowledgePurchaseResponseListener {
	final AcknowledgeOperation operation;
	
	AcknowledgePurchaseResponse(final AcknowledgeOperation _operation){
		operation = _operation;
	}
	@Override
	public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
		operation.store.nativeAcknowledgeItemComplete(billingResult.getResponseCode(), operation.productType, operation.productId);
	}
}
