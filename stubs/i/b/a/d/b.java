package i.b.a.d;

import android.app.Activity;

/**
 * Stand-in for the consent library's form. Shown, it is dismissed at once with consent obtained
 * (3); shown once consent is obtained, it is dismissed with an error.
 */
public class b {
	public void show(Activity activity, a dismissListener) {
		if (c.INSTANCE.status == 3) {
			dismissListener.onConsentFormDismissed(new e_2(2, "Consent was already obtained"));
			return;
		}
		c.INSTANCE.status = 3;
		dismissListener.onConsentFormDismissed(null);
	}

	public interface a {
		void onConsentFormDismissed(e_2 error);
	}
}
