package com.store;

import com.android.billingclient.api.i_2;
import com.android.billingclient.api.k_2;

class AcknowledgeConsumeResponse implements k_2 {
	final AcknowledgeOperation operation;
	
	AcknowledgeConsumeResponse(final AcknowledgeOperation _operation){
		operation = _operation;
	}
	@Override
	public void a(i_2 billingResult, String purchaseToken) {
		// Uses the same native callback as acknowledgement, so both paths look alike to native
		// code. The returned token is not used.
		operation.store.nativeAcknowledgeItemComplete(billingResult.b(), operation.productType, operation.productId);
	}
}
