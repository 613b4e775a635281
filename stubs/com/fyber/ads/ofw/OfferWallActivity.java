package com.fyber.ads.ofw;

/** Stand-in for the Fyber SDK: named only as a class literal. */
public class OfferWallActivity {
}
