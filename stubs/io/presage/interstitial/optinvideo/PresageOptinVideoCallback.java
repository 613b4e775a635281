package io.presage.interstitial.optinvideo;

/** Stand-in for the Presage/Ogury SDK: the callback type. */
public interface PresageOptinVideoCallback {
}
