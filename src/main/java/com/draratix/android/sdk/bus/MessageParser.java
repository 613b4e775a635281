/*
 * Turns a JSON message from JS into a result of the caller's choosing. Each static parser looks
 * for one top-level key, reads the fields nested under it, and passes the identifier plus those
 * values to the supplied constructor function, returning whatever that function builds. When the
 * key is absent the parser returns null without calling the constructor, so a caller can try the
 * parsers in turn until one gives a non-null result. A present key with a missing or wrongly
 * shaped nested field throws JSONException from the org.json getters instead of returning null.
 * The parsers share no state.
 */
package com.draratix.android.sdk.bus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Includes parsing functions for the messages that get sent by JS over the bridge and defines
 * the format of the messages using the constructors. Each function returns null when the
 * message does not contain its key.
 */
public final class MessageParser {

    /**
     * Requests the current view to be captured as a picture
     */
    public static final <T> T parseCaptureImage(final String identifier, final JSONObject jsonObject, final Function1<? super String, ? extends T> constructor) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        // Only the presence of the key is tested and its value is never read, so even an empty
        // object under captureImage produces a result.
        if (jsonObject.has("captureImage")) {
            // The constructor gets only the identifier, since this message carries no data.
            return constructor.invoke(identifier);
        }
        return null;
    }

    /**
     * JS has requested a calendar event be created from the given data
     */
    public static final <T> T parseCreateCalendarEvent(final String identifier, final JSONObject jsonObject, final Function2<? super String, ? super String, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("createCalendarEvent")) {
            // getJSONObject and getString throw JSONException when createCalendarEvent is not an
            // object or has no data field, so a malformed message surfaces as an exception rather
            // than as null.
            final String data = jsonObject.getJSONObject("createCalendarEvent").getString("data");
            Intrinsics.checkNotNullExpressionValue(data, "data");
            return constructor.invoke(identifier, data);
        }
        return null;
    }

    /**
     * App javascript has sent a message over the app javascript event api
     */
    public static final <T> T parseAppJSEvent(final String identifier, final JSONObject jsonObject, final Function3<? super String, ? super String, ? super String, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("appJSEvent")) {
            // method is required and throws when missing, while body below is optional.
            final String method = jsonObject.getJSONObject("appJSEvent").getString("method");
            // A missing body becomes an empty string, and a non-string body such as a nested
            // object reaches the constructor as its text. Example:
            // {"appJSEvent":{"method":"ping"}} calls constructor(identifier, "ping", "").
            final String args = jsonObject.getJSONObject("appJSEvent").optString("body", "");
            Intrinsics.checkNotNullExpressionValue(method, "method");
            Intrinsics.checkNotNullExpressionValue(args, "args");
            // Arguments go in the order identifier, method, body.
            return constructor.invoke(identifier, method, args);
        }
        return null;
    }

    /**
     * A display error has been reported
     */
    public static final <T> T parseOnDisplayError(final String identifier, final JSONObject jsonObject, final Function2<? super String, ? super String, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("onDisplayError")) {
            // The errorMessage field is required; when present, its text becomes the constructor's
            // second argument.
            final String message = jsonObject.getJSONObject("onDisplayError").getString("errorMessage");
            Intrinsics.checkNotNullExpressionValue(message, "message");
            return constructor.invoke(identifier, message);
        }
        return null;
    }

    /**
     * JS has requested the app to obtain a permission from the user
     */
    public static final <T> T parsePermissionRequest(final String identifier, final JSONObject jsonObject, final Function3<? super String, ? super List<String>, ? super Integer, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("permissionRequest")) {
            // permissions must be a JSON array; a missing field or a value of another type throws
            // before any list is built.
            final JSONArray permissionsArray = jsonObject.getJSONObject("permissionRequest").getJSONArray("permissions");
            ArrayList<String> permissionsArrayList = new ArrayList<>();
            // Copies the entries in array order, with the length read once: ["a","b"] becomes the
            // list [a, b], and an empty array yields an empty list while the constructor is still
            // invoked.
            for (int i = 0, size = permissionsArray.length(); i < size; i++) {
                String permission = permissionsArray.getString(i);
                Intrinsics.checkNotNullExpressionValue(permission, "permissionsArray.getString(i)");
                permissionsArrayList.add(permission);
            }
            // permissionId is read only after the copy, so a message lacking it throws here.
            // Example: {"permissionRequest":{"permissions":["a"],"permissionId":7}} calls
            // constructor(identifier, [a], 7).
            return constructor.invoke(identifier, permissionsArrayList,
                jsonObject.getJSONObject("permissionRequest").getInt("permissionId"));
        }
        return null;
    }

    /**
     * JS has requested an SDK browser be opened
     */
    public static final <T> T parseShowDraraTixBrowser(final String identifier, final JSONObject jsonObject, final Function2<? super String, ? super String, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("showDraraTixBrowser")) {
            // instanceId is handed over unchanged; no lookup or check of the instance happens
            // here.
            final String instanceId = jsonObject.getJSONObject("showDraraTixBrowser").getString("instanceId");
            Intrinsics.checkNotNullExpressionValue(instanceId, "data");
            return constructor.invoke(identifier, instanceId);
        }
        return null;
    }

    /**
     * JS has requested a native browser be opened
     */
    public static final <T> T parseShowNativeBrowser(final String identifier, final JSONObject jsonObject, final Function2<? super String, ? super String, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("showNativeBrowser")) {
            // The url string is passed through as given, with no parsing or format check.
            final String url = jsonObject.getJSONObject("showNativeBrowser").getString("url");
            Intrinsics.checkNotNullExpressionValue(url, "data");
            return constructor.invoke(identifier, url);
        }
        return null;
    }

    /**
     * JS has requested a url be opened outside of the app or SDK
     */
    public static final <T> T parseOpenOutsideApplication(final String identifier, final JSONObject jsonObject, final Function2<? super String, ? super String, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("openOutsideApplication")) {
            // This message shares the url field name with the native-browser message, but only the
            // top-level key decides which parser matches.
            final String url = jsonObject.getJSONObject("openOutsideApplication").getString("url");
            Intrinsics.checkNotNullExpressionValue(url, "data");
            return constructor.invoke(identifier, url);
        }
        return null;
    }

    /**
     * Ask the SDK to store the picture at the given url
     */
    public static final <T> T parseStorePicture(final String identifier, final JSONObject jsonObject, final Function2<? super String, ? super String, ? extends T> constructor) throws JSONException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        if (jsonObject.has("storePicture")) {
            // As with the browser parsers, the url is forwarded unchanged and its absence throws
            // JSONException.
            final String url = jsonObject.getJSONObject("storePicture").getString("url");
            Intrinsics.checkNotNullExpressionValue(url, "url");
            return constructor.invoke(identifier, url);
        }
        return null;
    }

}
