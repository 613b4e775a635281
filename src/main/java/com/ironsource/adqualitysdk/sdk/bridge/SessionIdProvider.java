/*
 * Makes a session id at construction: a decoded prefix followed by a random UUID with a decoded
 * substring taken out. It then initializes the base request with the given config. getSessionId
 * prefers an id supplied in the config under a decoded key and falls back to the generated one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class SessionIdProvider extends BaseRequest {

    private static long cipherKey = 3575711150438680490L;
    private static int counter;
    private static int parity = 1;
    private final String sessionId;

    public SessionIdProvider(SessionConfig config) {
        super();
        this.sessionId = new StringBuilder(decode("", 53549 - (android.os.Process.myPid() >> 22)).intern())
                .append(UUID.randomUUID().toString()
                        .replace(decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 7370).intern(), ""))
                .toString();

        // init runs only after sessionId is set, so the fallback already exists when the config is
        // first read.
        this.init(config);
    }

    /**
     * XORs each char with its index times step and with cipherKey, keeping the low 16 bits. step
     * and index are shared static fields, so the lock must cover the whole loop.
     */
    private static String decode(String encoded, int step) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (IndexedXorDecoder.lock) {
            IndexedXorDecoder.step = step;
            char[] decoded = new char[chars.length];
            IndexedXorDecoder.index = 0;
            while (IndexedXorDecoder.index < chars.length) {
                decoded[IndexedXorDecoder.index] = (char) (chars[IndexedXorDecoder.index]
                        ^ IndexedXorDecoder.index * IndexedXorDecoder.step ^ cipherKey);
                IndexedXorDecoder.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    public final String getSessionId() {
        int next = counter + 125;
        parity = next % 128;
        // optString returns the generated sessionId when the config lacks this key.
        String result = this.getConfig().optString(
                decode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14983).intern(), this.sessionId);
        next = parity + 79;
        counter = next % 128;
        return result;
    }

}
