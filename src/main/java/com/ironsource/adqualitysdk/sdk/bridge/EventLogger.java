package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/** The event log of a session; the runtime hands it to the error reports of its scripts. */
public final class EventLogger {
    /** Logs an error of the session's scripts. */
    public void log(String message, Throwable error) {
        // Logged at error level under the tag "EventLogger", with the throwable's stack trace.
        Log.e(EventLogger.class.getSimpleName(), message, error);
    }
}
