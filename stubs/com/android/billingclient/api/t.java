package com.android.billingclient.api;

/** Stand-in for the billing library: the product type an owned-purchases query asks for. */
public class t {
	final String type;

	t(String type) {
		this.type = type;
	}

	public static a a() {
		return new a();
	}

	public static class a {
		private String type;

		public a b(String type) {
			this.type = type;
			return this;
		}

		public t a() {
			return new t(type);
		}
	}
}
