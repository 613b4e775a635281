/*
 * Requests product details for a list of IDs of one type when run by runStoreOperation.
 * StoreItemsInfoResponse handles the answer and fills the store's productDetailsMap. A failed
 * connection reports code 2 with every array null.
 */
package com.store;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Arrays;

class StoreItemsInfoOperation implements StoreOperation {
	final GooglePlayStore store;
	final String[] productIds;
	final String productType;
	
	StoreItemsInfoOperation(final GooglePlayStore _store, final String[] _productIds, final String _productType){
		store = _store;
		productIds = _productIds;
		productType = _productType;
	}
    @Override
    public void onFailure() {
		store.nativeGetStoreItemsInfoComplete(2, null, null, null, null, null, null, null);
    }
    @Override
    public void execute() {
		store.logger.c("[GooglePlayStore] - GooglePlayStore::GetStoreItemsInfo - Querying " + Arrays.toString(productIds));
		// All IDs share the one productType, so products of different types need separate
		// operations.
		QueryProductDetailsParams queryProductDetailsParams = GooglePlayStore.buildQueryProductDetailsParams(productIds, productType);
		store.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new StoreItemsInfoResponse(this));
    }
}
