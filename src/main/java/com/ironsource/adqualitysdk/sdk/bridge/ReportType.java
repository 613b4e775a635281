package com.ironsource.adqualitysdk.sdk.bridge;

/** The kinds of report the EventReporter gives the app. */
enum ReportType {
    /**
     * This is the only constant, so values() has length one.
     */
    SESSION_EVENT
}
