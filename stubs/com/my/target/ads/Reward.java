package com.my.target.ads;

/** Stand-in for the myTarget SDK: a reward of no type. */
public class Reward {
	public String type;
}
