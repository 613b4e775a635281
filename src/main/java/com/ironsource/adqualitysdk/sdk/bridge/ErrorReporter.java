package com.ironsource.adqualitysdk.sdk.bridge;

/** Reports a script error to the session's event log. */
final class ErrorReporter {
    /**
     * The logger is used directly, so it must not be null.
     */
    static void report(EventLogger logger, String message, Throwable error) {
        logger.log(message, error);
    }
}
