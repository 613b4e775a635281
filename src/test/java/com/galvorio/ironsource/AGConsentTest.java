/*
 * Checks AGConsent's static state through the native callbacks recorded in NativeSide: whether a
 * consent info request succeeds, whether a consent form can be shown, and the status number after
 * each step. Each test starts from a cleared call list and no consent info.
 */
package com.galvorio.ironsource;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.epicgames.ue4.GameActivity;
import com.epicgames.ue4.NativeSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AGConsentTest {
	Activity activity;

	@Before
	public void setUp() throws Exception {
		// Calls and consent state are static, so without this one test's leftovers would appear in
		// the next test's assertions.
		NativeSide.calls.clear();
		AGConsent.resetConsentInfo();
		// As at the engine's start: no request made yet.
		Field consentInfo = AGConsent.class.getDeclaredField("consentInfo");
		consentInfo.setAccessible(true);
		consentInfo.set(null, null);
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/**
	 * Gives the recorded calls as list text, for example "[onFormDismissed[]]", and clears them so
	 * the next check sees only new calls.
	 */
	static String calls() {
		String text = NativeSide.calls.toString();
		NativeSide.calls.clear();
		return text;
	}

	@Test
	public void consentInfoUpdatePlainAndDebug() {
		AGConsent.requestConsentInfoUpdate(activity, false);
		assertEquals("[onConsentInfoUpdate[]]", calls());
		AGConsent.requestConsentInfoUpdateDebug(activity, new String[] {"device-1", "device-2"}, true);
		assertEquals("[onConsentInfoUpdate[]]", calls());
		AGConsent.requestConsentInfoUpdateDebug(activity, new String[0], true);
		// A debug request with no test device fails with error code 1.
		assertEquals("[onConsentInfoUpdateError[1, Debug settings need a test device]]", calls());
	}

	@Test
	public void consentFormNeedsARequestThatMakesItAvailable() {
		AGConsent.loadAndShowConsentForm(activity);
		// Before any request the form is unavailable (code 1).
		assertEquals("[onFormError[1, Consent form is not available]]", calls());
		// A debug request with false still leaves the form unavailable.
		AGConsent.requestConsentInfoUpdateDebug(activity, new String[] {"device-1"}, false);
		calls();
		AGConsent.loadAndShowConsentForm(activity);
		assertEquals("[onFormError[1, Consent form is not available]]", calls());

		AGConsent.requestConsentInfoUpdateDebug(activity, new String[] {"device-1"}, true);
		calls();
		AGConsent.loadAndShowConsentForm(activity);
		// With the form available after the request made with true, showing it dismisses it and
		// sets the status to 3. A second show fails with code 2.
		assertEquals("[onFormDismissed[]]", calls());
		assertEquals(3, AGConsent.getConsentStatus());
		AGConsent.loadAndShowConsentForm(activity);
		assertEquals("[onFormError[2, Consent was already obtained]]", calls());
	}

	@Test
	public void statusFollowsRequestsAndReset() {
		// The status is 0 before any request, 2 after a debug request with true, 1 after a plain
		// request with true, and 0 again after reset.
		assertEquals(0, AGConsent.getConsentStatus());
		AGConsent.requestConsentInfoUpdateDebug(activity, new String[] {"device-1"}, true);
		assertEquals(2, AGConsent.getConsentStatus());
		AGConsent.requestConsentInfoUpdate(activity, true);
		assertEquals(1, AGConsent.getConsentStatus());
		AGConsent.resetConsentInfo();
		assertEquals(0, AGConsent.getConsentStatus());
	}
}
