package io.presage.interstitial;

/** Stand-in for the Presage/Ogury SDK: an interstitial that keeps the callback set on it. */
public class PresageInterstitial {
	private PresageInterstitialCallback callback;

	/**
	 * Only stored and never called, unlike the SDK, which reports ad events.
	 */
	public void setInterstitialCallback(PresageInterstitialCallback callback) {
		this.callback = callback;
	}
}
