package com.applovin.communicator;

/** Stand-in for AppLovin's communicator: a subscriber gives its id and receives messages. */
public interface AppLovinCommunicatorSubscriber {
	String getCommunicatorId();

	void onMessageReceived(AppLovinCommunicatorMessage message);
}
