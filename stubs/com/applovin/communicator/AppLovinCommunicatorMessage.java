package com.applovin.communicator;

/** Stand-in for AppLovin's communicator: a message, with no content. */
public class AppLovinCommunicatorMessage {
}
