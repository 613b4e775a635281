package com.my.target.common.models;

/** Stand-in for the myTarget SDK: named only as a class literal. */
public class AudioData {
}
