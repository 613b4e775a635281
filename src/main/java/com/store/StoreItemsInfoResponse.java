package com.store;

import com.android.billingclient.api.i_2;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;

import java.util.List;

/**
 * Converts a product details result into parallel arrays for native code. Index i of every array
 * describes the same product.
 */
class StoreItemsInfoResponse implements n {
    final StoreItemsInfoOperation operation;

    StoreItemsInfoResponse(final StoreItemsInfoOperation operation) {
        this.operation = operation;
    }

    @Override
    public void a(i_2 billingResult, List<m> productDetailsList) {
        int response = billingResult.b();
        operation.store.logger.c("[GooglePlayStore] - onProductDetailsResponse: Response - " + Integer.toString(response));
        if (response == 0) {
            int size = productDetailsList.size();
            String[] productIds = new String[size];
            String[] productType = new String[size];
            String[] productTitle = new String[size];
            String[] productDescription = new String[size];
            String[] productFormattedPrice = new String[size];
            float[] productPrice = new float[size];
            String[] productCurrencyCode = new String[size];

            for (int i = 0; i < size; i++) {
                m productDetails = productDetailsList.get(i);
                // Caches each product for later purchase calls. A repeated id replaces the earlier
                // entry.
                operation.store.productDetailsMap.put(productDetails.c(), productDetails);
                productIds[i] = productDetails.c();
                productType[i] = productDetails.d();
                productTitle[i] = productDetails.f();
                productDescription[i] = productDetails.a();

                // Subscriptions report their highest-priced phase. Other products use the values
                // from b().
                if (productDetails.d().equals("subs")) {
                    m.b pricingPhase = GooglePlayStore.getMaxPricingPhase(productDetails.e());
                    productFormattedPrice[i] = pricingPhase.a();
                    // Prices arrive as integer millionths, so 4990000 becomes 4.99f. A float holds
                    // only about seven significant digits.
                    productPrice[i] = (float) (pricingPhase.b() / 1000000.0f);
                    productCurrencyCode[i] = pricingPhase.c();
                } else {
                    m.a details = productDetails.b();
                    productFormattedPrice[i] = details.a();
                    productPrice[i] = (float) (details.b() / 1000000.0f);
                    productCurrencyCode[i] = details.c();
                }
            }
            // The requested type is sent, not the per-product types collected above.
            operation.store.nativeGetStoreItemsInfoComplete(response, operation.productType, productIds, productTitle, productDescription, productFormattedPrice, productPrice, productCurrencyCode);
        } else {
            // On failure every array is null, not empty.
            operation.store.nativeGetStoreItemsInfoComplete(response, null, null, null, null, null, null, null);
        }
    }
}
