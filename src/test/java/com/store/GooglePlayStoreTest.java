/*
 * Tests GooglePlayStore against a billing client whose catalogue, owned purchases and launched
 * flow the tests fill and read directly. Each store call ends in a native callback recorded in
 * NativeSide.calls, and last() reads the newest one: a result code, then the product type and
 * details, often as parallel arrays that share one index. Ownership comes either from
 * completePurchase on the client or from purchases put straight into its owned map by product
 * type. An open flow is ended by a task posted to the main looper, so a test idles the looper to
 * deliver it.
 */
package com.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.epicgames.ue4.GameActivity;
import com.epicgames.ue4.NativeSide;
import com.epicgames.ue4.f_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayStoreTest {
	/**
	 * Products are JSON text with prices in micros; the store is expected to divide by a million,
	 * so 990000 gives 0.99f.
	 */
	static final String COINS = "{productId:'coins',type:'inapp',title:'Coins',description:'A bag of coins',"
			+ "oneTimePurchaseOfferDetails:{formattedPrice:'$0.99',priceAmountMicros:990000,priceCurrencyCode:'USD'}}";
	static final String GEMS = "{productId:'gems',type:'inapp',title:'Gems',description:'A box of gems',"
			+ "oneTimePurchaseOfferDetails:{formattedPrice:'2,49 €',priceAmountMicros:2490000,priceCurrencyCode:'EUR'}}";
	/**
	 * VIP's one offer has a free phase and then $4.99; the expected price is the $4.99 phase, not
	 * the first one.
	 */
	static final String VIP = "{productId:'vip',type:'subs',title:'VIP',description:'Monthly',subscriptionOfferDetails:"
			+ "[{offerToken:'vip-offer',pricingPhases:[{formattedPrice:'Free',priceAmountMicros:0,priceCurrencyCode:'USD'},"
			+ "{formattedPrice:'$4.99',priceAmountMicros:4990000,priceCurrencyCode:'USD'}]}]}";
	static final String VIP_PLUS = "{productId:'vipplus',type:'subs',title:'VIP+',description:'Monthly',subscriptionOfferDetails:"
			+ "[{offerToken:'plus-offer',pricingPhases:[{formattedPrice:'$9.99',priceAmountMicros:9990000,priceCurrencyCode:'USD'}]}]}";

	GooglePlayStore store;

	/**
	 * NativeSide.calls is static, so it is cleared before each test; otherwise last() could read a
	 * callback left by an earlier test.
	 */
	@Before
	public void setUp() throws Exception {
		NativeSide.calls.clear();
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		store = new GooglePlayStore(activity, new f_2("test"));
		// All four products go into the catalogue; a details query returns only the entries that
		// match both the id and the type asked for.
		for (String product : new String[] {COINS, GEMS, VIP, VIP_PLUS}) {
			store.billingClient.catalogue.add(new ProductDetails(product));
		}
	}

	/**
	 * One text serves as Purchase JSON and as the purchase argument of acknowledgeItem, so the
	 * order id and token match in both.
	 */
	static String json(String orderId, String token, String productId) {
		return "{orderId:'" + orderId + "',purchaseToken:'" + token + "',productIds:['" + productId + "'],autoRenewing:true}";
	}

	static Purchase purchase(String orderId, String token, String productId) throws Exception {
		return new Purchase(json(orderId, token, productId), "");
	}

	static Object[] last(String name) {
		NativeSide.Call call = NativeSide.calls.get(NativeSide.calls.size() - 1);
		assertEquals(name, call.name);
		return call.args;
	}

	/**
	 * The ids are asked for as gems, coins but come back in catalogue order, coins, gems; args[2]
	 * to args[7] are ids, titles, descriptions, formatted prices, float prices and currencies, all
	 * in that order.
	 */
	@Test
	public void storeItemsInfoGivesParallelArraysAndTheHighestSubscriptionPhase() {
		store.getStoreItemsInfo("inapp", new String[] {"gems", "coins"});
		Object[] args = last("nativeGetStoreItemsInfoComplete");
		assertEquals(0, args[0]);
		assertEquals("inapp", args[1]);
		assertArrayEquals(new String[] {"coins", "gems"}, (String[]) args[2]);
		assertArrayEquals(new String[] {"Coins", "Gems"}, (String[]) args[3]);
		assertArrayEquals(new String[] {"A bag of coins", "A box of gems"}, (String[]) args[4]);
		assertArrayEquals(new String[] {"$0.99", "2,49 €"}, (String[]) args[5]);
		assertArrayEquals(new float[] {0.99f, 2.49f}, (float[]) args[6], 0f);
		assertArrayEquals(new String[] {"USD", "EUR"}, (String[]) args[7]);

		store.getStoreItemsInfo("subs", new String[] {"vip"});
		args = last("nativeGetStoreItemsInfoComplete");
		assertArrayEquals(new String[] {"$4.99"}, (String[]) args[5]);
		assertArrayEquals(new float[] {4.99f}, (float[]) args[6], 0f);
	}

	@Test
	public void buyStoreItemNeedsLoadedIdsAndReportsTheCompletedPurchase() throws Exception {
		// No details query has loaded coins yet, so the purchase fails at once with 4,
		// ITEM_UNAVAILABLE.
		store.buyStoreItem("inapp", "coins", false);
		assertEquals(4, last("nativeBuyStoreItemComplete")[0]);

		store.getStoreItemsInfo("inapp", new String[] {"coins"});
		store.buyStoreItem("inapp", "coins", false);
		assertEquals("coins", store.billingClient.launched.products.get(0).product.getProductId());
		assertNull(store.billingClient.launched.update);
		// Completing the flow delivers the purchase: code, type, product, order id, token and the
		// autoRenewing true from its JSON.
		store.billingClient.completePurchase("inapp", purchase("GPA.1", "token-1", "coins"));
		assertArrayEquals(new Object[] {0, "inapp", "coins", "GPA.1", "token-1", true, false}, last("nativeBuyStoreItemComplete"));

		// A flow left without buying ends with the stand-in's non-zero code and no details.
		store.buyStoreItem("inapp", "coins", false);
		// Runs the cancel task that launchBillingFlow posted; this flow was not completed, so
		// USER_CANCELED arrives.
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] {1, null, null, null, null, false, false}, last("nativeBuyStoreItemComplete"));
	}

	@Test
	public void buyingAnOwnedSubscriptionLaunchesAnUpgrade() throws Exception {
		store.getStoreItemsInfo("subs", new String[] {"vip", "vipplus"});
		// Nothing is owned yet, so the flow carries vip's offer token and no upgrade.
		store.buyStoreItem("subs", "vip", true);
		assertEquals("vip-offer", store.billingClient.launched.products.get(0).offerToken);
		assertNull(store.billingClient.launched.update);

		store.billingClient.completePurchase("subs", purchase("GPA.2", "vip-token", "vip"));
		// vip is now owned, so buying vipplus becomes an upgrade from vip's token with mode 2,
		// IMMEDIATE_AND_CHARGE_PRORATED_PRICE.
		store.buyStoreItem("subs", "vipplus", true);
		assertEquals("vip-token", store.billingClient.launched.update.oldPurchaseToken);
		assertEquals(2, store.billingClient.launched.update.mode);
	}

	@Test
	public void subscriptionUpgradeStartsFromTheOwnedOldSubscription() throws Exception {
		store.getStoreItemsInfo("subs", new String[] {"vip", "vipplus"});
		store.buySubscriptionUpgrade("vip", "vipplus");
		// Not owned: no flow and no callback.
		assertNull(store.billingClient.launched);

		// Owning vip without any flow is enough for the upgrade to launch vipplus with vipplus's
		// own offer token.
		store.billingClient.owned.put("subs", new java.util.ArrayList<>(java.util.List.of(purchase("GPA.3", "vip-token", "vip"))));
		store.buySubscriptionUpgrade("vip", "vipplus");
		assertEquals("vipplus", store.billingClient.launched.products.get(0).product.getProductId());
		assertEquals("plus-offer", store.billingClient.launched.products.get(0).offerToken);
		assertEquals("vip-token", store.billingClient.launched.update.oldPurchaseToken);

		// An unknown target product reports 4, ITEM_UNAVAILABLE, as an unloaded id does in
		// buyStoreItem.
		store.buySubscriptionUpgrade("vip", "unknown");
		assertEquals(4, last("nativeBuyStoreItemComplete")[0]);
	}

	@Test
	public void purchasedInfoGivesParallelArraysOrEmptyOnes() throws Exception {
		// With nothing owned, the answer is still 0, with an empty id array.
		store.getPurchasedInfo("inapp");
		Object[] args = last("nativeGetPurchasedItemsComplete");
		assertEquals(0, args[0]);
		assertEquals(0, ((String[]) args[2]).length);

		store.billingClient.owned.put("inapp", new java.util.ArrayList<>(java.util.List.of(
				purchase("GPA.4", "t4", "coins"), purchase("GPA.5", "t5", "gems"))));
		// Two owned purchases give ids, order ids, tokens and autoRenewing flags in the order of
		// the owned list.
		store.getPurchasedInfo("inapp");
		args = last("nativeGetPurchasedItemsComplete");
		assertArrayEquals(new String[] {"coins", "gems"}, (String[]) args[2]);
		assertArrayEquals(new String[] {"GPA.4", "GPA.5"}, (String[]) args[3]);
		assertArrayEquals(new String[] {"t4", "t5"}, (String[]) args[4]);
		assertArrayEquals(new boolean[] {true, true}, (boolean[]) args[5]);
	}

	@Test
	public void acknowledgeConsumesConsumablesAndAcknowledgesTheRest() throws Exception {
		Purchase vip = purchase("GPA.7", "t7", "vip");
		store.billingClient.owned.put("inapp", new java.util.ArrayList<>(java.util.List.of(purchase("GPA.6", "t6", "coins"))));
		store.billingClient.owned.put("subs", new java.util.ArrayList<>(java.util.List.of(vip)));

		// The in-app coins purchase is consumed, so it leaves the owned list.
		store.acknowledgeItem("inapp", "coins", json("GPA.6", "t6", "coins"), true);
		assertArrayEquals(new Object[] {0, "inapp", "coins"}, last("nativeAcknowledgeItemComplete"));
		assertTrue(store.billingClient.owned.get("inapp").isEmpty());

		// The subscription is acknowledged instead; it stays owned and is marked acknowledged.
		store.acknowledgeItem("subs", "vip", json("GPA.7", "t7", "vip"), true);
		assertArrayEquals(new Object[] {0, "subs", "vip"}, last("nativeAcknowledgeItemComplete"));
		assertTrue(vip.isAcknowledged());

		// Text that is not JSON reports 6, ERROR, with null type and id.
		store.acknowledgeItem("inapp", "coins", "{not json", false);
		assertArrayEquals(new Object[] {6, null, null}, last("nativeAcknowledgeItemComplete"));
	}

	@Test
	public void withoutTheBillingPermissionEveryRequestGivesTwo() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// An empty list of requested permissions makes the constructor leave billingClient null;
		// both requests then answer 2 with all other arguments null.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).requestedPermissions = new String[0];
		GooglePlayStore unsupported = new GooglePlayStore(activity, new f_2("test"));
		assertNull(unsupported.billingClient);
		unsupported.getPurchasedInfo("inapp");
		assertArrayEquals(new Object[] {2, null, null, null, null, null, null}, last("nativeGetPurchasedItemsComplete"));
		unsupported.acknowledgeItem("inapp", "coins", "{}", true);
		assertArrayEquals(new Object[] {2, null, null}, last("nativeAcknowledgeItemComplete"));
	}

	@Test
	public void aFailedSetupGivesTwoToTheWaitingOperation() {
		// Setup reports 3 here, yet both waiting operations receive 2 with null details.
		store.billingClient.setupCode = 3;
		store.getStoreItemsInfo("inapp", new String[] {"coins"});
		assertArrayEquals(new Object[] {2, null, null, null, null, null, null, null}, last("nativeGetStoreItemsInfoComplete"));
		store.buyStoreItem("inapp", "coins", false);
		assertEquals(2, last("nativeBuyStoreItemComplete")[0]);
	}
}
