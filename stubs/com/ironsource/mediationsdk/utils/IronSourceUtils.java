package com.ironsource.mediationsdk.utils;

/** Stand-in for the mediation SDK: the version this stand-in declares. */
public class IronSourceUtils {
	/**
	 * Fixed string here; the SDK reports its own version.
	 */
	public static String getSDKVersion() {
		return "0.0.0-stub";
	}
}
