package com.qq.e.ads.rewardvideo;

/** Stand-in for the GDT SDK: named only as a class literal. */
public class RewardVideoADListener {
}
