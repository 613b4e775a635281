package com.my.target.common;

/** Stand-in for the myTarget SDK: named only as class literals. */
public class MyTargetActivity {
	public static class ActivityEngine {
	}
}
