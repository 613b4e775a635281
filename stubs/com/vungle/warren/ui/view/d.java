package com.vungle.warren.ui.view;

/** Stand-in for the Vungle SDK: named only as a class literal. */
public class d {
}
