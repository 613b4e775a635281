package com.android.billingclient.api;

/** Stand-in for the billing library: listener for a consumed purchase. */
public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
