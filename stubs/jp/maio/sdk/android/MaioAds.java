package jp.maio.sdk.android;

/** Stand-in for the maio SDK: the version this stand-in declares, and the listener set on it. */
public class MaioAds {
	private static MaioAdsListenerInterface listener;

	public static String getSdkVersion() {
		return "0.0.0-stub";
	}

	/**
	 * Only stored and never called, unlike the SDK, which reports ad events.
	 */
	public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
		MaioAds.listener = listener;
	}
}
