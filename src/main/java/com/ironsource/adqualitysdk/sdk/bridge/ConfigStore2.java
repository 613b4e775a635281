/*
 * Keeps one instance per process, built from the first context it is given; once load() registers
 * it with DebugLogger, each reported error is written as a JSON entry to a private
 * SharedPreferences file named after this class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the errors the SDK reports in the app's store; load() makes it the sink of DebugLogger's reports. */
final class ConfigStore2 implements ErrorReportListener {
    private static ConfigStore2 instance;
    private final SharedPreferences store;

    private ConfigStore2(Context context) {
        store = context.getSharedPreferences(ConfigStore2.class.getName(), Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads can't build two instances; a context passed on later calls
     * is ignored.
     */
    static synchronized ConfigStore2 getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore2(context);
        }
        return instance;
    }

    void load() {
        DebugLogger.setListener(this);
    }

    @Override
    public void sendEvent(String tag, String reason, String message, String stackTrace, JSONObject data, boolean debug) {
        // Only the four strings are stored; data and the debug flag are not kept.
        keep(tag, reason, message, stackTrace);
    }

    @Override
    public void sendMessage(String tag, String reason, String message, String exceptionMessage) {
        keep(tag, reason, message, exceptionMessage);
    }

    private void keep(String tag, String reason, String message, String detail) {
        try {
            JSONObject report = new JSONObject().put("tag", tag).put("reason", reason).put("message", message).put("detail", detail);
            // Each report gets its own key from System.nanoTime(); apply() writes to disk in the
            // background without blocking the caller.
            store.edit().putString(Long.toString(System.nanoTime()), report.toString()).apply();
        } catch (JSONException e) {
            // the values are strings, which JSON always takes
        }
    }
}
