package com.adcolony.sdk;

/** Stand-in for a class of the AdColony SDK: named only as a class literal. */
public class a {
}
