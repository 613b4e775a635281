package com.draratix.android.sdk.analytics;

/**
 * Receives the SDK's analytics; the JS engine keeps the one it is given.
 */
public interface AnalyticsTracker {
}
