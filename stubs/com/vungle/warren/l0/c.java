package com.vungle.warren.l0;

import java.util.Map;

/** Stand-in for the Vungle SDK: an advertisement with no data. */
public class c {
	public Map<String, String> B() {
		return null;
	}

	public String v() {
		return null;
	}

	public String n() {
		return null;
	}
}
