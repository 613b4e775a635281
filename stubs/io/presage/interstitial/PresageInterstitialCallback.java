package io.presage.interstitial;

/** Stand-in for the Presage/Ogury SDK: the callback type. */
public interface PresageInterstitialCallback {
}
