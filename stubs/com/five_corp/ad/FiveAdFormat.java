package com.five_corp.ad;

/** Stand-in for the Five SDK: named only as a class literal. */
public class FiveAdFormat {
}
