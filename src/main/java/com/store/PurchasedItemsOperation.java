/*
 * Queries owned purchases of one product type when run by GooglePlayStore.runStoreOperation, and
 * PurchasedItemsResponse turns the answer into the native call. A failed connection reports code 2
 * with every array null.
 */
package com.store;

import com.android.billingclient.api.QueryPurchasesParams;

class PurchasedItemsOperation implements StoreOperation {
	final GooglePlayStore store;
	final String productType;
	
	PurchasedItemsOperation(final GooglePlayStore _store, final String _productType){
		store = _store;
		productType = _productType;
	}
    @Override
    public void onFailure() {
		store.nativeGetPurchasedItemsComplete(2, null, null, null, null, null, null);
    }
    @Override
    public void execute() {
		QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
		builder.setProductType(productType);
		QueryPurchasesParams queryPurchasesParams = builder.build();
		store.billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasedItemsResponse(this));
    }
}
