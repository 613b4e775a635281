package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the billing library: a purchase flow's products and, for an upgrade, the old
 * purchase's token and the replacement mode.
 */
public class h_2 {
	public final List<b> products;
	public final c update;

	h_2(List<b> products, c update) {
		this.products = products;
		this.update = update;
	}

	public static a a() {
		return new a();
	}

	public static class a {
		private List<b> products;
		private c update;

		public a b(List<b> products) {
			this.products = products;
			return this;
		}

		public a c(c update) {
			this.update = update;
			return this;
		}

		public h_2 a() {
			return new h_2(products, update);
		}
	}

	/** One product of the flow, with the offer token for a subscription. */
	public static class b {
		public final m product;
		public final String offerToken;

		b(m product, String offerToken) {
			this.product = product;
			this.offerToken = offerToken;
		}

		public static a a() {
			return new a();
		}

		public static class a {
			private m product;
			private String offerToken;

			public a c(m product) {
				this.product = product;
				return this;
			}

			public a b(String offerToken) {
				this.offerToken = offerToken;
				return this;
			}

			public b a() {
				return new b(product, offerToken);
			}
		}
	}

	/** The upgrade: the old purchase's token and the replacement mode. */
	public static class c {
		public final String oldPurchaseToken;
		public final int mode;

		c(String oldPurchaseToken, int mode) {
			this.oldPurchaseToken = oldPurchaseToken;
			this.mode = mode;
		}

		public static a a() {
			return new a();
		}

		public static class a {
			private String oldPurchaseToken;
			private int mode;

			public a b(String oldPurchaseToken) {
				this.oldPurchaseToken = oldPurchaseToken;
				return this;
			}

			public a f(int mode) {
				this.mode = mode;
				return this;
			}

			public c a() {
				return new c(oldPurchaseToken, mode);
			}
		}
	}
}
