package com.qq.e.comm.managers;

/** Stand-in for the GDT SDK: one ad manager. */
public class GDTAdSdk {
	private static final IGDTAdManager MANAGER = new IGDTAdManager();

	public static IGDTAdManager getGDTAdManger() {
		return MANAGER;
	}
}
