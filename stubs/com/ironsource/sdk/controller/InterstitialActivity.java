package com.ironsource.sdk.controller;

/** Stand-in for the mediation SDK: named only as a class literal. */
public class InterstitialActivity {
}
