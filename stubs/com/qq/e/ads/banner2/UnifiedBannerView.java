package com.qq.e.ads.banner2;

/** Stand-in for the GDT SDK: named only as a class literal. */
public class UnifiedBannerView {
}
