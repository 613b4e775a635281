package com.qq.e.comm.constants;

/** Stand-in for the GDT SDK: named only as a class literal. */
public class LoadAdParams {
}
