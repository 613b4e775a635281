package com.android.billingclient.api;

/** Stand-in for the billing library: listener for the client's setup. */
public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);

	void onBillingServiceDisconnected();
}
