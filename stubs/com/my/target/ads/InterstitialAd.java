package com.my.target.ads;

/** Stand-in for the myTarget SDK: named only as class literals. */
public class InterstitialAd {
	public interface InterstitialAdListener {
	}
}
