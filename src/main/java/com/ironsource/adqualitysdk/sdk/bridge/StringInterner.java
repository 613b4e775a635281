/*
 * Keeps one canonical instance per distinct string: the first string seen with given content is
 * stored, and it is returned for every later equal string. The backing HashMap has no eviction, so
 * it grows with each new distinct value; a null argument maps to itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringInterner {
    private static Map<String, String> cache = new HashMap<>();

    public static String intern(String text) {
        String str = cache.get(text);
        if (str == null) {
            cache.put(text, text);
            return text;
        }
        return str;
    }
}
