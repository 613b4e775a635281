/*
 * Holds one SDK event setting read from a JSON object: name, value, type and message strings, plus
 * an enabled flag. The constructor reads each once, under a key produced by decodeString, and the
 * getters return the stored fields. Unlike AdNetworkConfig and AdUnitConfig, this class accepts a
 * null JSON object, which leaves every string null and the flag false. The strings are also not
 * interned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class SdkEventConfig {

    private String name;
    private String value;
    private String type;
    private String message;
    private boolean enabled;

    /**
     * With a non-null object, missing keys give the optString and optBoolean defaults, so the
     * strings are non-null.
     */
    public SdkEventConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            name = jsonObject.optString(decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 7).intern());
            value = jsonObject.optString(decodeString("", 5 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
            type = jsonObject.optString(decodeString("", 5 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            // PointF.length(0, 0) is 0, so the sign expression on the next line evaluates to 0.
            float length = PointF.length(0.0F, 0.0F);
            message = jsonObject.optString(decodeString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7).intern());
            enabled = jsonObject.optBoolean(decodeString("", 10 - ExpandableListView.getPackedPositionType(0L)).intern());
        }
    }

    /**
     * Returns null when the constructor was given a null object.
     */
    public final String getName() {
        int i = decodeCursor + 93;
        decodeSlot = i % 128;
        int i2 = i % 2;
        String name2 = this.name;
        int i3 = decodeCursor + 31;
        decodeSlot = i3 % 128;
        if ((i3 % 2 == 0 ? 66 : 15) != 15) {
            try {
                int i4 = 70 / 0;
                return name2;
            } catch (Throwable th) {
                throw th;
            }
        }
        return name2;
    }

    /**
     * Returns null when the constructor was given a null object.
     */
    public final String getValue() {
        int i = decodeSlot + 103;
        decodeCursor = i % 128;
        String value2;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            value2 = this.value;
        } else {
            value2 = this.value;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value2;
    }

    /**
     * Returns null when the constructor was given a null object.
     */
    public final String getType() {
        int i = decodeSlot + 47;
        decodeCursor = i % 128;
        int i2 = i % 2;
        String type2 = this.type;
        int i3 = decodeSlot + 97;
        decodeCursor = i3 % 128;
        int i4 = i3 % 2;
        return type2;
    }

    /**
     * Returns null when the constructor was given a null object.
     */
    public final String getMessage() {
        int i = decodeCursor + 7;
        decodeSlot = i % 128;
        String message2;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            message2 = this.message;
        } else {
            message2 = this.message;
            try {
                ((SdkEventConfig) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return message2;
    }

    /**
     * Returns false when the constructor was given a null object or the key was absent.
     */
    public final boolean isEnabled() {
        int i = decodeSlot + 23;
        decodeCursor = i % 128;
        int i2 = i % 2;
        boolean enabled2 = this.enabled;
        int i3 = decodeSlot + 41;
        decodeCursor = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((SdkEventConfig) null).superHashCode();
                return enabled2;
            } catch (Throwable th) {
                throw th;
            }
        }
        return enabled2;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * The key chars for this class's decodeString, paired and used the same way as in the other
     * cipher-based config classes.
     */
    private static char keyA = '\ue038';

    private static char keyB = '\ue276';

    private static char keyC = '\u88d5';

    private static char keyD = '\ua866';

    private static int decodeCursor;

    private static int decodeSlot = 1;

    /**
     * Decrypts an obfuscated string constant two chars at a time and keeps
     * the given number of chars.
     */
    private static String decodeString(String string, int ignore) {
        // The input must be non-null and of even length; each loop step consumes one pair.
        char[] cipherchars = string != null ? string.toCharArray() : null;
        String decodeString;
        // The lock is shared with AdNetworkConfig and AdUnitConfig, since all three move the
        // static PairCipherState.index.
        synchronized (PairCipherState.lock) {
            char[] decrypt = new char[cipherchars.length];
            PairCipherState.index = 0;
            char[] pair = new char[2];
            while (PairCipherState.index < cipherchars.length) {
                pair[0] = cipherchars[PairCipherState.index];
                pair[1] = cipherchars[PairCipherState.index + 1];
                // There are 16 rounds per pair, starting from sum 58224 and lowering it by 40503
                // after each round.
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
            // Only the requested number of decoded chars becomes the returned string.
            decodeString = new String(decrypt, 0, ignore);
        }
        return decodeString;
    }
}
