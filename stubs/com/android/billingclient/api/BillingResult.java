package com.android.billingclient.api;

/** Stand-in for the billing library: the result of a billing call; getResponseCode() is its code, OK for success. */
public class BillingResult {
	private final int code;

	public BillingResult(int code) {
		this.code = code;
	}

	public int getResponseCode() {
		return code;
	}
}
