/*
 * Both fetch and post go through request, which sends a UTF-8 JSON body only when one is given and
 * reads whichever stream the status selects. A null body leaves the connection's default method,
 * GET; the connection is always disconnected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain HTTP requests: the answer's status, message and body come back as a NetworkResponse. */
final class HttpRequester {
    /**
     * Used for both the connect and the read phase, so each phase gives up after 15 seconds.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private HttpRequester() {
    }

    static NetworkResponse fetch(String url) throws IOException {
        return request(url, null);
    }

    /** Posts the body as JSON. */
    static NetworkResponse post(String url, String body) throws IOException {
        return request(url, body);
    }

    static String extractBody(NetworkResponse response) {
        return response.getBody();
    }

    private static NetworkResponse request(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream: a 404 reads
            // getErrorStream, a 200 getInputStream.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new NetworkResponse(read(in), code, connection.getResponseMessage(), System.currentTimeMillis());
        } finally {
            // Runs even when writing or reading throws, so the connection is released and the
            // IOException still reaches the caller.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can give null when there is no body; that reads as an empty string.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all bytes are collected, keeps a UTF-8 character split across
            // two 4096-byte reads whole.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
