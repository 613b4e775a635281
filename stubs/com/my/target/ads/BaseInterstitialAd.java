package com.my.target.ads;

/** Stand-in for the myTarget SDK: named only as a class literal. */
public class BaseInterstitialAd {
}
