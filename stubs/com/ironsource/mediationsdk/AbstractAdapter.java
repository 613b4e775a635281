package com.ironsource.mediationsdk;

/** Stand-in for the mediation SDK: named only as a class literal. */
public class AbstractAdapter {
}
