/*
 * Converts a product details answer into one nativeGetStoreItemsInfoComplete call and caches each
 * returned ProductDetails in the store's productDetailsMap for later purchases. On OK it builds
 * parallel arrays of ID, title, description, formatted price, numeric price and currency code. Any
 * other code goes through with nulls.
 */
package com.store;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

class StoreItemsInfoResponse implements ProductDetailsResponseListener {
    final StoreItemsInfoOperation operation;

    StoreItemsInfoResponse(final StoreItemsInfoOperation operation) {
        this.operation = operation;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        int response = billingResult.getResponseCode();
        operation.store.logger.c("[GooglePlayStore] - onProductDetailsResponse: Response - " + Integer.toString(response));
        if (response == BillingClient.BillingResponseCode.OK) {
            // Arrays are sized and ordered by the returned list, not by the requested IDs, so
            // native code pairs values through the ID array.
            int size = productDetailsList.size();
            String[] productIds = new String[size];
            String[] productType = new String[size];
            String[] productTitle = new String[size];
            String[] productDescription = new String[size];
            String[] productFormattedPrice = new String[size];
            float[] productPrice = new float[size];
            String[] productCurrencyCode = new String[size];

            for (int i = 0; i < size; i++) {
                ProductDetails productDetails = productDetailsList.get(i);
                // This cache is what buyStoreItem and buySubscriptionUpgrade look up; a product
                // can be bought only after a response here has included it.
                operation.store.productDetailsMap.put(productDetails.getProductId(), productDetails);
                productIds[i] = productDetails.getProductId();
                productType[i] = productDetails.getProductType();
                productTitle[i] = productDetails.getTitle();
                productDescription[i] = productDetails.getDescription();

                // Subscriptions report their highest-priced phase. Other products use the values
                // from getOneTimePurchaseOfferDetails().
                if (productDetails.getProductType().equals("subs")) {
                    ProductDetails.PricingPhase pricingPhase = GooglePlayStore.getMaxPricingPhase(productDetails.getSubscriptionOfferDetails());
                    productFormattedPrice[i] = pricingPhase.getFormattedPrice();
                    // Micros become currency units by dividing by 1,000,000 as a float, so 4990000
                    // micros gives 4.99.
                    productPrice[i] = pricingPhase.getPriceAmountMicros() / 1000000.0f;
                    productCurrencyCode[i] = pricingPhase.getPriceCurrencyCode();
                } else {
                    ProductDetails.OneTimePurchaseOfferDetails details = productDetails.getOneTimePurchaseOfferDetails();
                    productFormattedPrice[i] = details.getFormattedPrice();
                    productPrice[i] = details.getPriceAmountMicros() / 1000000.0f;
                    productCurrencyCode[i] = details.getPriceCurrencyCode();
                }
            }
            // The productType argument is the requested type, not one read from the details. The
            // ID array fills the productId parameter, followed by titles, descriptions, formatted
            // prices, numeric prices and currency codes.
            operation.store.nativeGetStoreItemsInfoComplete(response, operation.productType, productIds, productTitle, productDescription, productFormattedPrice, productPrice, productCurrencyCode);
        } else {
            operation.store.nativeGetStoreItemsInfoComplete(response, null, null, null, null, null, null, null);
        }
    }
}
