package com.store;

import android.content.pm.PackageManager;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.m;
import com.android.billingclient.api.o;
import com.android.billingclient.api.q;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;
import com.epicgames.ue4.GameActivity;
import com.epicgames.ue4.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Bridge between native code and the billing client. Requests report back through the native
 * *Complete callbacks, with 2 when billing is unsupported or cannot connect.
 */
public class GooglePlayStore implements r {
	private GameActivity activity;
	private boolean connected = false;
	private boolean supported = false;
	f_2 logger;
	e_2 billingClient;
	/**
	 * Product of the purchase in progress. Starting another purchase replaces it, and the
	 * purchase-update callback clears it after handling one update.
	 */
	private m pendingProduct;
	/**
	 * Filled by StoreItemsInfoResponse. Purchase calls find only products that an earlier
	 * getStoreItemsInfo query returned.
	 */
	TreeMap<String, m> productDetailsMap = new TreeMap<String, m>();
	private boolean connecting;
	
	public GooglePlayStore(GameActivity _activity, f_2 _logger){
		connected = false;
		activity = _activity;
		activity.getExternalFilesDir(null).getPath();
		logger = _logger;
		logger.c("[GooglePlayStore] - GooglePlayStore::GooglePlayStore");
		// Support is decided once, here, from the billing permission. Without it billingClient
		// stays null and every request reports 2 without touching it.
		int hasPermission = this.activity.getPackageManager().checkPermission("com.android.vending.BILLING", this.activity.getPackageName());
		activity.getPackageManager();
		supported = hasPermission == PackageManager.PERMISSION_GRANTED;
		logger.c("[GooglePlayStore] IsSupported: " + (supported ? "true" : "false"));
		if (supported) {
			e_2.a builder = e_2.d(activity);
			builder.b();
			builder.c(this);
			billingClient = builder.a();
		}
	}

	private static h_2 buildBillingFlowParams(m pendingProduct, boolean isUpgrade, String purchaseToken) {
		// A flow always carries exactly one product.
		ArrayList<h_2.b> productDetailsParamsList = new ArrayList<>(1);
		if (pendingProduct.d().equals("subs")) {
			// Subscriptions use the token from the first element of e(). An empty list throws at
			// get(0).
			String offerToken = pendingProduct.e().get(0).a();
			h_2.b.a productBuilder = h_2.b.a();
			productBuilder.c(pendingProduct);
			productBuilder.b(offerToken);
			productDetailsParamsList.add(productBuilder.a());
		} else {
			h_2.b.a productBuilder = h_2.b.a();
			productBuilder.c(pendingProduct);
			productDetailsParamsList.add(productBuilder.a());
		}
		h_2.a builder;
		// Only an upgrade attaches purchaseToken, together with mode 2. Otherwise the token
		// argument is ignored.
		if (isUpgrade) {
			builder = h_2.a();
			builder.b(productDetailsParamsList);
			h_2.c.a updateParamsBuilder = h_2.c.a();
			updateParamsBuilder.b(purchaseToken);
			updateParamsBuilder.f(2);
			builder.c(updateParamsBuilder.a());
		} else {
			builder = h_2.a();
			builder.b(productDetailsParamsList);
		}
		return builder.a();
	}

	static s buildQueryProductDetailsParams(final String[] productIds, final String productType) {
		ArrayList<s.b> productList = new ArrayList<>();
		for (String id : productIds) {
			s.b.a productBuilder = s.b.a();
			productBuilder.b(id);
			productBuilder.c(productType);
			productList.add(productBuilder.a());
		}
		s.a builder = s.a();
		builder.b(productList);
		return builder.a();
	}

	/**
	 * Returns the entry with the highest b() across all phases, or null if there are none. Ties
	 * keep the first seen because the comparison is strict. Example: b values 0, 990000, 4990000
	 * give the 4990000 entry.
	 */
	public static m.b getMaxPricingPhase(List<m.d> pricingPhases) {
		if (pricingPhases.isEmpty()) {
			return null;
		}
		long maxPrice = Long.MIN_VALUE;
		m.b maxPricingPhaseCandidate = null;
		for (m.d pricingPhase : pricingPhases) {
			for (m.b pricingPhaseInPricingPhase : pricingPhase.b().a()) {
				if (pricingPhaseInPricingPhase.b() > maxPrice) {
					maxPrice = pricingPhaseInPricingPhase.b();
					maxPricingPhaseCandidate = pricingPhaseInPricingPhase;
				}
			}
		}
		return maxPricingPhaseCandidate;
	}

	@Override
	public void a(i_2 billingResult, List<o> purchases) {
		// Updates that arrive with no purchase pending are dropped without a native callback.
		if (pendingProduct != null) {
			logger.c("[GooglePlayStore] - onPurchasesUpdated");
			int result = billingResult.b();
			if(result == 0){
				// Only a purchase whose single product id matches the pending one is reported. If
				// none matches, no callback is made, but pendingProduct is still cleared.
				for(o purchase: purchases){
					ArrayList<String> productIds = purchase.g();
					if (productIds.size() != 1) {
						logger.c("[GooglePlayStore] - Error!!!! skuDetail.getSkus().size() != 1");
					} else if (productIds.get(0).equals(pendingProduct.c())) {

						nativeBuyStoreItemComplete(result, pendingProduct.d(), pendingProduct.c(), purchase.a(), purchase.b(), purchase.h(), purchase.i());
						break;
					}
				}
			}else{
				// A non-zero result is forwarded unchanged, with every detail null.
				nativeBuyStoreItemComplete(result, null, null, null, null, false, false);
			}
			pendingProduct = null;
		}
	}
	public void acknowledgeItem(final String productType, final String productId, final String purchase_json, final boolean consumable){
		logger.c("[GooglePlayStore] - GooglePlayStore::AcknowledgeItem");
		if(supported){
			runStoreOperation(new AcknowledgeOperation(this, purchase_json, productType, consumable, productId));
		}
		else{
			nativeAcknowledgeItemComplete(2, null, null);
		}
	}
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
					// Ids not loaded through getStoreItemsInfo report 4.
					if(productDetailsMap.containsKey(productId)){
						pendingProduct = productDetailsMap.get(productId);
						// For subscriptions, an owned purchase turns the flow into an upgrade from
						// the first one returned.
						if (productType.equals("subs")) {
							t.a builder = t.a();
							builder.b(productType);
							t queryPurchasesParams = builder.a();
							billingClient.f(queryPurchasesParams, new q() {
								@Override
								public void a(i_2 billingResult, List<o> purchases) {
									int result = billingResult.b();
									if(result == 0){
										if(!purchases.isEmpty()) {
											o purchase = purchases.get(0);
											h_2 billingFlowParams = buildBillingFlowParams(pendingProduct, true, purchase.e());
											int result2 = billingClient.c(activity, billingFlowParams).b();
											// A launch failure clears pendingProduct here, so a
											// later update is not matched against it.
											if (result2 != 0) {
												pendingProduct = null;
												nativeBuyStoreItemComplete(result2, null, null, null, null, false,false);
											}
										}else{
											h_2 billingFlowParams = buildBillingFlowParams(pendingProduct, false, "");
											int result2 = billingClient.c(activity, billingFlowParams).b();
											if (result2 != 0) {
												pendingProduct = null;
												nativeBuyStoreItemComplete(result2, null, null, null, null, false,false);
											}
										}
									}
								}
							});
						} else {
							h_2 billingFlowParams = buildBillingFlowParams(pendingProduct, false, "");
							int result = billingClient.c(activity, billingFlowParams).b();
							if (result != 0) {
								pendingProduct = null;
								nativeBuyStoreItemComplete(result, null, null, null, null, false,false);
							}
						}
					}else{
						nativeBuyStoreItemComplete(4, null, null, null, null, false,false);
					}
				}
			};
			runStoreOperation(operation);
		}
		else{
			nativeBuyStoreItemComplete(2, null, null, null, null, false,false);
		}
	}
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
					// Both ids must have been loaded. Otherwise this reports 4.
					if(productDetailsMap.containsKey(newProductId) && productDetailsMap.containsKey(oldProductId)){
						m oldProductDetails = productDetailsMap.get(oldProductId);
						pendingProduct = productDetailsMap.get(newProductId);
						t.a builder = t.a();
						builder.b("subs");
						t queryPurchasesParams = builder.a();
						billingClient.f(queryPurchasesParams, new q() {
								  @Override
								  public void a(i_2 billingResult, List<o> purchases) {
									  int result = billingResult.b();
									  if(result == 0){
										  o purchase = null;
										  boolean foundOldProduct = false;
										  // If several purchases carry oldProductId, the last one
										  // wins.
										  for (o oldPurchase : purchases) {
											  List<String> productIds = oldPurchase.c();
											  if (productIds.size() != 1) {
												  logger.c("[GooglePlayStore] - Error!!!! skuDetail.getSkus().size() != 1");
											  }
											  else if (productIds.get(0).equals(oldProductId)) {
												  foundOldProduct = true;
												  purchase = oldPurchase;
											  }
										  }
										  // If the old subscription is not owned, or the query
										  // fails, no flow starts, no native callback is made, and
										  // pendingProduct stays set.
										  if(foundOldProduct) {
											  h_2 billingFlowParams = buildBillingFlowParams(pendingProduct, true, purchase.e());
											  int result2 = billingClient.c(activity, billingFlowParams).b();
											  if (result2 != 0) {
												  pendingProduct = null;
												  nativeBuyStoreItemComplete(result2, null, null, null, null, false, false);
											  }
										  }
									  }
								  }});
					}else{
						nativeBuyStoreItemComplete(4, null, null, null, null, false,false);
					}
				}
			};
			runStoreOperation(operation);
		}
		else{
			nativeBuyStoreItemComplete(2, null, null, null, null, false,false);
		}
	}

	public void getPurchasedInfo(final String productType){
		logger.c("[GooglePlayStore] - GooglePlayStore::GetPurchasedInfo");
		if(supported){
			runStoreOperation(new PurchasedItemsOperation(this, productType));
		}
		else{
			nativeGetPurchasedItemsComplete(2, null, null, null, null, null, null);
		}
	}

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
		if (!supported) {
			operation.onFailure();
			return;
		}
		// Once connected, later operations run immediately without reconnecting.
		if (connected) {
			operation.execute();
		} else {
			{
				// Each call made while disconnected starts its own connection attempt. Its
				// operation runs only after setup reports 0.
				billingClient.h(new g_2() {
					@Override
					public void a(i_2 billingResult) {
						if(billingResult.b() == 0) {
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
	
	public native void nativeGetStoreItemsInfoComplete(int errorCode, String productType, String[] productId, String[] title, String [] description, String[] price, float[] realPrice, String [] currencyCode);
	public native void nativeGetPurchasedItemsComplete(int errorCode, String productType, String [] productIds, String[] orderIds, String[] purchaseTokens, boolean[] autoRenewings, boolean[] acknowledged);
	public native void nativeBuyStoreItemComplete(int errorCode, String productType, String productId, String orderId, String purchaseToken, boolean purchaseState, boolean isAcknowledged);
	public native void nativeAcknowledgeItemComplete(int errorCode, String productType, String productId);
}
