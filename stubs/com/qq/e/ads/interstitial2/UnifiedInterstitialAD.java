package com.qq.e.ads.interstitial2;

import java.util.Map;

/** Stand-in for the GDT SDK: an interstitial with no extras. */
public class UnifiedInterstitialAD {
	public Map<String, String> getExt() {
		return null;
	}
}
