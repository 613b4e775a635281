package com.android.installreferrer.api;

/** Stand-in for the install-referrer library: hears the connection's setup result. */
public interface InstallReferrerStateListener {
	void onInstallReferrerSetupFinished(int responseCode);

	void onInstallReferrerServiceDisconnected();
}
