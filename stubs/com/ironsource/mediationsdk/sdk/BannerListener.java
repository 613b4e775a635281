package com.ironsource.mediationsdk.sdk;

/** Stand-in for the mediation SDK: named only as a class literal. */
public class BannerListener {
}
