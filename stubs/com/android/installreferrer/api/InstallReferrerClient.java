package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the install-referrer client. There is no store on this machine: it answers with
 * the response code and referrer details that its caller sets in {@link #responseCode} and
 * {@link #details}; with no details set, getInstallReferrer throws RemoteException.
 */
public class InstallReferrerClient {
	public static int responseCode = InstallReferrerResponse.SERVICE_UNAVAILABLE;
	public static ReferrerDetails details;

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(InstallReferrerStateListener listener) {
		listener.onInstallReferrerSetupFinished(responseCode);
	}

	public ReferrerDetails getInstallReferrer() throws RemoteException {
		if (details == null) {
			throw new RemoteException("no referrer details");
		}
		return details;
	}

	/**
	 * Does nothing here; the library unbinds its service.
	 */
	public void endConnection() {
	}

	public static class Builder {
		public InstallReferrerClient build() {
			return new InstallReferrerClient();
		}
	}

	public static class InstallReferrerResponse {
		public static final int OK = 0;
		public static final int SERVICE_UNAVAILABLE = 1;
		public static final int FEATURE_NOT_SUPPORTED = 2;
	}
}
