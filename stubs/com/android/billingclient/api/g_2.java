package com.android.billingclient.api;

/** Stand-in for the billing library: listener for the client's setup. */
public interface g_2 {
	void a(i_2 billingResult);

	void onBillingServiceDisconnected();
}
