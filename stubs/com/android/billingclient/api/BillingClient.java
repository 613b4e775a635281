package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the billing client. It answers unpaid: the product catalogue is what its caller
 * puts in {@link #catalogue}; nothing is owned unless a caller's {@link #completePurchase} buys
 * it; a launched purchase flow ends without a purchase (USER_CANCELED) unless completed first.
 * Result codes are those of {@link BillingResponseCode}.
 */
public class BillingClient {
	/** The code the next setup reports. */
	public int setupCode = BillingResponseCode.OK;
	public final List<ProductDetails> catalogue = new ArrayList<>();
	/** Owned purchases by product type. */
	public final Map<String, List<Purchase>> owned = new HashMap<>();
	/** The last purchase flow launched. */
	public BillingFlowParams launched;
	private boolean flowOpen;
	private final PurchasesUpdatedListener listener;

	BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	/**
	 * Reports setup before returning, on the calling thread; the library reports it later, on the
	 * main thread.
	 */
	public void startConnection(BillingClientStateListener setupListener) {
		setupListener.onBillingSetupFinished(new BillingResult(setupCode));
	}

	/**
	 * Answers before returning, unlike the library, which answers later.
	 */
	public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
		List<ProductDetails> found = new ArrayList<>();
		for (ProductDetails product : catalogue) {
			for (QueryProductDetailsParams.Product wanted : params.products) {
				if (wanted.id.equals(product.getProductId()) && wanted.type.equals(product.getProductType())) {
					found.add(product);
				}
			}
		}
		detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
	}

	public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
		purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(ownedOf(params.type)));
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		launched = params;
		flowOpen = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (flowOpen) {
				flowOpen = false;
				listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), new ArrayList<>());
			}
		});
		return new BillingResult(BillingResponseCode.OK);
	}

	/** Ends the open purchase flow with this purchase bought and owned; an upgrade's old purchase is no longer owned. */
	public void completePurchase(String productType, Purchase purchase) {
		flowOpen = false;
		if (launched != null && launched.update != null) {
			ownedOf(productType).removeIf(old -> old.getPurchaseToken().equals(launched.update.oldPurchaseToken));
		}
		ownedOf(productType).add(purchase);
		List<Purchase> purchases = new ArrayList<>();
		purchases.add(purchase);
		listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
		for (List<Purchase> purchases : owned.values()) {
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
					purchases.remove(purchase);
					consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken);
					return;
				}
			}
		}
		consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener acknowledgeListener) {
		for (List<Purchase> purchases : owned.values()) {
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
					purchase.acknowledged = true;
					acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
					return;
				}
			}
		}
		acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED));
	}

	private List<Purchase> ownedOf(String productType) {
		return owned.computeIfAbsent(productType, type -> new ArrayList<>());
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		/**
		 * Does nothing in this stub; the library's build() throws unless this was called.
		 */
		public Builder enablePendingPurchases() {
			return this;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	/** The result codes the stand-in and its callers use. */
	public interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_UNAVAILABLE = 4;
		int ERROR = 6;
		int ITEM_NOT_OWNED = 8;
	}
}
