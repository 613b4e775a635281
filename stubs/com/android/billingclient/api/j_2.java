package com.android.billingclient.api;

/** Stand-in for the billing library: the purchase token to consume. */
public class j_2 {
	final String purchaseToken;

	j_2(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	public static a b() {
		return new a();
	}

	public static class a {
		private String purchaseToken;

		public a b(String purchaseToken) {
			this.purchaseToken = purchaseToken;
			return this;
		}

		public j_2 a() {
			return new j_2(purchaseToken);
		}
	}
}
