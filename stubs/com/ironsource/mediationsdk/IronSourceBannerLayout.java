package com.ironsource.mediationsdk;

/** Stand-in for the mediation SDK: a banner layout with no placement. */
public class IronSourceBannerLayout {
	public String getPlacementName() {
		return null;
	}
}
