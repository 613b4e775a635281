/*
 * Holds one HTTP result: body text, a timestamp and a Status that pairs the numeric code with its
 * message. No setters exist, and ConnectTask reads getStatus().getCode() to tell success from
 * failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkResponse {
    private String body;
    private long timestamp;
    private Status status;

    public NetworkResponse(String body, int code, String message, long timestamp) {
        this.body = body;
        this.timestamp = timestamp;
        this.status = new Status(code, message);
    }

    /**
     * A null or empty body yields an empty JSONObject instead of throwing; a non-empty body that
     * is not a JSON object throws JSONException.
     */
    public final JSONObject getJsonBody() throws JSONException {
        if (!TextUtils.isEmpty(this.body)) {
            return new JSONObject(this.body);
        }
        return new JSONObject();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getBody() {
        return this.body;
    }

    public final Status getStatus() {
        return this.status;
    }

    public static final class Status {
        private int code;
        private String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
