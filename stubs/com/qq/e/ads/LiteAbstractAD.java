package com.qq.e.ads;

import java.util.Map;

/** Stand-in for the GDT SDK: an ad with no extra info. */
public class LiteAbstractAD {
	public Map<String, Object> getExtraInfo() {
		return null;
	}
}
