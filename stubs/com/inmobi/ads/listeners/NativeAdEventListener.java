package com.inmobi.ads.listeners;

/** Stand-in for the InMobi SDK: named only as a class literal. */
public class NativeAdEventListener {
}
