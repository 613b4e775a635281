package com.qq.e.comm.pi;

/** Stand-in for the GDT SDK: named only as a class literal. */
public class ACTD {
}
