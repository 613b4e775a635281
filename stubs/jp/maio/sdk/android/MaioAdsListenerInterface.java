package jp.maio.sdk.android;

/** Stand-in for the maio SDK: the listener type. */
public interface MaioAdsListenerInterface {
}
