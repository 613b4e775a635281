/*
 * Wraps the Play Billing client for native code. Each public request either reports code 2 at once
 * when billing is unsupported or runs through runStoreOperation as a StoreOperation, and outcomes
 * reach native code through the four native methods. runStoreOperation connects on first use and
 * runs the operation after setup. getStoreItemsInfo fills productDetailsMap, which buyStoreItem
 * and buySubscriptionUpgrade need, so product info must be fetched before buying. A purchase
 * launch stores pendingProduct, and onPurchasesUpdated matches incoming purchases against it.
 */
package com.store;

import android.content.pm.PackageManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.epicgames.ue4.GameActivity;
import com.epicgames.ue4.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GooglePlayStore implements PurchasesUpdatedListener {
	private GameActivity activity;
	/**
	 * True after a successful setup and false again on disconnect; runStoreOperation executes
	 * directly only while it is true.
	 */
	private boolean connected = false;
	/**
	 * Set once in the constructor from the permission check; false also means billingClient was
	 * never built.
	 */
	private boolean supported = false;
	f_2 logger;
	BillingClient billingClient;
	/**
	 * The product whose purchase flow was last launched; onPurchasesUpdated ignores updates while
	 * it is null and clears it after handling one.
	 */
	private ProductDetails pendingProduct;
	/**
	 * Keyed by product ID, filled by StoreItemsInfoResponse and read by the buy methods; a later
	 * query for the same ID replaces the entry.
	 */
	TreeMap<String, ProductDetails> productDetailsMap = new TreeMap<String, ProductDetails>();
	private boolean connecting;
	
	public GooglePlayStore(GameActivity _activity, f_2 _logger){
		connected = false;
		activity = _activity;
		activity.getExternalFilesDir(null).getPath();
		logger = _logger;
		logger.c("[GooglePlayStore] - GooglePlayStore::GooglePlayStore");
		// Supported means the package holds the com.android.vending.BILLING permission; without it
		// billingClient stays null and each public method reports code 2 instead of using it.
		int hasPermission = this.activity.getPackageManager().checkPermission("com.android.vending.BILLING", this.activity.getPackageName());
		activity.getPackageManager();
		supported = hasPermission == PackageManager.PERMISSION_GRANTED;
		logger.c("[GooglePlayStore] IsSupported: " + (supported ? "true" : "false"));
		if (supported) {
			BillingClient.Builder builder = BillingClient.newBuilder(activity);
			// This object is set as the purchases-updated listener, so every purchase result flows
			// into onPurchasesUpdated.
			builder.enablePendingPurchases();
			builder.setListener(this);
			billingClient = builder.build();
		}
	}

	/**
	 * Builds launch parameters for one product. With isUpgrade, purchaseToken is set as the old
	 * purchase to replace with IMMEDIATE_AND_CHARGE_PRORATED_PRICE; otherwise purchaseToken is
	 * ignored.
	 */
	private static BillingFlowParams buildBillingFlowParams(ProductDetails pendingProduct, boolean isUpgrade, String purchaseToken) {
		ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>(1);
		if (pendingProduct.getProductType().equals("subs")) {
			// Subscriptions use the token from the first element of getSubscriptionOfferDetails().
			// An empty list throws at get(0).
			String offerToken = pendingProduct.getSubscriptionOfferDetails().get(0).getOfferToken();
			BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
			productBuilder.setProductDetails(pendingProduct);
			productBuilder.setOfferToken(offerToken);
			productDetailsParamsList.add(productBuilder.build());
		} else {
			BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
			productBuilder.setProductDetails(pendingProduct);
			productDetailsParamsList.add(productBuilder.build());
		}
		BillingFlowParams.Builder builder;
		if (isUpgrade) {
			builder = BillingFlowParams.newBuilder();
			builder.setProductDetailsParamsList(productDetailsParamsList);
			BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
			updateParamsBuilder.setOldPurchaseToken(purchaseToken);
			updateParamsBuilder.setReplaceProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE);
			builder.setSubscriptionUpdateParams(updateParamsBuilder.build());
		} else {
			builder = BillingFlowParams.newBuilder();
			builder.setProductDetailsParamsList(productDetailsParamsList);
		}
		return builder.build();
	}

	/**
	 * Adds one Product entry per ID, all with the same productType; an empty array gives an empty
	 * product list.
	 */
	static QueryProductDetailsParams buildQueryProductDetailsParams(final String[] productIds, final String productType) {
		ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		for (String id : productIds) {
			QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
			productBuilder.setProductId(id);
			productBuilder.setProductType(productType);
			productList.add(productBuilder.build());
		}
		QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
		builder.setProductList(productList);
		return builder.build();
	}

	/**
	 * Returns the phase with the highest getPriceAmountMicros() across all offers, or null if
	 * there are none. Ties keep the first seen because the comparison is strict. Example: prices
	 * 0, 990000, 4990000 give the 4990000 phase.
	 */
	public static ProductDetails.PricingPhase getMaxPricingPhase(List<ProductDetails.SubscriptionOfferDetails> offers) {
		if (offers.isEmpty()) {
			return null;
		}
		// Starting at Long.MIN_VALUE lets the first phase win even at a price of 0, so the result
		// is null only when no offer has a phase.
		long maxPrice = Long.MIN_VALUE;
		ProductDetails.PricingPhase maxPricingPhaseCandidate = null;
		for (ProductDetails.SubscriptionOfferDetails offer : offers) {
			for (ProductDetails.PricingPhase pricingPhase : offer.getPricingPhases().getPricingPhaseList()) {
				if (pricingPhase.getPriceAmountMicros() > maxPrice) {
					maxPrice = pricingPhase.getPriceAmountMicros();
					maxPricingPhaseCandidate = pricingPhase;
				}
			}
		}
		return maxPricingPhaseCandidate;
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Acts only while a launched flow is pending; with none, the update is dropped.
		if (pendingProduct != null) {
			logger.c("[GooglePlayStore] - onPurchasesUpdated");
			int result = billingResult.getResponseCode();
			if(result == BillingClient.BillingResponseCode.OK){
				// Reports only the first purchase whose single SKU equals the pending product ID,
				// then stops, and purchases with several SKUs are skipped. The native
				// purchaseState argument receives isAutoRenewing().
				for(Purchase purchase: purchases){
					ArrayList<String> productIds = purchase.getSkus();
					if (productIds.size() != 1) {
						logger.c("[GooglePlayStore] - Error!!!! skuDetail.getSkus().size() != 1");
					} else if (productIds.get(0).equals(pendingProduct.getProductId())) {

						nativeBuyStoreItemComplete(result, pendingProduct.getProductType(), pendingProduct.getProductId(), purchase.getOrderId(), purchase.getPurchaseToken(), purchase.isAutoRenewing(), purchase.isAcknowledged());
						break;
					}
				}
			}else{
				// Any non-OK code is reported as is, with null strings and false flags.
				nativeBuyStoreItemComplete(result, null, null, null, null, false, false);
			}
			// Cleared on both branches, so the next update needs a new launch.
			pendingProduct = null;
		}
	}
	public void acknowledgeItem(final String productType, final String productId, final String purchase_json, final boolean consumable){
		logger.c("[GooglePlayStore] - GooglePlayStore::AcknowledgeItem");
		if(supported){
			// productType and productId travel on the operation to the response classes, which
			// send them back with the result code.
			runStoreOperation(new AcknowledgeOperation(this, purchase_json, productType, consumable, productId));
		}
		else{
			nativeAcknowledgeItemComplete(2, null, null);
		}
	}
	/**
	 * The product must already be in productDetailsMap from getStoreItemsInfo, otherwise native
	 * code gets ITEM_UNAVAILABLE. After a successful launch nothing is reported here; the purchase
	 * result comes through onPurchasesUpdated.
	 */
	public void buyStoreItem(final String productType, final String productId, final boolean isSubscription){
		logger.c("[GooglePlayStore] - GooglePlayStore::BuyStoreItem");
		if(supported){
			StoreOperation operation = new StoreOperation() {
				@Override
				public void onFailure() {
					nativeBuyStoreItemComplete(2, null, null, null, null, false, false);
				}
				@Override
				public void execute() {
					if(productDetailsMap.containsKey(productId)){
						pendingProduct = productDetailsMap.get(productId);
						// For "subs", owned subscriptions are queried first. If any exist, the
						// first one's token is replaced by the new product as an upgrade;
						// otherwise a plain purchase starts.
						if (productType.equals("subs")) {
							QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
							builder.setProductType(productType);
							QueryPurchasesParams queryPurchasesParams = builder.build();
							billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
								@Override
								public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
									int result = billingResult.getResponseCode();
									if(result == BillingClient.BillingResponseCode.OK){
										if(!purchases.isEmpty()) {
											Purchase purchase = purchases.get(0);
											BillingFlowParams billingFlowParams = buildBillingFlowParams(pendingProduct, true, purchase.getPurchaseToken());
											int result2 = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
											// A failed launch clears pendingProduct, so no later
											// update is matched against it, and reports the launch
											// code.
											if (result2 != BillingClient.BillingResponseCode.OK) {
												pendingProduct = null;
												nativeBuyStoreItemComplete(result2, null, null, null, null, false,false);
											}
										}else{
											BillingFlowParams billingFlowParams = buildBillingFlowParams(pendingProduct, false, "");
											int result2 = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
											if (result2 != BillingClient.BillingResponseCode.OK) {
												pendingProduct = null;
												nativeBuyStoreItemComplete(result2, null, null, null, null, false,false);
											}
										}
									}
								}
							});
						} else {
							BillingFlowParams billingFlowParams = buildBillingFlowParams(pendingProduct, false, "");
							int result = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
							if (result != BillingClient.BillingResponseCode.OK) {
								pendingProduct = null;
								nativeBuyStoreItemComplete(result, null, null, null, null, false,false);
							}
						}
					}else{
						nativeBuyStoreItemComplete(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null, null, null, null, false,false);
					}
				}
			};
			runStoreOperation(operation);
		}
		else{
			nativeBuyStoreItemComplete(2, null, null, null, null, false,false);
		}
	}
	/**
	 * Both IDs must be in productDetailsMap. It then looks through owned subscriptions for one
	 * whose single product is oldProductId and launches newProductId as an upgrade over that
	 * purchase's token.
	 */
	public void buySubscriptionUpgrade(final String oldProductId, final String newProductId){
		logger.c("[GooglePlayStore] - GooglePlayStore::BuyStoreItem");
		if(supported){
			StoreOperation operation = new StoreOperation() {
				@Override
				public void onFailure() {
					nativeBuyStoreItemComplete(2, null, null, null, null, false, false);
				}
				@Override
				public void execute() {
					if(productDetailsMap.containsKey(newProductId) && productDetailsMap.containsKey(oldProductId)){
						pendingProduct = productDetailsMap.get(newProductId);
						QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
						builder.setProductType("subs");
						QueryPurchasesParams queryPurchasesParams = builder.build();
						billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
								  @Override
								  public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
									  int result = billingResult.getResponseCode();
									  if(result == BillingClient.BillingResponseCode.OK){
										  Purchase purchase = null;
										  boolean foundOldProduct = false;
										  // The loop does not break, so with several matches the
										  // last one's token is used.
										  for (Purchase oldPurchase : purchases) {
											  List<String> productIds = oldPurchase.getProducts();
											  if (productIds.size() != 1) {
												  logger.c("[GooglePlayStore] - Error!!!! skuDetail.getSkus().size() != 1");
											  }
											  else if (productIds.get(0).equals(oldProductId)) {
												  foundOldProduct = true;
												  purchase = oldPurchase;
											  }
										  }
										  if(foundOldProduct) {
											  BillingFlowParams billingFlowParams = buildBillingFlowParams(pendingProduct, true, purchase.getPurchaseToken());
											  int result2 = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
											  if (result2 != BillingClient.BillingResponseCode.OK) {
												  pendingProduct = null;
												  nativeBuyStoreItemComplete(result2, null, null, null, null, false, false);
											  }
										  }
									  }
								  }});
					}else{
						nativeBuyStoreItemComplete(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null, null, null, null, false,false);
					}
				}
			};
			runStoreOperation(operation);
		}
		else{
			nativeBuyStoreItemComplete(2, null, null, null, null, false,false);
		}
	}

	/**
	 * Results arrive through nativeGetPurchasedItemsComplete via PurchasedItemsOperation.
	 */
	public void getPurchasedInfo(final String productType){
		logger.c("[GooglePlayStore] - GooglePlayStore::GetPurchasedInfo");
		if(supported){
			runStoreOperation(new PurchasedItemsOperation(this, productType));
		}
		else{
			nativeGetPurchasedItemsComplete(2, null, null, null, null, null, null);
		}
	}

	/**
	 * Also fills productDetailsMap as a side effect, which the buy methods depend on.
	 */
	public void getStoreItemsInfo(final String productType, final String[] productIds){
		logger.c("[GooglePlayStore] - GooglePlayStore::GetStoreItemsInfo");
		if(supported){
			runStoreOperation(new StoreItemsInfoOperation(this, productIds, productType));
		}
		else{
			nativeGetStoreItemsInfoComplete(2, null, null, null, null, null, null, null);
		}
	}
	public boolean isSupported(){
		return supported;
	}

	public void runStoreOperation(final StoreOperation operation) {
        logger.c("[GooglePlayStore] - GooglePlayStore::RunStoreOperation");
		// Checked before billingClient is touched, since it is null when billing is unsupported.
		if (!supported) {
			operation.onFailure();
			return;
		}
		// Once connected, operations run at once on the caller's thread; otherwise this operation
		// waits for setup.
		if (connected) {
			operation.execute();
		} else {
			{
				// Each operation that arrives while not connected starts its own connection
				// attempt and is executed from its own setup callback.
				billingClient.startConnection(new BillingClientStateListener() {
					@Override
					public void onBillingSetupFinished(BillingResult billingResult) {
						if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
							logger.c("[GooglePlayStore] - onBillingSetupFinished");
							connecting = false;
							connected = true;
							operation.execute();
						}else{
							connected = false;
							operation.onFailure();
						}
					}
					@Override
					public void onBillingServiceDisconnected() {
						logger.c("[GooglePlayStore] - onBillingServiceDisconnected");
						connecting = false;
						connected = false;
						operation.onFailure();
					}
				});
			}
		}
	}
	
	/**
	 * Arrays in these native calls are parallel: index i in each refers to the same product or
	 * purchase.
	 */
	public native void nativeGetStoreItemsInfoComplete(int errorCode, String productType, String[] productId, String[] title, String [] description, String[] price, float[] realPrice, String [] currencyCode);
	public native void nativeGetPurchasedItemsComplete(int errorCode, String productType, String [] productIds, String[] orderIds, String[] purchaseTokens, boolean[] autoRenewings, boolean[] acknowledged);
	public native void nativeBuyStoreItemComplete(int errorCode, String productType, String productId, String orderId, String purchaseToken, boolean purchaseState, boolean isAcknowledged);
	public native void nativeAcknowledgeItemComplete(int errorCode, String productType, String productId);
}
