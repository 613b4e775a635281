package com.inmobi.sdk;

/** Stand-in for the InMobi SDK: the version this stand-in declares. */
public class InMobiSdk {
	public static String getVersion() {
		return "0.0.0-stub";
	}
}
