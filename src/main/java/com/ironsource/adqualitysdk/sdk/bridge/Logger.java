/*
 * Writes the message and exception to the Android error log under the tag Logger.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.util.Log;

/** Logs a script error. */
final class Logger {
    static void log(Context context, String message, Exception error) {
        Log.e(Logger.class.getSimpleName(), message, error);
    }
}
