package com.epicgames.ue4;

import com.store.GooglePlayStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the engine's native side of GooglePlayStore: each call goes to NativeSide. */
@Implements(GooglePlayStore.class)
public class ShadowGooglePlayStore {
	/**
	 * Robolectric runs these instead of GooglePlayStore's native methods, so results never reach
	 * the engine; NativeSide keeps every argument, arrays included, by reference.
	 */
	@Implementation
	protected void nativeGetStoreItemsInfoComplete(int errorCode, String productType, String[] productId, String[] title, String[] description, String[] price, float[] realPrice, String[] currencyCode) {
		NativeSide.record("nativeGetStoreItemsInfoComplete", errorCode, productType, productId, title, description, price, realPrice, currencyCode);
	}

	@Implementation
	protected void nativeGetPurchasedItemsComplete(int errorCode, String productType, String[] productIds, String[] orderIds, String[] purchaseTokens, boolean[] autoRenewings, boolean[] acknowledged) {
		NativeSide.record("nativeGetPurchasedItemsComplete", errorCode, productType, productIds, orderIds, purchaseTokens, autoRenewings, acknowledged);
	}

	@Implementation
	protected void nativeBuyStoreItemComplete(int errorCode, String productType, String productId, String orderId, String purchaseToken, boolean purchaseState, boolean isAcknowledged) {
		NativeSide.record("nativeBuyStoreItemComplete", errorCode, productType, productId, orderId, purchaseToken, purchaseState, isAcknowledged);
	}

	@Implementation
	protected void nativeAcknowledgeItemComplete(int errorCode, String productType, String productId) {
		NativeSide.record("nativeAcknowledgeItemComplete", errorCode, productType, productId);
	}
}
