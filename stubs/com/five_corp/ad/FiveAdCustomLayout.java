package com.five_corp.ad;

/** Stand-in for the Five SDK: a layout with no advertiser. */
public class FiveAdCustomLayout {
	public String getAdvertiserName() {
		return null;
	}
}
