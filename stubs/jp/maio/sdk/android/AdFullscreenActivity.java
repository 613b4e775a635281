package jp.maio.sdk.android;

/** Stand-in for the maio SDK: named only as a class literal. */
public class AdFullscreenActivity {
}
