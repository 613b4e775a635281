package com.ogury.sdk;

/** Stand-in for the Presage/Ogury SDK: named only as a class literal. */
public class Ogury {
}
