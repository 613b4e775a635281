package com.fyber;

/** Stand-in for the Fyber SDK: the version this stand-in declares. */
public class Fyber {
	public static final String RELEASE_VERSION_STRING = "0.0.0-stub";
}
