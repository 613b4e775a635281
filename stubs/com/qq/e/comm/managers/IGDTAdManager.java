package com.qq.e.comm.managers;

/** Stand-in for the GDT SDK: the ad manager type. */
public class IGDTAdManager {
}
