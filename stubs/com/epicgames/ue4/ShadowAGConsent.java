package com.epicgames.ue4;

import com.galvorio.ironsource.AGConsent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the engine's native side of AGConsent: each call goes to NativeSide. */
@Implements(AGConsent.class)
public class ShadowAGConsent {
	@Implementation
	protected static void onConsentInfoUpdate() {
		NativeSide.record("onConsentInfoUpdate");
	}

	@Implementation
	protected static void onFormDismissed() {
		NativeSide.record("onFormDismissed");
	}

	/**
	 * Robolectric runs these in place of AGConsent's native methods, so no engine code runs.
	 */
	@Implementation
	protected static void onConsentInfoUpdateError(int err, String errMessage) {
		NativeSide.record("onConsentInfoUpdateError", err, errMessage);
	}

	@Implementation
	protected static void onFormError(int err, String errMessage) {
		NativeSide.record("onFormError", err, errMessage);
	}
}
