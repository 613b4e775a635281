package com.epicgames.ue4;

import com.belmevia.InstallReferrer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the engine's native side of InstallReferrer: each call goes to NativeSide. */
@Implements(InstallReferrer.class)
public class ShadowInstallReferrer {
	@Implementation
	protected void nativeBuyStoreItemComplete(int responseCode, String installReferrer, long referrerClickTime, long installBeginTimestampSeconds) {
		NativeSide.record("InstallReferrer.nativeBuyStoreItemComplete", responseCode, installReferrer, referrerClickTime, installBeginTimestampSeconds);
	}
}
