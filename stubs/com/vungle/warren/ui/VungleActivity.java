package com.vungle.warren.ui;

/** Stand-in for the Vungle SDK: named only as a class literal. */
public class VungleActivity {
}
