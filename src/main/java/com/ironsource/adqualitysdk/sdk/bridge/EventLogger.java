package com.ironsource.adqualitysdk.sdk.bridge;

/** The event log of a session; the runtime hands it to the error reports of its scripts. */
public final class EventLogger {
}
