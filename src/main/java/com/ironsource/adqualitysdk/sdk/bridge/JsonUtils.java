package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers. */
public final class JsonUtils {
    /** Turns the item at an index of an array into a value. */
    public interface ArrayItemParser {
        Object parseItem(JSONArray array, int index);
    }

    /** Turns the entry under a key of an object into a value. */
    public interface JsonValueReader<T> {
        T parseEntry(JSONObject object, String key);
    }

    /** The parsed items of the array; null when the array is null. */
    public static <T> List<T> parseList(JSONArray array, ArrayItemParser parser) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        // Items keep array order, and the parser sees every index, including ones holding null.
        for (int i = 0; i < array.length(); i++) {
            // Unchecked cast: a result of another type fails only where the list is read, not
            // here.
            list.add((T) parser.parseItem(array, i));
        }
        return list;
    }

    /** The parsed entries of the object by key; null when the object is null. */
    public static <T> Map<String, T> parseMap(JSONObject object, JsonValueReader reader) {
        if (object == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        // The map follows HashMap order, not the order of the JSON keys.
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, (T) reader.parseEntry(object, key));
        }
        return map;
    }

    /** The strings of the array under the key, or the fallback when there is none. */
    public static List<String> fetchList(JSONObject object, String key, List<String> fallback) {
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            // The fallback is also returned when the key holds something other than an array.
            return fallback;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optString turns non-string items into text.
            list.add(array.optString(i));
        }
        return list;
    }
    /** The JSON of a touch: where it was on the screen, when, and how long the finger had been down. */
    public static JSONObject build(int x, int y, long time, long pressedFor) {
        try {
            // For example, build(10, 20, 1000, 150) gives
            // {"x":10,"y":20,"time":1000,"pressed_for":150}.
            return new JSONObject().put("x", x).put("y", y).put("time", time).put("pressed_for", pressedFor);
        } catch (JSONException e) {
            // numbers that aren't NaN or infinite are always taken
            throw new IllegalStateException(e);
        }
    }

    /** The object's entries as strings by key; null when the object is null. */
    public static Map<String, String> asMap(JSONObject object) {
        if (object == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Numbers, booleans and nested values are stored as their text.
            map.put(key, object.optString(key));
        }
        return map;
    }

    /** A shallow copy; null when the source is null. */
    public static JSONObject copy(JSONObject source) {
        if (source == null) {
            return null;
        }
        JSONObject copy = new JSONObject();
        try {
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Nested objects and arrays are shared with the source, not duplicated.
                copy.put(key, source.get(key));
            }
        } catch (JSONException e) {
            // the values come from a JSON object, so each one is valid
            throw new IllegalStateException(e);
        }
        return copy;
    }

    /** Puts every entry of the source into the target, over the target's own. */
    public static void merge(JSONObject target, JSONObject source) {
        try {
            // The source must not be null. On a duplicate key, the source's value replaces the
            // target's.
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (JSONException e) {
            // the values come from a JSON object, so each one is valid
            throw new IllegalStateException(e);
        }
    }
}
