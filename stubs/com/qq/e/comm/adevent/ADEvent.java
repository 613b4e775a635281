package com.qq.e.comm.adevent;

/** Stand-in for the GDT SDK: named only as a class literal. */
public class ADEvent {
}
