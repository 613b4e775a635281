package com.qq.e.ads.rewardvideo;

import java.util.Map;

/** Stand-in for the GDT SDK: a rewarded video with no extras, of reward type 0. */
public class RewardVideoAD {
	public Map<String, String> getExts() {
		return null;
	}

	public int getRewardAdType() {
		return 0;
	}

	public static class ADListenerAdapter {
	}
}
