package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library: the products a details query asks for. */
public class QueryProductDetailsParams {
	final List<Product> products;

	QueryProductDetailsParams(List<Product> products) {
		this.products = products;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private List<Product> products;

		public Builder setProductList(List<Product> products) {
			this.products = products;
			return this;
		}

		/**
		 * Any list is kept here, even a missing one; the billing library's build throws for a
		 * missing or empty list.
		 */
		public QueryProductDetailsParams build() {
			return new QueryProductDetailsParams(products);
		}
	}

	/** One product asked for: its id and type. */
	public static class Product {
		final String id;
		final String type;

		Product(String id, String type) {
			this.id = id;
			this.type = type;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static class Builder {
			private String id;
			private String type;

			public Builder setProductId(String id) {
				this.id = id;
				return this;
			}

			public Builder setProductType(String type) {
				this.type = type;
				return this;
			}

			public Product build() {
				return new Product(id, type);
			}
		}
	}
}
