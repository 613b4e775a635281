package com.store;

import com.android.billingclient.api.i_2;
import com.android.billingclient.api.o;
import com.android.billingclient.api.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns owned purchases into parallel arrays for native code.
 */
class PurchasedItemsResponse implements q {
	final PurchasedItemsOperation operation;
	
	PurchasedItemsResponse(final PurchasedItemsOperation _operation){
		operation = _operation;
	}
    @Override
    public void a(i_2 billingResult, List<o> purchases){
		int result = billingResult.b();
		if(result != 0){
			operation.store.nativeGetPurchasedItemsComplete(result, null, null, null, null, null, null);
		}else{
			int size = purchases.size();
			String[] productIds = new String[size];
			String[] orderIds = new String[size];
			String[] purchaseTokens = new String[size];
			boolean[] autoRenewings = new boolean[size];
			boolean[] acknowledged = new boolean[size];
			for (int i = 0; i < size; i++) {
				o purchase = purchases.get(i);
				ArrayList<String> productsList = purchase.g();
				// A purchase not tied to exactly one product leaves null or false in its slot
				// rather than being dropped, so indices still line up with the purchase list.
				if (productsList.size() != 1) {
					operation.store.logger.c("[GooglePlayStore] - Error!!!! skuDetail.getSkus().size() != 1");
				}else{
					productIds[i] = productsList.get(0);
					orderIds[i] = purchase.a();
					purchaseTokens[i] = purchase.b();
					autoRenewings[i] = purchase.h();
					acknowledged[i] = purchase.i();
				}
			}
			// Array sizes equal purchases.size(). An empty list sends empty arrays, not null.
			operation.store.nativeGetPurchasedItemsComplete(result, operation.productType, productIds, orderIds, purchaseTokens, autoRenewings, acknowledged);
		}
    }
}
