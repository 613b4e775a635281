package com.my.target.ads;

/** Stand-in for the myTarget SDK: named only as class literals. */
public class RewardedAd {
	public interface RewardedAdListener {
	}
}
