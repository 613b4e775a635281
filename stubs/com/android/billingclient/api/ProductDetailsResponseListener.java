package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library: listener for product details. */
public interface ProductDetailsResponseListener {
	void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
