package com.five_corp.ad;

/** Stand-in for the Five SDK: a config with no app id. */
public class FiveAdConfig {
	public String appId;
}
