package com.inmobi.ads;

/** Stand-in for the InMobi SDK: named only as a class literal. */
public class NativeVideoView {
}
