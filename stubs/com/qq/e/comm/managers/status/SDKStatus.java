package com.qq.e.comm.managers.status;

/** Stand-in for the GDT SDK: the version this stand-in declares. */
public class SDKStatus {
	/**
	 * Fixed string here; the SDK reports its own version.
	 */
	public static String getIntegrationSDKVersion() {
		return "0.0.0-stub";
	}
}
