package com.vungle.warren.ui.h;

/** Stand-in for the Vungle SDK: named only as a class literal. */
public class a {
}
