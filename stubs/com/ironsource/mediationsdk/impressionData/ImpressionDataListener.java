package com.ironsource.mediationsdk.impressionData;

/** Stand-in for the mediation SDK: the listener type. */
public interface ImpressionDataListener {
}
