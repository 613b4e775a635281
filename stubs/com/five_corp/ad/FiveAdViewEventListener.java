package com.five_corp.ad;

/** Stand-in for the Five SDK: a listener type. */
public interface FiveAdViewEventListener {
}
