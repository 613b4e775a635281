/*
 * Holds one report record (type, origin, label, content id, a de-duplicated tag list and a
 * free-form extras object) and exposes it through the string-named command dispatch in invoke. A
 * caller sends a command name with its arguments: setters and adders fill the fields, getters
 * return them, and one command serialises everything through toJson. Command names are not stored
 * as literals. Each switch case rebuilds its name at run time with decodeShifted or decodeXor, and
 * these share static tables and lock-guarded static scratch state. The object has no lock of its
 * own, so its fields hold whatever the last command wrote.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The name-based command entry point comes from Command. ArgumentReader.read supplies typed access
 * to the positional argument list.
 */
public class ReportPayload extends ArgumentReader implements Command {
    /**
     * Subtracted from every character in decodeShifted. It is mutable static state, so any change
     * alters every name that decodeShifted rebuilds afterwards.
     */
    private static int shiftKey = 169;
    /**
     * Source table that decodeXor indexes from a per-call start offset. Each call reads entries
     * start through start + length - 1.
     */
    private static char[] charTable = {};
    /**
     * Multiplied by the character index in decodeXor, so every position gets a different mask.
     */
    private static long xorKey = -5863115925052953876L;

    //Members:

    private String type;
    /**
     * Written to JSON only through its getValue() result, and only when type is also set.
     */
    private Origin source;
    private String label;
    private String contentId;
    /**
     * A separate nested object: its keys reuse the JsonKeys names but never touch the top-level
     * label, type, contentId or tags fields.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Kept in insertion order without duplicates or empty strings, because addTag is its only
     * writer.
     */
    private final List<String> tags = new ArrayList<>();

    //Members: End


    //JSON Related Methods:

    private JSONObject toJson() {
        // Starts as an empty object, so a payload with nothing set serialises to {}.
        JSONObject json = new JSONObject();
        try {
            // Type and source are a pair: if either is null, neither is written, even when the
            // other has a value.
            if (type != null && source != null) {
                json.putOpt(JsonKeys.TYPE, type);
                json.putOpt(JsonKeys.SOURCE, source.getValue());
            }
            // putOpt ignores a null value, so an unset label or content id leaves no key rather
            // than a JSON null.
            json.putOpt(JsonKeys.LABEL, label);
            json.putOpt(JsonKeys.CONTENT_ID, contentId);
            // An empty tag list adds no key, rather than an empty array.
            if (tags.size() > 0) {
                json.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }
            if (extras.length() > 0) {
                // Extras are written as their JSON text, so a reader gets a string that it must
                // parse again, not a nested object.
                json.putOpt(JsonKeys.EXTRAS, extras.toString());
            }
        } catch (JSONException e) {
            // Whatever was written before the failure is returned.
            return json;
        }
        return json;
    }

    /**
     * Returns a boxed Boolean so invoke can hand it back as an Object. Source and extras are not
     * checked, so a payload holding only those reports false. For example, with type "" and one
     * tag "a", the result is true through the tags check.
     */
    private Object hasContent() {
        return !TextUtils.isEmpty(type)
                || !TextUtils.isEmpty(label)
                || !TextUtils.isEmpty(contentId)
                || tags.size() > 0;
    }

    //JSON Related Methods: End


    //Extras Methods:

    private void putLabelExtra(String value) {
        // A JSONException is dropped, so a failed put leaves extras as it was. Putting null
        // through this Object overload removes any existing entry for the key.
        try {
            extras.put(JsonKeys.LABEL, value);
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * optString gives "" when the key is absent, so callers cannot tell a missing entry from an
     * empty one.
     */
    private String getLabelExtra() {
        return extras.optString(JsonKeys.LABEL);
    }

    private void putContentExtra(String value) {
        try {
            extras.put(JsonKeys.CONTENT_ID, value);
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Declared as Object, but it always holds the String from optString, with "" when the key is
     * unset.
     */
    private Object getContentExtra() {
        return extras.optString(JsonKeys.CONTENT_ID);
    }

    private void putTypeExtra(String value) {
        try {
            extras.put(JsonKeys.TYPE, value);
        } catch (JSONException e) {
            return;
        }
    }

    private String getTypeExtra() {
        return extras.optString(JsonKeys.TYPE);
    }

    private void putTagsExtra(String value) {
        try {
            extras.put(JsonKeys.TAGS, value);
        } catch (JSONException e) {
            return;
        }
    }

    private String getTagsExtra() {
        return extras.optString(JsonKeys.TAGS);
    }

    /**
     * Returns the live object, not a copy, so changes made by the caller show up in later toJson
     * output.
     */
    private JSONObject getExtras() {
        return extras;
    }

    //Extras Methods: End


    //Basic Methods:

    private String getType() {
        return type;
    }

    private void setType(String value) {
        type = value;
    }

    private Origin getSource() {
        return source;
    }

    private void setSource(Origin value) {
        source = value;
    }

    private String getLabel() {
        return label;
    }

    private void setLabel(String value) {
        label = value;
    }

    private String getContentId() {
        return contentId;
    }

    private void setContentId(String value) {
        contentId = value;
    }

    /**
     * The live list is returned. Adding to it directly skips the empty and duplicate checks that
     * addTag applies.
     */
    private List<String> getTags() {
        return tags;
    }

    /**
     * Each element goes through addTag, so ["a", "", "a", "b"] adds only "a" and "b". The loop
     * needs a non-null list.
     */
    private void addTags(List<String> value) {
        for (String tagValue : value) {
            addTag(tagValue);
        }
    }

    private void addTag(String value) {
        // contains is a linear scan, so each add costs time in proportion to the number of tags
        // already held.
        if (!TextUtils.isEmpty(value) && !tags.contains(value)) {
            tags.add(value);
        }
    }

    //Basic Methods: End


    //String Decoding:

    private static String decodeShifted(int offset, boolean reverse, int rotation, String encoded, int length) {
        // The first length characters of encoded are read, so encoded must be at least length
        // long.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The index, current character and rotation live in shared statics, so this lock makes
        // concurrent decodes run one at a time instead of corrupting each other's loop state.
        synchronized (ShiftCipherState.LOCK) {
            char[] chars = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = source[ShiftCipherState.index];
                // The arithmetic wraps at 16 bits. With shiftKey at 169 and offset 271, each
                // character moves up by 102.
                chars[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                chars[ShiftCipherState.index] -= shiftKey;
                ShiftCipherState.index++;
            }
            // A left rotation by rotation places. For "abcde" with rotation 2, the copy's first
            // two characters go to the tail and the rest to the front, giving "cdeab". A rotation
            // greater than length would give negative array ranges.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Both copies read from the untouched copy array, not from chars. This keeps the
                // two moves from overwriting each other's source.
                System.arraycopy(copy, 0, chars, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, chars, 0, length - ShiftCipherState.rotation);
            }
            // Reversal runs after the rotation, so with reverse set, "abcde" rotated by 2 ends as
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * For position i, the result is charTable[start + i] XOR (i * xorKey) XOR key, cut to its low
     * 16 bits. At i = 0 the middle term is zero, so the first character is just charTable[start] ^
     * key.
     */
    private static String decodeXor(int length, int start, char key) {
        String result;
        synchronized (XorCipherState.LOCK) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                // The index-times-key product is a long and wraps on overflow. Only its low 16
                // bits survive the char cast.
                chars[XorCipherState.index] = (char) (int) (charTable[XorCipherState.index + start] ^ XorCipherState.index * xorKey ^ key);
                XorCipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    //String Decoding: End


    //Command Methods:

    @Override
    public final Object invoke(String name, List<Object> arguments, CallContext context) {
        // Commands are matched by hash first, then by their decoded name.
        switch (name.hashCode()) {
            // Each case gets its decode arguments from platform calls. A case acts only if name
            // equals the rebuilt string, so a hash collision with another name falls through to
            // null.
            case -2118395364: {
                int length = 271 - TextUtils.getTrimmedLength("");
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeShifted(length, false,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2,
                        "",
                        15 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    return getType();
                }
                break;
            }
            case -1836320845:
                if (name.equals(decodeShifted((ViewConfiguration.getScrollDefaultDelay() >> 16) + 271, true,
                        KeyEvent.keyCodeFromString("") + 9,
                        "",
                        12 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    // Adding a tag goes through addTag, so empty or repeated values are skipped
                    // silently.
                    addTag(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            case -1700761801:
                if (name.equals(decodeShifted(271 - (android.os.Process.getThreadPriority(0) + 20 >> 6), true,
                        TextUtils.indexOf("", '0') + 9, "",
                        10 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    return getLabel();
                }
                break;
            case -1409157227: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeXor(13 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        44 - View.MeasureSpec.getSize(0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))
                        .intern())) {
                    return getTags();
                }
                break;
            }
            case -1296571754: {
                int length = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int start = 94 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeXor(length, start, (char) (37827 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                        .intern())) {
                    // Writes into extras, not the contentId field.
                    putContentExtra(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            }
            case -1247838300:
                if (name.equals(decodeXor(23 - Color.alpha(0), Drawable.resolveOpacity(0, 0) + 129,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                    return getExtras();
                }
                break;
            case -1207642840:
                if (name.equals(decodeXor(TextUtils.indexOf("", '0', 0) + 16, View.MeasureSpec.getSize(0),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 52616)).intern())) {
                    // Setting type alone does not make it appear in toJson; a source must also be
                    // set.
                    setType(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            case -1091371232: {
                int offset = AndroidCharacter.getMirror('0') + 224;
                int rotation = 4 - View.MeasureSpec.getMode(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeShifted(offset, false, rotation,
                        "",
                        14 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    // The first argument is read as a raw List, and each element is added as a
                    // String tag.
                    addTags(ArgumentReader.read(arguments, 0, List.class));
                }
                break;
            }
            case -869156349: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int start = 152 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                if (name.equals(decodeXor(length, start, (char) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1)))
                        .intern())) {
                    // A new JSONObject is built on every call, so later changes to the payload do
                    // not alter a result already returned.
                    return toJson();
                }
                break;
            }
            case -772930430:
                if (name.equals(decodeXor(ExpandableListView.getPackedPositionGroup(0L) + 19, 15 - TextUtils.indexOf("", "", 0, 0),
                        (char) (Color.blue(0) + 28674)).intern())) {
                    // The origin arrives as an Integer and is mapped through Origin.fromValue
                    // before it is stored.
                    setSource(Origin.fromValue(ArgumentReader.read(arguments, 0, Integer.class).intValue()));
                }
                break;
            case -407028174:
                if (name.equals(decodeXor(15 - TextUtils.lastIndexOf("", '0', 0, 0), Drawable.resolveOpacity(0, 0) + 78,
                        (char) TextUtils.indexOf("", "")).intern())) {
                    return getLabelExtra();
                }
                break;
            case -356418934:
                if (name.equals(decodeShifted(271 - TextUtils.getOffsetAfter("", 0), false, 6 - TextUtils.lastIndexOf("", '0', 0, 0),
                        "",
                        16 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    return getContentExtra();
                }
                break;
            case -140869031:
                if (name.equals(decodeXor(18 - (android.os.Process.myTid() >> 22), (android.os.Process.myTid() >> 22) + 111,
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 23299)).intern())) {
                    return getTagsExtra();
                }
                break;
            case 205499235:
                if (name.equals(decodeShifted(View.resolveSizeAndState(0, 0, 0) + 272, false, 16 - (android.os.Process.myPid() >> 22),
                        "",
                        21 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    putTypeExtra(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            case 236043435: {
                int length = 10 - TextUtils.getOffsetAfter("", 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeXor(length,
                        35 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 38117)).intern())) {
                    setLabel(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            }
            case 770797430:
                if (name.equals(decodeShifted(272 - Color.green(0), false, 5 - TextUtils.getCapsMode("", 0, 0),
                        "",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 19).intern())) {
                    // Returns the origin's value rather than the Origin object, which matches what
                    // toJson writes, or null when no origin is set.
                    if (getSource() != null) {
                        return getSource().getValue();
                    }
                    return null;
                }
                break;
            case 779164621:
                if (name.equals(decodeShifted(TextUtils.indexOf("", '0', 0, 0) + 274, false, Color.green(0) + 7,
                        "",
                        17 - TextUtils.indexOf("", '0', 0)).intern())) {
                    putTagsExtra(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            case 1308044955:
                if (name.equals(decodeShifted((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 271, false,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                        "", 10 - TextUtils.lastIndexOf("", '0'))
                        .intern())) {
                    setContentId(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            case 1396624783: {
                int offset = Color.argb(0, 0, 0, 0) + 270;
                int rotation = Drawable.resolveOpacity(0, 0) + 4;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeShifted(offset, false, rotation, "",
                        11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    return getContentId();
                }
                break;
            }
            case 1924460979: {
                long uptimeMillis = SystemClock.uptimeMillis();
                int offset = 273 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeShifted(offset, false, rotation,
                        "",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16).intern())) {
                    // The Boolean from hasContent is returned boxed to the caller.
                    return hasContent();
                }
                break;
            }
            case 1964255575: {
                float minVolume = AudioTrack.getMinVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeXor(21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 56,
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 131)).intern())) {
                    return getTypeExtra();
                }
                break;
            }
            case 2056496294: {
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 273;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeShifted(offset, false, 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        "",
                        Color.rgb(0, 0, 0) + 16777232).intern())) {
                    putLabelExtra(ArgumentReader.read(arguments, 0, String.class));
                }
                break;
            }
            default:
                break;
        }
        // Setters, adders, unknown names and names that fail the equality check all end here and
        // return null.
        return null;
    }

    //Command Methods: End
}
