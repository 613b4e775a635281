/*
 * Turns an ISAdQualitySegment into a JSON event and sends it through the AdSessionManager.
 * buildJson starts from the segment's custom data and adds each standard field only when it holds
 * a real value. Field and event names come from decode, which runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {

    private static long cipherKey = 1393859395715513782L;
    private static int counter;
    private static int parity = 1;
    private final AdSessionManager manager;

    public SegmentReporter(AdSessionManager manager) {
        this.manager = manager;
    }

    /**
     * Sentinels mark unset fields: an empty name or gender, -1 for age, level and purchase total,
     * null for isPaying and 0 for the creation date. Unset fields are left out rather than written
     * as those values.
     */
    private static JSONObject buildJson(ISAdQualitySegment segment) {
        // Custom data goes in first, so a standard field written below replaces a custom entry
        // with the same key.
        JSONObject json = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                json.put(decode("", KeyEvent.getMaxKeyCode() >> 16).intern(), segment.getName());
            }
            if (segment.getAge() != -1) {
                int next = counter + 85;
                parity = next % 128;
                json.put(next % 2 == 0
                        ? decode("", 1 << TextUtils.lastIndexOf("", 'Z', 1)).intern()
                        : decode("", TextUtils.lastIndexOf("", '0', 0) + 1).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                json.put(decode("", Drawable.resolveOpacity(0, 0)).intern(), segment.getGender());
                int next = parity + 43;
                counter = next % 128;
            }
            if (segment.getLevel() != -1) {
                json.put(decode("", View.MeasureSpec.getMode(0)).intern(), segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                json.put(decode("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(),
                        segment.getIsPaying().get());
            }
            if (segment.getInAppPurchasesTotal() != -1) {
                json.put(decode("", Color.argb(0, 0, 0, 0)).intern(), segment
                        .getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0) {
                json.put(decode("", -1 - TextUtils.lastIndexOf("", '0')).intern(), segment
                        .getUserCreationDate());
                int next = counter + 53;
                parity = next % 128;
            }
        } catch (JSONException e) {
            // the fields added before the failure are kept
        }

        return json;
    }

    /**
     * expand builds a char array from cipherKey, the input chars and offset. Its first four chars
     * act as a key and are dropped from the result. Each later char at index i is XOR-ed with
     * decoded[i % 4] and with (i - 4) times cipherKey; at i = 4 the second term is 0, so only
     * decoded[0] applies. The shared static index and position fields are why the lock is held.
     */
    private static String decode(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (SeededStringDecoder.lock) {
            char[] decoded = SeededStringDecoder.expand(cipherKey, chars, offset);
            SeededStringDecoder.index = 4;
            while (SeededStringDecoder.index < decoded.length) {
                SeededStringDecoder.position = SeededStringDecoder.index - 4;
                decoded[SeededStringDecoder.index] = (char) (decoded[SeededStringDecoder.index]
                        ^ decoded[SeededStringDecoder.index % 4] ^ SeededStringDecoder.position * cipherKey);
                SeededStringDecoder.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * The segment JSON is built fresh on every call and sent as an event whose name is decoded
     * here.
     */
    public final void report(ISAdQualitySegment segment) {
        int next = counter + 35;
        parity = next % 128;
        manager.sendEvent(decode("", android.os.Process.myTid() >> 22).intern(), buildJson(segment));
        next = counter + 109;
        parity = next % 128;
    }

}
