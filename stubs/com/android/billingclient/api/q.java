package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library: listener for purchases query answered. */
public interface q {
	void a(i_2 billingResult, List<o> purchases);
}
