/*
 * Runs the Java side as the engine would: it builds a GameActivity and calls the store,
 * install-referrer and consent bridges in order. After each group it prints and clears the native
 * callbacks that NativeSide recorded. Nothing is asserted; the output is read by hand.
 */
package com.epicgames.ue4;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.belmevia.InstallReferrer;
import com.galvorio.ironsource.AGConsent;
import com.store.GooglePlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * Does the engine's part: creates the GameActivity, a logger and the bridges, calls them as the
 * engine does and prints each native callback it receives. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
	@Test
	public void run() throws Exception {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		GooglePlayStore store = new GooglePlayStore(activity, new f_2("Engine"));
		// The billing stand-in's catalogue comes from its caller.
		Field field = GooglePlayStore.class.getDeclaredField("billingClient");
		// The field is private, so it is opened by reflection to fill the catalogue before any
		// query.
		field.setAccessible(true);
		BillingClient billing = (BillingClient) field.get(store);
		// priceAmountMicros is the price in millionths, so 990000 matches the formatted price of
		// 0.99.
		billing.catalogue.add(new ProductDetails("{productId:'coins',type:'inapp',title:'Coins',description:'A bag of coins',"
				+ "oneTimePurchaseOfferDetails:{formattedPrice:'$0.99',priceAmountMicros:990000,priceCurrencyCode:'USD'}}"));
		billing.catalogue.add(new ProductDetails("{productId:'vip',type:'subs',title:'VIP',description:'Monthly',subscriptionOfferDetails:"
				+ "[{offerToken:'vip-offer',pricingPhases:[{formattedPrice:'$4.99',priceAmountMicros:4990000,priceCurrencyCode:'USD'}]}]}"));

		store.getStoreItemsInfo("inapp", new String[] {"coins"});
		store.getStoreItemsInfo("subs", new String[] {"vip"});
		store.buyStoreItem("inapp", "coins", false);
		// Runs the work the purchase left on the main looper, so its callbacks are recorded before
		// the upgrade call.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		store.buySubscriptionUpgrade("vip", "vip");
		store.getPurchasedInfo("inapp");
		// The purchase is given as JSON with its order id, token and product ids.
		store.acknowledgeItem("inapp", "coins", "{orderId:'GPA.1',purchaseToken:'token-1',productIds:['coins']}", true);
		print();

		// The referrer stand-in answers with what its caller sets.
		InstallReferrerClient.responseCode = InstallReferrerClient.InstallReferrerResponse.OK;
		// Sets the referrer string and two time values, the second 60 greater than the first, for
		// GetReferralInfo to report.
		InstallReferrerClient.details = new ReferrerDetails("utm_source=example", 1700000000L, 1700000060L);
		new InstallReferrer(activity, new f_2("Engine")).GetReferralInfo();
		print();

		// AGConsentTest shows the order used here: a form load only succeeds after a debug request
		// made with true. The form then moves the status to 3, and a reset returns it to 0.
		AGConsent.requestConsentInfoUpdate(activity, false);
		System.out.println("consent status " + AGConsent.getConsentStatus() + ", type " + AGConsent.getConsentType());
		AGConsent.loadAndShowConsentForm(activity);
		AGConsent.requestConsentInfoUpdateDebug(activity, new String[] {"example-device"}, true);
		System.out.println("consent status " + AGConsent.getConsentStatus());
		AGConsent.loadAndShowConsentForm(activity);
		System.out.println("consent status " + AGConsent.getConsentStatus());
		AGConsent.resetConsentInfo();
		System.out.println("consent status " + AGConsent.getConsentStatus());
		print();
	}

	/**
	 * Clearing after printing means each print shows only the calls made since the previous one.
	 */
	static void print() {
		for (NativeSide.Call call : NativeSide.calls) {
			System.out.println(call);
		}
		NativeSide.calls.clear();
	}
}
