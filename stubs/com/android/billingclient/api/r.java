package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library: listener for purchases updated. */
public interface r {
	void a(i_2 billingResult, List<o> purchases);
}
