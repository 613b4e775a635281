package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library: listener for product details. */
public interface n {
	void a(i_2 billingResult, List<m> productDetailsList);
}
