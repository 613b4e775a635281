/*
 * The static helpers pass each message to android.util.Log at debug or error level under TAG, and
 * can attach a throwable.
 */
package com.draratix.android.sdk.utility;

import android.util.Log;

/**
 * The SDK's log, written under one tag.
 */
public final class DraraTixLog {
    private static final String TAG = "DraraTix";

    /**
     * The private constructor stops instances being created.
     */
    private DraraTixLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
