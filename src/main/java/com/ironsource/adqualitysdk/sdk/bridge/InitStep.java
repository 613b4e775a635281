package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class InitStep extends Task {
	private AdInitializer owner;
	private Context context;
	private String appKey;
	private AdBridgeBase config;
	private String sdkVersion;
	private String packageName;
	private StringProvider callback;
	private Task next;

	InitStep(AdInitializer adInitializer, Context context, String appKey, AdBridgeBase adBridgeBase, String sdkVersion, String packageName, StringProvider stringProvider, Task task) {
		this.owner = adInitializer;
		this.context = context;
		this.appKey = appKey;
		this.config = adBridgeBase;
		this.sdkVersion = sdkVersion;
		this.packageName = packageName;
		this.callback = stringProvider;
		this.next = task;
	}

	@Override
	public final void execute() {
		SessionManager session = AdInitializer.createSession(this.owner, this.context, this.appKey, this.config);
		AdInitializer.startSession(this.owner, this.context, this.sdkVersion, this.packageName, this.callback, session, true, this.config, this.next);
	}
}
