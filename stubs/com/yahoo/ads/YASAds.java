package com.yahoo.ads;

/** Stand-in for the YAS SDK: named only as a class literal. */
public class YASAds {
}
