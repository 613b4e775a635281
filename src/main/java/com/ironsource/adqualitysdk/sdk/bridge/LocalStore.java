/*
 * Keeps strings in a private SharedPreferences file named by the name and suffix joined. Reads,
 * writes and removals go straight to that file, and readMap and getCount pick keys by a wildcard
 * pattern.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Strings kept on the device under keys; a '*' in a key pattern stands for any text. */
final class LocalStore {
    private final SharedPreferences preferences;

    LocalStore(Context context, String name, String suffix) {
        this.preferences = context.getSharedPreferences(name + suffix, Context.MODE_PRIVATE);
    }

    String read(String key) {
        return preferences.getString(key, null);
    }

    void put(String key, String value) {
        // commit writes synchronously, so the value is stored by the time put returns.
        preferences.edit().putString(key, value).commit();
    }

    void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    int getCount(String pattern) {
        return readMap(pattern, Integer.MAX_VALUE).size();
    }

    HashMap<String, String> readMap(String pattern, int limit) {
        // Quotes the whole pattern, then turns each '*' into an unquoted '.*', so 'ad_*' becomes
        // \Qad_\E.*\Q\E, which matches 'ad_1' but not 'xad_1'.
        Pattern regex = Pattern.compile(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"), Pattern.DOTALL);
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (map.size() < limit && regex.matcher(entry.getKey()).matches()) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }
}
