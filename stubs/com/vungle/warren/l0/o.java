package com.vungle.warren.l0;

/** Stand-in for the Vungle SDK: a placement, not set. */
public class o {
	public boolean k() {
		return false;
	}
}
