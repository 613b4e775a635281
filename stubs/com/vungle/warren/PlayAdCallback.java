package com.vungle.warren;

/** Stand-in for the Vungle SDK: named only as a class literal. */
public class PlayAdCallback {
}
