package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library: listener for purchases query answered. */
public interface PurchasesResponseListener {
	void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
