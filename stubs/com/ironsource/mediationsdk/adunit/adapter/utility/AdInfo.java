package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Stand-in for the mediation SDK: named only as a class literal. */
public class AdInfo {
}
