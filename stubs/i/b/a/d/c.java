package i.b.a.d;

import android.app.Activity;

/**
 * Stand-in for the consent library's consent information. No consent server is reached: a
 * request answers from its own parameters. Debug settings must name a test device; their
 * geography decides the place, and a plain request counts as outside the EEA. Inside the EEA and
 * not under age, consent is required (2) and a form is available; otherwise it is not required
 * (1); a form shown sets it obtained (3). The state lasts until reset (0, no form). The app has
 * one consent state.
 */
public class c {
	static final c INSTANCE = new c();
	int status;
	boolean formAvailable;

	/**
	 * The listeners run before this returns, with no server round trip, unlike the library, which
	 * answers later.
	 */
	public void requestConsentInfoUpdate(Activity activity, d params, b success, a failure) {
		boolean insideEea = false;
		if (params.debugSettings != null) {
			if (params.debugSettings.testDevices.isEmpty()) {
				failure.onConsentInfoUpdateFailure(new e_2(1, "Debug settings need a test device"));
				return;
			}
			insideEea = params.debugSettings.geography == 1;
		}
		formAvailable = insideEea && !params.underAge;
		status = formAvailable ? 2 : 1;
		success.onConsentInfoUpdateSuccess();
	}

	public boolean isConsentFormAvailable() {
		return formAvailable;
	}

	public int getConsentStatus() {
		return status;
	}

	public void reset() {
		status = 0;
		formAvailable = false;
	}

	public interface b {
		void onConsentInfoUpdateSuccess();
	}

	public interface a {
		void onConsentInfoUpdateFailure(e_2 error);
	}
}
