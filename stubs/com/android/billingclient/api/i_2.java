package com.android.billingclient.api;

/** Stand-in for the billing library: the result of a billing call; b() is its code, 0 for OK. */
public class i_2 {
	private final int code;

	public i_2(int code) {
		this.code = code;
	}

	public int b() {
		return code;
	}
}
