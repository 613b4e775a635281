package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/** Reports a script error. */
final class ErrorReporter {
    static void report(EventLogger logger, String message, Throwable error) {
        Log.e(ErrorReporter.class.getSimpleName(), message, error);
    }
}
