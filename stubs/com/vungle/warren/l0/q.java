package com.vungle.warren.l0;

/** Stand-in for the Vungle SDK: named only as a class literal. */
public class q {
}
