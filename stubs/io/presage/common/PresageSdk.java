package io.presage.common;

/** Stand-in for the Presage/Ogury SDK: the version this stand-in declares. */
public class PresageSdk {
	/**
	 * Fixed string here; the SDK reports its own version.
	 */
	public static String getAdsSdkVersion() {
		return "0.0.0-stub";
	}
}
