package com.android.billingclient.api;

/** Stand-in for the billing library: the product type an owned-purchases query asks for. */
public class QueryPurchasesParams {
	final String type;

	QueryPurchasesParams(String type) {
		this.type = type;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private String type;

		public Builder setProductType(String type) {
			this.type = type;
			return this;
		}

		public QueryPurchasesParams build() {
			return new QueryPurchasesParams(type);
		}
	}
}
