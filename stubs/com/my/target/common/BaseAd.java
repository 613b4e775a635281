package com.my.target.common;

/** Stand-in for the myTarget SDK: named only as a class literal. */
public class BaseAd {
}
