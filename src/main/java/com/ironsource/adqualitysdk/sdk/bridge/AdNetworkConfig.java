/*
 * Builds a read-only view of one ad network's settings from a JSON object. The name comes from the
 * caller, and the label and active flag are read directly from the JSON. Three nested collections
 * are parsed through JsonUtils, each with its own item parser: StringListParser for the tag
 * strings, AdUnitListParser for the unit array (producing AdUnitConfig objects), and
 * FlagConfigParser and ProviderConfigParser for the two nested objects. ProviderConfigParser also
 * receives the adId, so every BridgeFunction it builds carries it. A null parse result is swapped
 * for an empty collection, and every JSON key is produced by decodeString during construction and
 * then interned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdNetworkConfig {

    /**
     * Taken from the constructor argument, not from the JSON, and interned like the other strings.
     */
    private String name;
    private String label;
    private boolean active;
    /**
     * These four collections are never null after construction, because the constructor routes
     * each one through nonNullList or nonNullMap.
     */
    private List<String> tags;
    private List<AdUnitConfig> units;
    private Map<String, FlagConfig> flags;
    private Map<String, BridgeFunction> providers;

    /**
     * adId is not stored on this object; it only reaches ProviderConfigParser. Missing keys fall
     * back to the org.json defaults of optString and optBoolean, while optJSONArray and
     * optJSONObject return null, and that null is what JsonUtils receives.
     */
    public AdNetworkConfig(String adId, String name, JSONObject jsonObject) {
        this.name = StringInterner.intern(name);
        // Each key string is decoded and interned first, so the lookup uses the canonical
        // instance.
        label = StringInterner.intern(jsonObject.optString(decodeString("", 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()));
        active = jsonObject.optBoolean(decodeString("", 7 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        tags = nonNullList(JsonUtils.parseList(jsonObject.optJSONArray(decodeString("", 7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()), new StringListParser()));
        units = nonNullList(JsonUtils.parseList(jsonObject.optJSONArray(decodeString("", Color.green(0) + 5).intern()), new AdUnitListParser()));
        flags = nonNullMap(JsonUtils.parseMap(jsonObject.optJSONObject(decodeString("", (byte) KeyEvent.getModifierMetaStateMask() + 7).intern()), new FlagConfigParser()));
        // The adId given to this constructor is handed to the provider parser, so all
        // BridgeFunction values in one config share it.
        providers = nonNullMap(JsonUtils.parseMap(jsonObject.optJSONObject(decodeString("", (ViewConfiguration.getScrollBarSize() >> 8) + 7).intern()), new ProviderConfigParser(adId)));
    }

    /**
     * Returns the given list itself when it is non-null, not a copy. Otherwise it returns a new
     * empty ArrayList, so getTags and getUnits can be iterated without a null check.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        int i = guardIndex + 15;
        guardCounter = i % 128;
        int i2 = i % 2;
        int i3 = 1;
        if ((list != null ? 1 : 0) != 0) {
            int i4 = guardCounter + 29;
            guardIndex = i4 % 128;
            int i5 = i4 % 2;
            int i6 = guardCounter + 111;
            guardIndex = i6 % 128;
            if ((i6 % 2 != 0 ? 0 : i3) != 0) {
                return list;
            }
            try {
                int i7 = 41 / 0;
                return list;
            } catch (Throwable th) {
                throw th;
            }
        }
        // A fresh list is created on each call, so two configs never share the same empty
        // instance.
        return new ArrayList<>();
    }

    /**
     * The map counterpart of nonNullList: it returns the same map instance when non-null, or a new
     * empty HashMap otherwise.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        int i = 1;
        if ((map != null ? 0 : 1) != 0) {
            return new HashMap<>();
        }
        int i2 = guardCounter + 35;
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = guardCounter + 73;
        guardIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : i) != 0) {
            return map;
        }
        try {
            int i5 = 37 / 0;
            return map;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the interned name that was passed to the constructor.
     */
    public final String getName() {
        int i = guardCounter + 77;
        guardIndex = i % 128;
        String name2;
        if ((i % 2 != 0 ? 68 : 88) != 68) {
            name2 = this.name;
        } else {
            name2 = this.name;
            try {
                int i2 = 66 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return name2;
    }

    /**
     * Returns the label read at construction.
     */
    public final String getLabel() {
        int i = guardIndex + 111;
        guardCounter = i % 128;
        int i2 = i % 2;
        String label2 = this.label;
        int i3 = guardCounter + 61;
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
        return label2;
    }

    /**
     * Returns false when the JSON had no active value, since optBoolean falls back to false.
     */
    public final boolean isActive() {
        int i = guardCounter + 63;
        guardIndex = i % 128;
        boolean active2;
        if ((i % 2 != 0 ? 81 : 68) != 81) {
            active2 = this.active;
        } else {
            active2 = this.active;
            try {
                ((AdNetworkConfig) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return active2;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by later callers.
     */
    public final List<String> getTags() {
        int i = guardCounter + 107;
        guardIndex = i % 128;
        List<String> tags2;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            tags2 = this.tags;
            try {
                int i2 = 84 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            tags2 = this.tags;
        }
        return tags2;
    }

    /**
     * Returns the AdUnitConfig objects built by AdUnitListParser, one per array element, or an
     * empty list.
     */
    public final List<AdUnitConfig> getUnits() {
        int i = guardCounter + 93;
        guardIndex = i % 128;
        List<AdUnitConfig> list;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            list = this.units;
        } else {
            list = this.units;
            try {
                int i2 = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return list;
    }

    /**
     * Maps entry names of the nested flags object to the FlagConfig built for each by
     * FlagConfigParser.
     */
    public final Map<String, FlagConfig> getFlags() {
        int i = guardCounter + 83;
        guardIndex = i % 128;
        Map<String, FlagConfig> flags2;
        if ((i % 2 != 0 ? 95 : 35) != 35) {
            flags2 = this.flags;
            try {
                ((AdNetworkConfig) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            flags2 = this.flags;
        }
        int i2 = guardCounter + 39;
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        return flags2;
    }

    /**
     * Each value was built by ProviderConfigParser with the adId passed to the constructor.
     */
    public final Map<String, BridgeFunction> getProviders() {
        int i = guardIndex + 35;
        guardCounter = i % 128;
        int i2 = i % 2;
        Map<String, BridgeFunction> map = this.providers;
        int i3 = guardIndex + 67;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        return map;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * The four key chars that decodeString mixes into every round. keyC and keyD are used when
     * updating the second char of a pair, and keyA and keyB when updating the first.
     */
    private static char keyA = '\u11f4';

    private static char keyB = '\u53f7';

    private static char keyC = '\u883f';

    private static char keyD = '\u3d02';

    private static int guardIndex;

    private static int guardCounter = 1;

    /**
     * Decrypts an obfuscated string constant two chars at a time and keeps
     * the given number of chars.
     */
    private static String decodeString(String string, int ignore) {
        // The input must be non-null and of even length, because each loop step reads two chars.
        // The count passed in must not exceed that length, or the String constructor throws.
        char[] cipherchars = string != null ? string.toCharArray() : null;
        String decodeString;
        // The loop position lives in the static PairCipherState.index, which AdUnitConfig and
        // SdkEventConfig also use. Holding the shared lock keeps concurrent decodes from moving
        // each other's position.
        synchronized (PairCipherState.lock) {
            char[] decrypt = new char[cipherchars.length];
            PairCipherState.index = 0;
            char[] pair = new char[2];
            while (PairCipherState.index < cipherchars.length) {
                pair[0] = cipherchars[PairCipherState.index];
                pair[1] = cipherchars[PairCipherState.index + 1];
                // In each of the 16 rounds, the second char is adjusted from the first, then the
                // first from the updated second. The sum starts at 58224 and drops by 40503 per
                // round, and the compound assignment narrows each result back to char, wrapping
                // modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyC ^ (pair[0] >>> 5) + keyD;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyA ^ (pair[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                // Each decoded pair is written back to the same positions it was read from.
                decrypt[PairCipherState.index] = pair[0];
                decrypt[PairCipherState.index + 1] = pair[1];
                PairCipherState.index += 2;
            }
            // Keeps only the first given number of decoded chars and discards the rest.
            decodeString = new String(decrypt, 0, ignore);
        }
        return decodeString;
    }
}
