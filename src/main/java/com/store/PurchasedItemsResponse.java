/*
 * Turns an owned-purchases query result into one nativeGetPurchasedItemsComplete call with
 * parallel arrays of product IDs, order IDs, tokens and two flags. A non-OK code is passed on with
 * nulls.
 */
package com.store;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

class PurchasedItemsResponse implements PurchasesResponseListener {
	final PurchasedItemsOperation operation;
	
	PurchasedItemsResponse(final PurchasedItemsOperation _operation){
		operation = _operation;
	}
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases){
		int result = billingResult.getResponseCode();
		if(result != BillingClient.BillingResponseCode.OK){
			operation.store.nativeGetPurchasedItemsComplete(result, null, null, null, null, null, null);
		}else{
			// Arrays are sized to the full list so indexes match the purchase list; an empty list
			// sends empty arrays, not nulls.
			int size = purchases.size();
			String[] productIds = new String[size];
			String[] orderIds = new String[size];
			String[] purchaseTokens = new String[size];
			boolean[] autoRenewings = new boolean[size];
			boolean[] acknowledged = new boolean[size];
			for (int i = 0; i < size; i++) {
				Purchase purchase = purchases.get(i);
				ArrayList<String> productsList = purchase.getSkus();
				// A purchase without exactly one SKU leaves null strings and false flags at its
				// index, so native code sees a gap there rather than a shorter array.
				if (productsList.size() != 1) {
					operation.store.logger.c("[GooglePlayStore] - Error!!!! skuDetail.getSkus().size() != 1");
				}else{
					productIds[i] = productsList.get(0);
					orderIds[i] = purchase.getOrderId();
					purchaseTokens[i] = purchase.getPurchaseToken();
					autoRenewings[i] = purchase.isAutoRenewing();
					acknowledged[i] = purchase.isAcknowledged();
				}
			}
			operation.store.nativeGetPurchasedItemsComplete(result, operation.productType, productIds, orderIds, purchaseTokens, autoRenewings, acknowledged);
		}
    }
}
