package com.ironsource.mediationsdk.model;

/** Stand-in for the mediation SDK: a placement with no name. */
public class Placement {
	public String getPlacementName() {
		return null;
	}
}
