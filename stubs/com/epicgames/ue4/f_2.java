package com.epicgames.ue4;

import android.util.Log;

/** Stand-in for the engine's logger: c(message) writes a debug line under its tag. */
public class f_2 {
	private final String tag;

	public f_2(String tag) {
		this.tag = tag;
	}

	public void c(String message) {
		Log.d(tag, message);
	}
}
