package com.qq.e.ads;

/** Stand-in for the GDT SDK: named only as a class literal. */
public class LandscapeADActivity {
}
