package com.vungle.warren;

/** Stand-in for the Vungle SDK: the version constant this stand-in declares, read by reflection. */
public class VungleApiClient {
	public static final String VERSION = "0.0.0-stub";
}
