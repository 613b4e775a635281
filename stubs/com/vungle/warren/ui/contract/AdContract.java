package com.vungle.warren.ui.contract;

/** Stand-in for the Vungle SDK: named only as class literals. */
public interface AdContract {
	interface AdvertisementPresenter {
		interface EventListener {
		}
	}
}
