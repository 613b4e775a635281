/*
 * Bridges a consent SDK to native callbacks through static methods and one shared consentInfo. A
 * requestConsentInfoUpdate call has to come first: it stores consentInfo and reports through
 * onConsentInfoUpdate or onConsentInfoUpdateError. loadAndShowConsentForm then checks consentInfo,
 * calls f_2.b on the UI thread, shows the form passed to onConsentFormLoadSuccess, and ends with
 * onFormDismissed or onFormError. getConsentStatus and resetConsentInfo use the same consentInfo,
 * returning 0 or doing nothing while it is null.
 */
package com.galvorio.ironsource;

import android.app.Activity;

import i.b.a.d.a;
import i.b.a.d.b;
import i.b.a.d.c;
import i.b.a.d.d;
import i.b.a.d.e_2;
import i.b.a.d.f_2;

public class AGConsent {
    private static c consentInfo;

    public static void loadAndShowConsentForm(final Activity activity) {
        // Fails fast with code 1 and no UI work when no request has stored consentInfo yet or it
        // reports no form available.
        if (consentInfo == null || !consentInfo.isConsentFormAvailable()) {
            onFormError(1, "Consent form is not available");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                f_2.b(activity, new f_2.b() {
                    @Override
                    public void onConsentFormLoadSuccess(b consentForm) {
                        // show runs inside its own runOnUiThread post, so it runs on the UI thread
                        // whichever thread delivers onConsentFormLoadSuccess.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {consentForm.show(activity, new b.a() {
                                @Override
                                public void onConsentFormDismissed(e_2 error) {
                                    // Each dismissal fires exactly one native callback:
                                    // onFormError when the error is non-null, onFormDismissed
                                    // otherwise.
                                    if (error != null) {
                                        AGConsent.onFormError(error.a(), error.b());
                                    } else {
                                        AGConsent.onFormDismissed();
                                    }
                                }
                            });
                            }
                        });
                    }
                }, new f_2.a() {
                    @Override
                    public void onConsentFormLoadFailure(e_2 error) {
                        AGConsent.onFormError(error.a(), error.b());
                    }
                });
            }
        });
    }

    private static void requestConsentInfoUpdate(Activity activity, d params) {
        // Replaces the shared consentInfo on every call, before the update result is known, so
        // later reads use the instance from the latest request.
        consentInfo = f_2.a(activity);
        consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                new c.b() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        onConsentInfoUpdate();
                    }
                },
                new c.a() {
                    @Override
                    public void onConsentInfoUpdateFailure(e_2 error) {
                        onConsentInfoUpdateError(error.a(), error.b());
                    }
                });
    }

    public static void requestConsentInfoUpdateDebug(Activity activity, String[] testDevices, boolean testInsideEEA) {
        a.a_2 builder =
                new a.a_2(activity);
        builder.c(testInsideEEA ? 1 : 2);
        // testDevices must not be null, since the for-each loop throws on null; an empty array
        // adds no device.
        for(String testDevice: testDevices) {
            builder.a(testDevice);
        }
        d.a paramsBuilder =
                new d.a();
        paramsBuilder.b(builder.b());
        requestConsentInfoUpdate(activity, paramsBuilder.a());
    }

    public static void resetConsentInfo() {
        if (consentInfo != null)
            consentInfo.reset();
    }

    public static void requestConsentInfoUpdate(Activity activity, boolean tagForUnderAgeOfConsent) {
        d.a paramsBuilder =
                new d.a();
        paramsBuilder.c(tagForUnderAgeOfConsent);
        requestConsentInfoUpdate(activity, paramsBuilder.a());
    }

    /**
     * Always 0, independent of consentInfo.
     */
    public static int getConsentType() {
        return 0;
    }

    public static int getConsentStatus() {
        // 0 is the fallback before any requestConsentInfoUpdate call has set consentInfo.
        return consentInfo != null ? consentInfo.getConsentStatus() : 0;
    }

    public static native void onConsentInfoUpdate();
    public static native void onFormDismissed();
    public static native void onConsentInfoUpdateError(int err, String errMessage);
    public static native void onFormError(int err, String errMessage);
}
