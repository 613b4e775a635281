package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library: the products a details query asks for. */
public class s {
	final List<b> products;

	s(List<b> products) {
		this.products = products;
	}

	public static a a() {
		return new a();
	}

	public static class a {
		private List<b> products;

		public a b(List<b> products) {
			this.products = products;
			return this;
		}

		public s a() {
			return new s(products);
		}
	}

	/** One product asked for: its id and type. */
	public static class b {
		final String id;
		final String type;

		b(String id, String type) {
			this.id = id;
			this.type = type;
		}

		public static a a() {
			return new a();
		}

		public static class a {
			private String id;
			private String type;

			public a b(String id) {
				this.id = id;
				return this;
			}

			public a c(String type) {
				this.type = type;
				return this;
			}

			public b a() {
				return new b(id, type);
			}
		}
	}
}
