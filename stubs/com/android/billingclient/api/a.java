package com.android.billingclient.api;

/** Stand-in for the billing library: the purchase token to acknowledge. */
public class a {
	final String purchaseToken;

	a(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	public static a_2 b() {
		return new a_2();
	}

	public static class a_2 {
		private String purchaseToken;

		public a_2 b(String purchaseToken) {
			this.purchaseToken = purchaseToken;
			return this;
		}

		public a a() {
			return new a(purchaseToken);
		}
	}
}
