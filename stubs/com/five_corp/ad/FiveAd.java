package com.five_corp.ad;

/** Stand-in for the Five SDK: one instance, and the version this stand-in declares. */
public class FiveAd {
	private static final FiveAd SINGLETON = new FiveAd();

	public static FiveAd getSingleton() {
		return SINGLETON;
	}

	public static String getSdkSemanticVersion() {
		return "0.0.0-stub";
	}
}
