package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Sends a message to the URL it is meant for and gives back the answer. */
final class HttpDispatcher {
    private HttpDispatcher() {
    }

    /** The answer to the message posted to the URL; an unanswered post gives status -1 and the error. */
    static NetworkResponse post(JSONObject message, String url) {
        // A null message, a bad URL or a timeout becomes status -1 with the exception text instead
        // of being thrown.
        try {
            return HttpRequester.post(url, message.toString());
        } catch (Exception e) {
            return new NetworkResponse(null, -1, e.toString(), System.currentTimeMillis());
        }
    }
}
