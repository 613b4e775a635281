package i.b.a.d;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the consent library's entry: the app's consent information and form loading. */
public class f_2 {
	public static c a(Context context) {
		return c.INSTANCE;
	}

	public static void b(Activity activity, b success, a failure) {
		if (c.INSTANCE.formAvailable) {
			success.onConsentFormLoadSuccess(new i.b.a.d.b());
		} else {
			failure.onConsentFormLoadFailure(new e_2(1, "No form available"));
		}
	}

	public interface b {
		void onConsentFormLoadSuccess(i.b.a.d.b consentForm);
	}

	public interface a {
		void onConsentFormLoadFailure(e_2 error);
	}
}
