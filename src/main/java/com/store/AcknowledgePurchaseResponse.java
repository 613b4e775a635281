package com.store;

import com.android.billingclient.api.b;
import com.android.billingclient.api.i_2;

class AcknowledgePurchaseResponse implements b {
	final AcknowledgeOperation operation;
	
	AcknowledgePurchaseResponse(final AcknowledgeOperation _operation){
		operation = _operation;
	}
	@Override
	public void a(i_2 billingResult) {
		// Forwards the billing result code unchanged, tagged with the product the operation was
		// started for.
		operation.store.nativeAcknowledgeItemComplete(billingResult.b(), operation.productType, operation.productId);
	}
}
