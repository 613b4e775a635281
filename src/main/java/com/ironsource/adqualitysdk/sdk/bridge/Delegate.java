package com.ironsource.adqualitysdk.sdk.bridge;

/** Marks the proxies that ProxyFactory makes. */
public interface Delegate {
}
