/*
 * Two ways a report arrives: a full event with stack trace, data and debug flag, or a short
 * message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Receives the errors the SDK reports. */
public interface ErrorReportListener {
    void sendEvent(String tag, String reason, String message, String stackTrace, JSONObject data, boolean debug);

    void sendMessage(String tag, String reason, String message, String exceptionMessage);
}
