/*
 * Holds a JSONObject payload together with a string id, which is a random UUID unless one is
 * given. toJson wraps both in a new two-entry JSONObject whose field names are produced by decode.
 * decode rebuilds text from a char array by shifting each character, rotating the array and
 * optionally reversing it, using shared state under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfo {
    /**
     * Payload; getJson returns this same reference and toJson nests it.
     */
    private JSONObject json;

    public final JSONObject getJson() {
        int i = phase + 63;
        phaseSeed = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject = this.json;
        int i3 = phase + 123;
        phaseSeed = i3 % 128;
        int i4 = i3 % 2;
        return jSONObject;
    }

    private String id;
    /**
     * This counter and the next are used only as scratch state by the accessors and toJson, never
     * by their results.
     */
    private static int phaseSeed = 1;
    private static int phase = 0;
    /**
     * Subtracted from every character in decode after the per-call shift is added.
     */
    private static int offset = 53;

    /**
     * Each call draws a new UUID, so two sessions built from the same payload still get different
     * ids.
     */
    SessionInfo(JSONObject json) {
        this(json, UUID.randomUUID().toString());
    }

    SessionInfo(JSONObject json, String id) {
        this.json = json;
        this.id = id;
    }

    public final String getId() {
        int i = phaseSeed + 41;
        phase = i % 128;
        boolean z = i % 2 != 0;
        String str = this.id;
        if (z) {
            Object[] objArr = null;
            int length = objArr.length;
            return str;
        }
        return str;
    }

    /**
     * Builds a fresh object with two entries, the payload under the first decoded name and the id
     * under the second. JSONException propagates to the caller.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String strDecode = decode(157 - View.MeasureSpec.makeMeasureSpec(0, 0), true, 8 - Color.green(0), "", Drawable.resolveOpacity(0, 0) + 8).intern();
        jSONObject.put(strDecode, this.json);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        jSONObject.put(decode((elapsedCpuTime > 0L ? 1 : (elapsedCpuTime == 0L ? 0 : -1)) + 161, false, 1 - (ViewConfiguration.getTapTimeout() >> 16), "", 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), this.id);
        int i = phaseSeed + 97;
        phase = i % 128;
        int i2 = i % 2;
        return jSONObject;
    }

    // Shifts every character, rotates the result and optionally reverses it.
    private static String decode(int i, boolean z, int i2, String str, int i3) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (StringDecodeState.LOCK) {
            // The output length comes from i3, not from the length of str, and each character
            // becomes current + i - offset; for example 'a' (97) with i = 157 gives 97 + 157 - 53
            // = 201.
            char[] cArr = new char[i3];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < i3) {
                StringDecodeState.current = charArray[StringDecodeState.index];
                cArr[StringDecodeState.index] = (char) (StringDecodeState.current + i);
                cArr[StringDecodeState.index] = (char) (cArr[StringDecodeState.index] - offset);
                StringDecodeState.index++;
            }
            // Rotates left by i2: with i3 = 5 and i2 = 2, "abcde" becomes "cdeab". The copy is
            // needed because the source and target arrays would otherwise overlap.
            if (i2 > 0) {
                StringDecodeState.shift = i2;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, 0, cArr2, 0, i3);
                System.arraycopy(cArr2, 0, cArr, i3 - StringDecodeState.shift, StringDecodeState.shift);
                System.arraycopy(cArr2, StringDecodeState.shift, cArr, 0, i3 - StringDecodeState.shift);
            }
            // Reverses the rotated characters, so "cdeab" becomes "baedc".
            if (z) {
                char[] cArr3 = new char[i3];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < i3) {
                    cArr3[StringDecodeState.index] = cArr[(i3 - StringDecodeState.index) - 1];
                    StringDecodeState.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }
}
