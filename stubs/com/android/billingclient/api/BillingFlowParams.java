package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the billing library: a purchase flow's products and, for an upgrade, the old
 * purchase's token and the replacement mode.
 */
public class BillingFlowParams {
	public final List<ProductDetailsParams> products;
	public final SubscriptionUpdateParams update;

	BillingFlowParams(List<ProductDetailsParams> products, SubscriptionUpdateParams update) {
		this.products = products;
		this.update = update;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private List<ProductDetailsParams> products;
		private SubscriptionUpdateParams update;

		public Builder setProductDetailsParamsList(List<ProductDetailsParams> products) {
			this.products = products;
			return this;
		}

		public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams update) {
			this.update = update;
			return this;
		}

		/**
		 * Any product list, even none, is accepted here; the billing library's build throws when
		 * the list is missing or empty.
		 */
		public BillingFlowParams build() {
			return new BillingFlowParams(products, update);
		}
	}

	/** One product of the flow, with the offer token for a subscription. */
	public static class ProductDetailsParams {
		public final ProductDetails product;
		public final String offerToken;

		ProductDetailsParams(ProductDetails product, String offerToken) {
			this.product = product;
			this.offerToken = offerToken;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static class Builder {
			private ProductDetails product;
			private String offerToken;

			public Builder setProductDetails(ProductDetails product) {
				this.product = product;
				return this;
			}

			public Builder setOfferToken(String offerToken) {
				this.offerToken = offerToken;
				return this;
			}

			/**
			 * A missing product, or a subscription without an offer token, passes here; the
			 * library's build throws for both.
			 */
			public ProductDetailsParams build() {
				return new ProductDetailsParams(product, offerToken);
			}
		}
	}

	/** The upgrade: the old purchase's token and the replacement mode. */
	public static class SubscriptionUpdateParams {
		public final String oldPurchaseToken;
		public final int mode;

		SubscriptionUpdateParams(String oldPurchaseToken, int mode) {
			this.oldPurchaseToken = oldPurchaseToken;
			this.mode = mode;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static class Builder {
			private String oldPurchaseToken;
			private int mode;

			public Builder setOldPurchaseToken(String oldPurchaseToken) {
				this.oldPurchaseToken = oldPurchaseToken;
				return this;
			}

			public Builder setReplaceProrationMode(int mode) {
				this.mode = mode;
				return this;
			}

			public SubscriptionUpdateParams build() {
				return new SubscriptionUpdateParams(oldPurchaseToken, mode);
			}
		}
	}

	/** The replacement mode the stand-in's callers use. */
	public interface ProrationMode {
		int IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 2;
	}
}
