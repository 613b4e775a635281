package com.android.billingclient.api;

/** Stand-in for the billing library: listener for an acknowledged purchase. */
public interface AcknowledgePurchaseResponseListener {
	void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
