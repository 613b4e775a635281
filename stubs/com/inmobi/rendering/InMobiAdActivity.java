package com.inmobi.rendering;

/** Stand-in for the InMobi SDK: named only as a class literal. */
public class InMobiAdActivity {
}
