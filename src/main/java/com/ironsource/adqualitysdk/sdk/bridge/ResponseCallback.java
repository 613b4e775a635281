package com.ironsource.adqualitysdk.sdk.bridge;

/** Told the answer to an HTTP request, or the error that ended it. */
public interface ResponseCallback {
    void onResponse(NetworkResponse response);

    void onError(NetworkResponse response, String message);
}
