package com.android.billingclient.api;

/** Stand-in for the billing library: listener for a consumed purchase. */
public interface k_2 {
	void a(i_2 billingResult, String purchaseToken);
}
