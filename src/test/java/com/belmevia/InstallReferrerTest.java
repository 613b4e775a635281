/*
 * Checks which arguments InstallReferrer's GetReferralInfo hands to native code for each referrer
 * response code, read from the last recorded NativeSide call. Before each test, setUp empties the
 * recorded calls and the referrer details, so details set in one test cannot reach the other.
 */
package com.belmevia;

import static org.junit.Assert.assertArrayEquals;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.epicgames.ue4.GameActivity;
import com.epicgames.ue4.NativeSide;
import com.epicgames.ue4.f_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
	InstallReferrer referrer;

	@Before
	public void setUp() {
		NativeSide.calls.clear();
		InstallReferrerClient.details = null;
		referrer = new InstallReferrer(Robolectric.buildActivity(GameActivity.class).setup().get(), new f_2("test"));
	}

	/**
	 * Sets the code the client reports, asks for the referral info, then removes and returns the
	 * newest native call, so each use checks only its own result.
	 */
	Object[] referralInfo(int responseCode) {
		InstallReferrerClient.responseCode = responseCode;
		referrer.GetReferralInfo();
		return NativeSide.calls.remove(NativeSide.calls.size() - 1).args;
	}

	@Test
	public void referralInfoGivesTheReferrerOrTheCode() {
		InstallReferrerClient.details = new ReferrerDetails("utm_source=test", 1700000000L, 1700000100L);
		assertArrayEquals(new Object[] {0, "utm_source=test", 1700000000L, 1700000100L}, referralInfo(InstallReferrerClient.InstallReferrerResponse.OK));
		assertArrayEquals(new Object[] {2, "", 0L, 0L}, referralInfo(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED));
		assertArrayEquals(new Object[] {1, "", 0L, 0L}, referralInfo(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE));
		// Code 3 is none of the named responses and comes out as 8 with empty fields, the same as
		// a failed read.
		assertArrayEquals(new Object[] {8, "", 0L, 0L}, referralInfo(3));
	}

	@Test
	public void aFailedReferrerReadReachesNativeCodeAsAFailure() {
		// Here the details stay null from setUp, so even an OK response yields 8 with an empty
		// string and zero times.
		assertArrayEquals(new Object[] {8, "", 0L, 0L}, referralInfo(InstallReferrerClient.InstallReferrerResponse.OK));
	}
}
