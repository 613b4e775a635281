/*
 * Subscribes to AppLovin communicator messages under the id given at construction, but
 * onMessageReceived ignores every message, so it serves only as a registered subscriber identity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
	private String communicatorId;

	CommunicatorSubscriber(String communicatorId) {
		this.communicatorId = communicatorId;
	}

	@Override
	public final String getCommunicatorId() {
		return communicatorId;
	}

	@Override
	public final void onMessageReceived(AppLovinCommunicatorMessage message) {
	}
}
