package io.presage.interstitial;

/** Stand-in for the Presage/Ogury SDK: named only as a class literal. */
public class InterstitialActivity {
}
