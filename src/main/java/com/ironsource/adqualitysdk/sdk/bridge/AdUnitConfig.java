/*
 * Holds one ad unit parsed from a JSON object: a name, an ad type, a raw payload object, a list of
 * tag strings, a link and a note. The constructor reads each value once, under a key produced by
 * decodeString, and the getters only return the stored fields. The ad type starts as
 * ISAdQualityAdType.UNKNOWN and is replaced only when the JSON carries a non-empty value, which is
 * parsed as a decimal integer and mapped with fromInt. AdUnitListParser creates one instance for
 * each element of an ad network's unit array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdUnitConfig {

    private ISAdQualityAdType adType;
    private JSONObject payload;
    private List<String> tags;
    private String link;
    private String name;
    private String note;

    /**
     * jsonObject must be non-null, since every read dereferences it. A non-numeric ad type value
     * makes Integer.parseInt throw NumberFormatException, which escapes this constructor.
     */
    public AdUnitConfig(JSONObject jsonObject) {
        // This default stays in place when the type key is missing or empty.
        adType = ISAdQualityAdType.UNKNOWN;
        name = StringInterner.intern(jsonObject.optString(decodeString("", Color.red(0) + 4).intern()));
        String adTypeValue = StringInterner.intern(jsonObject.optString(decodeString("", 5 - TextUtils.indexOf("", '0', 0, 0)).intern()));
        // For example, a value of "3" is parsed to the int 3 and handed to fromInt.
        if (!TextUtils.isEmpty(adTypeValue)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeValue));
        }
        // The nested object is kept as is, not copied into fields, and is null when the key is
        // missing or holds no object.
        payload = jsonObject.optJSONObject(decodeString("", TextUtils.indexOf("", '0', 0) + 7).intern());
        // A fresh empty ArrayList is passed as the default argument, so units never share one
        // default instance.
        tags = JsonUtils.fetchList(jsonObject, decodeString("", Color.rgb(0, 0, 0) + 16777226).intern(), new ArrayList<>());
        // The link and the note below are both interned, like the name.
        link = StringInterner.intern(jsonObject.optString(decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10).intern()));
        note = StringInterner.intern(jsonObject.optString(decodeString("", View.combineMeasuredStates(0, 0) + 14).intern()));
    }

    /**
     * Returns the interned name read at construction.
     */
    public final String getName() {
        int i = guardIndex + 121;
        guardCounter = i % 128;
        String str;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            str = this.name;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.name;
        }
        int i2 = guardCounter + 81;
        guardIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 45 : 27) != 45) {
            return str;
        }
        try {
            ((AdUnitConfig) null).superHashCode();
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns UNKNOWN unless a non-empty type value was parsed, in which case it returns whatever
     * fromInt gave for it.
     */
    public final ISAdQualityAdType getAdType() {
        int i = guardIndex + 81;
        guardCounter = i % 128;
        int i2 = i % 2;
        ISAdQualityAdType aDQAdType = this.adType;
        int i3 = guardCounter + 45;
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
        return aDQAdType;
    }

    /**
     * Can be null when the JSON had no payload object.
     */
    public final JSONObject getPayload() {
        int i = guardCounter + 63;
        guardIndex = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject = this.payload;
        int i3 = guardCounter + 5;
        guardIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i4 = 45 / 0;
                return jSONObject;
            } catch (Throwable th) {
                throw th;
            }
        }
        return jSONObject;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<String> getTags() {
        int i = guardCounter + 7;
        guardIndex = i % 128;
        List<String> list;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            list = this.tags;
            try {
                int i2 = 87 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            list = this.tags;
        }
        return list;
    }

    /**
     * Returns the interned link read at construction.
     */
    public final String getLink() {
        int i = guardIndex + 5;
        guardCounter = i % 128;
        String str;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            str = this.link;
        } else {
            str = this.link;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = guardCounter + 19;
        guardIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 72 : 60) != 72) {
            return str;
        }
        try {
            int i3 = 68 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the interned note read at construction.
     */
    public final String getNote() {
        int i = guardIndex + 55;
        guardCounter = i % 128;
        String str;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            str = this.note;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.note;
        }
        int i2 = guardCounter + 47;
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * The key chars for this class's decodeString. They have the same roles as in AdNetworkConfig
     * but different values, so constants encoded for one class decode only with that class's keys.
     */
    private static char keyA = '\ue32c';

    private static char keyB = '\u6ead';

    private static char keyC = '\uece9';

    private static char keyD = '\uc4c6';

    private static int guardIndex;

    private static int guardCounter = 1;

    /**
     * Decrypts an obfuscated string constant two chars at a time and keeps
     * the given number of chars.
     */
    private static String decodeString(String string, int ignore) {
        // The string must be non-null and of even length, because pairs are read two chars at a
        // time.
        char[] cipherchars = string != null ? string.toCharArray() : null;
        String decodeString;
        // The lock is shared with the other classes that drive PairCipherState.index, since the
        // loop position is static.
        synchronized (PairCipherState.lock) {
            char[] decrypt = new char[cipherchars.length];
            PairCipherState.index = 0;
            char[] pair = new char[2];
            while (PairCipherState.index < cipherchars.length) {
                pair[0] = cipherchars[PairCipherState.index];
                pair[1] = cipherchars[PairCipherState.index + 1];
                // The sum starts at 58224 and falls by 40503 each round over 16 rounds. All four
                // key chars take part in every round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyC ^ (pair[0] >>> 5) + keyD;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyA ^ (pair[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                decrypt[PairCipherState.index] = pair[0];
                decrypt[PairCipherState.index + 1] = pair[1];
                PairCipherState.index += 2;
            }
            // The count argument cuts the decoded buffer to the wanted length.
            decodeString = new String(decrypt, 0, ignore);
        }
        return decodeString;
    }
}
