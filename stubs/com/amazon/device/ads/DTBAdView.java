package com.amazon.device.ads;

/** Stand-in for the SDK of DTBAdView: named only as a class literal. */
public class DTBAdView {
}
