package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the billing client. It answers unpaid: the product catalogue is what its caller
 * puts in {@link #catalogue}; nothing is owned unless a caller's {@link #completePurchase} buys
 * it; a launched purchase flow ends without a purchase (code 1) unless completed first. Result
 * codes: 0 OK, 1 cancelled, 8 not owned.
 */
public class e_2 {
	/** The code the next setup reports. */
	public int setupCode = 0;
	public final List<m> catalogue = new ArrayList<>();
	/** Owned purchases by product type. */
	public final Map<String, List<o>> owned = new HashMap<>();
	/** The last purchase flow launched. */
	public h_2 launched;
	private boolean flowOpen;
	private final r listener;

	e_2(r listener) {
		this.listener = listener;
	}

	public static a d(Context context) {
		return new a();
	}

	public void h(g_2 setupListener) {
		setupListener.a(new i_2(setupCode));
	}

	public void e(s params, n detailsListener) {
		List<m> found = new ArrayList<>();
		for (m product : catalogue) {
			for (s.b wanted : params.products) {
				if (wanted.id.equals(product.c()) && wanted.type.equals(product.d())) {
					found.add(product);
				}
			}
		}
		detailsListener.a(new i_2(0), found);
	}

	public void f(t params, q purchasesListener) {
		purchasesListener.a(new i_2(0), new ArrayList<>(ownedOf(params.type)));
	}

	public i_2 c(Activity activity, h_2 params) {
		launched = params;
		flowOpen = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (flowOpen) {
				flowOpen = false;
				listener.a(new i_2(1), new ArrayList<>());
			}
		});
		return new i_2(0);
	}

	/** Ends the open purchase flow with this purchase bought and owned; an upgrade's old purchase is no longer owned. */
	public void completePurchase(String productType, o purchase) {
		flowOpen = false;
		if (launched != null && launched.update != null) {
			ownedOf(productType).removeIf(old -> old.e().equals(launched.update.oldPurchaseToken));
		}
		ownedOf(productType).add(purchase);
		List<o> purchases = new ArrayList<>();
		purchases.add(purchase);
		listener.a(new i_2(0), purchases);
	}

	public void b(j_2 params, k_2 consumeListener) {
		for (List<o> purchases : owned.values()) {
			for (o purchase : purchases) {
				if (purchase.e().equals(params.purchaseToken)) {
					purchases.remove(purchase);
					consumeListener.a(new i_2(0), params.purchaseToken);
					return;
				}
			}
		}
		consumeListener.a(new i_2(8), params.purchaseToken);
	}

	public void a(com.android.billingclient.api.a params, b acknowledgeListener) {
		for (List<o> purchases : owned.values()) {
			for (o purchase : purchases) {
				if (purchase.e().equals(params.purchaseToken)) {
					purchase.acknowledged = true;
					acknowledgeListener.a(new i_2(0));
					return;
				}
			}
		}
		acknowledgeListener.a(new i_2(8));
	}

	private List<o> ownedOf(String productType) {
		return owned.computeIfAbsent(productType, type -> new ArrayList<>());
	}

	public static class a {
		private r listener;

		public a b() {
			return this;
		}

		public a c(r listener) {
			this.listener = listener;
			return this;
		}

		public e_2 a() {
			return new e_2(listener);
		}
	}
}
