/*
 * Starts one SDK session. It creates a SessionManager from the app key and bridge, then hands that
 * session to AdInitializer.startSession together with the SDK version, package name, provider, the
 * value true, the same bridge and the chained next task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class InitStep extends Task {
	private AdInitializer owner;
	private Context context;
	private String appKey;
	private AdBridgeBase bridge;
	private String sdkVersion;
	private String packageName;
	private NetworkProvider provider;
	private Task next;

	InitStep(AdInitializer owner, Context context, String appKey, AdBridgeBase bridge, String sdkVersion, String packageName, NetworkProvider provider, Task next) {
		this.owner = owner;
		this.context = context;
		this.appKey = appKey;
		this.bridge = bridge;
		this.sdkVersion = sdkVersion;
		this.packageName = packageName;
		this.provider = provider;
		this.next = next;
	}

	@Override
	public final void execute() {
		// The session has to exist before startSession runs, because startSession receives it as
		// an argument.
		SessionManager session = AdInitializer.createSession(this.owner, this.context, this.appKey, this.bridge);
		AdInitializer.startSession(this.owner, this.context, this.sdkVersion, this.packageName, this.provider, session, true, this.bridge, this.next);
	}
}
