package com.fyber.ads.internal;

/** Stand-in for the Fyber SDK: named only as a class literal. */
public class Offer {
}
