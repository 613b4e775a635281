/*
 * Shifts timing values in outgoing JSON payloads by offsets taken from a shared playback state.
 * The constructor registers a listener with ConfigManager, and each time that listener fires it
 * records the start and last timestamps. It also computes two offsets from a reference time and
 * notes whether that time was available. process needs the listener to have fired at least once:
 * until then isLimited is null and process returns false without touching the payload. When
 * process goes ahead, fillPayload picks the start or the report offset and writes the elapsed
 * values, then addElapsedTimings and addNestedTimings apply the same choice to further fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class PlaybackTimingReporter {
    /**
     * Playback start time, copied from the state on each listener call; startOffset is measured
     * from it, and isWithinWindow compares it with lastTimestamp.
     */
    private long firstTimestamp;

    /**
     * Last playback time from the state; reportOffset is measured from it.
     */
    private long lastTimestamp;

    /**
     * Reference time minus lastTimestamp. It is zero when the current time was unavailable,
     * because the reference is then the last time itself.
     */
    private long reportOffset;

    /**
     * Reference time minus firstTimestamp, added to payload values when fillPayload takes the
     * start path.
     */
    private long startOffset;

    /**
     * Null until the listener first runs. It becomes TRUE when the current playback time was
     * nonzero and FALSE when the last time was used instead; process treats null as not ready.
     */
    private Boolean isLimited = null;

    /**
     * Compared with an int read from the payload, which defaults to 1, to decide whether the start
     * path is used.
     */
    private int sessionType;

    private static long stringKey = -5814475356089642732L;
    /**
     * stateIndex and stateCount form a shared counter pair; the arithmetic on them only feeds the
     * parity tests that choose between branches.
     */
    private static int stateIndex = 1;
    private static long keyMul = -3012631329285983820L;
    private static char[] chars = {};
    private static int stateCount;

    // Decodes a string constant by xoring each char with its index times the given key
    private static String decode(String str, int key) {
        char[] points = null;
        if (str != null) {
            points = str.toCharArray();
        } else {
            points = null;
        }
        // The loop index and key are static fields of KeyedDecoderState, so the lock stops
        // concurrent calls from overwriting each other's position.
        synchronized (KeyedDecoderState.lock) {
            KeyedDecoderState.key = key;
            char[] res = new char[points.length];
            KeyedDecoderState.index = 0;
            while (KeyedDecoderState.index < points.length) {
                res[KeyedDecoderState.index] = (char) (points[KeyedDecoderState.index]
                        ^ KeyedDecoderState.index * KeyedDecoderState.key ^ stringKey);
                KeyedDecoderState.index++;
            }
            return new String(res);
        }
    }

    // Decodes a string constant from the shared char table
    private static String decode(int len, int jumpKey, char xorKey) {
        // Reads len chars from the shared table, starting at position jumpKey. TableDecoderState's
        // static index is guarded by its lock for the same reason as in the keyed variant.
        synchronized (TableDecoderState.lock) {
            char[] decoded = new char[len];
            TableDecoderState.index = 0;
            while (TableDecoderState.index < len) {
                decoded[TableDecoderState.index] = (char) (chars[TableDecoderState.index + jumpKey]
                        ^ TableDecoderState.index * keyMul ^ xorKey);
                TableDecoderState.index++;
            }
            return new String(decoded);
        }
    }

    private void addElapsedTimings(JSONObject json, boolean fromStart) {
        int next = stateIndex + 77;
        stateCount = next % 128;
        int parity = next % 2;
        int length = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int jumpKey = android.os.Process.getGidForName("") + 37;
        float pointLength = PointF.length(0.0F, 0.0F);
        // Returns without any change when the payload lacks the key checked here.
        if ((json.has(decode(length, jumpKey, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern()) ? 44 : 42) != 42) {
            int next2 = stateIndex + 45;
            stateCount = next2 % 128;
            long optLong;
            long offset;
            timing: {
                if ((next2 % 2 != 0 ? 23 : 69) != 23) {
                    // The start path reads one key and adds startOffset; every other route falls
                    // through to read a second key and add reportOffset.
                    if (fromStart) {
                        optLong = json.optLong(decode("", View.resolveSizeAndState(0, 0, 0) + 33311).intern());
                        offset = this.startOffset;
                        break timing;
                    }
                } else {
                    int flag;
                    try {
                        int nullLength = ((Object[]) null).length;
                        flag = fromStart ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag == 1) {
                        optLong = json.optLong(decode("", View.resolveSizeAndState(0, 0, 0) + 33311).intern());
                        offset = this.startOffset;
                        break timing;
                    }
                }
                int keyLength = Color.red(0) + 3;
                float maxVolume = AudioTrack.getMaxVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                optLong = json.optLong(decode(keyLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35,
                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern());
                offset = this.reportOffset;
            }
            // The shifted value is written under another key. A JSONException here is ignored, so
            // addNestedTimings still runs afterwards.
            long offsetTime = optLong + offset;
            try {
                json.put(decode(Color.rgb(0, 0, 0) + 16777219, 36 - ExpandableListView.getPackedPositionGroup(0L),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), offsetTime);
                return;
            } catch (JSONException unused) {
                return;
            }
        }
    }

    PlaybackTimingReporter(int sessionType) {
        this.sessionType = sessionType;
        final PlaybackTimingReporter playbackTimingReporter = this;
        // The listener holds the reporter through a final reference and writes its fields
        // directly, so the offsets are refreshed on every ConfigManager action.
        ConfigManager.getInstance().register(new ActionListener() {
            private static char key0 = '\u9440';
            private static char key1 = '\uf5e9';
            private static char key2 = '\u5bbe';
            private static char key3 = '\u96f0';
            private static int groupCount;

            // Block-decodes a string constant, two chars at a time over 16 rounds
            private static String decode(String str, int i) {
                char[] decoded = null;
                if (str != null) {
                    decoded = str.toCharArray();
                } else {
                    decoded = null;
                }
                // Works on pairs of chars, so the input length must be even; the result is then
                // cut to its first i chars.
                synchronized (BlockDecoderState.lock) {
                    char[] res = new char[decoded.length];
                    BlockDecoderState.index = 0;
                    char[] block = new char[2];
                    while (BlockDecoderState.index < decoded.length) {
                        block[0] = decoded[BlockDecoderState.index];
                        block[1] = decoded[BlockDecoderState.index + 1];
                        int sum = 58224;
                        int length = 16;
                        while (length > 0) {
                            block[1] = (char) (block[1] - ((((block[0] << 4) + key2) ^ (block[0] + sum)) ^ ((block[0] >>> 5) + key3)));
                            block[0] = (char) (block[0] - ((((block[1] << 4) + key0) ^ (block[1] + sum)) ^ ((block[1] >>> 5) + key1)));
                            sum -= 40503;
                            --length;
                        }
                        res[BlockDecoderState.index] = block[0];
                        res[BlockDecoderState.index + 1] = block[1];
                        BlockDecoderState.index += 2;
                    }
                    return String.copyValueOf(res, 0, i);
                }
            }

            @Override
            public final void onAction() {
                int index = groupCount + 93;
                int index1 = index % 128;
                int index2 = index % 2;
                PlaybackState playbackState = ConfigManager.getInstance().getPlaybackState();
                long time = playbackState.getCurrentTime();
                // A nonzero current time is used as the reference. Zero marks it as unavailable,
                // so the last time is taken instead and the event is logged.
                if ((time == 0L ? 1 : 0) != 1) {
                    playbackTimingReporter.isLimited = Boolean.TRUE;
                } else {
                    int index3 = groupCount + 11;
                    int index4 = index3 % 128;
                    int index5 = index3 % 2;
                    playbackTimingReporter.isLimited = Boolean.FALSE;
                    time = playbackState.getLastTime();
                    DebugLogger.logThrowable(decode("", 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                            decode("", Color.argb(0, 0, 0, 0) + 33).intern(), null, false);
                }
                playbackTimingReporter.firstTimestamp = playbackState.getStartTime();
                playbackTimingReporter.lastTimestamp = playbackState.getLastTime();
                // Example: start 1000, last 4000 and current 4500 give startOffset 3500 and
                // reportOffset 500; with current 0 the reference becomes 4000, giving 3000 and 0.
                playbackTimingReporter.startOffset = time - playbackTimingReporter.firstTimestamp;
                playbackTimingReporter.reportOffset = time - playbackTimingReporter.lastTimestamp;
            }
        });
    }

    private void addNestedTimings(JSONObject json, boolean fromStart) {
        int length = 9 - ExpandableListView.getPackedPositionType(0L);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int jumpKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38;
        // Returns early when the payload has no nested object under this key.
        JSONObject nestedJson = json.optJSONObject(decode(length, jumpKey, (char) (TextUtils.indexOf("", '0', 0, 0) + 36442)).intern());
        if (nestedJson == null) {
            return;
        }
        int next = stateIndex + 39;
        stateCount = next % 128;
        int parity = next % 2;
        Long elapsedTime = null;
        if (parity != 0) {
            int quotient = 58 / 0;
        }
        // Only a positive stored value is shifted; zero, a missing key or a negative value leaves
        // the nested object unchanged.
        if (fromStart) {
            long optLong = nestedJson.optLong(decode("", View.resolveSizeAndState(0, 0, 0) + 2333).intern());
            if (optLong > 0L) {
                elapsedTime = optLong + this.startOffset;
            }
        } else {
            long optLong2 = nestedJson.optLong(decode(-android.os.Process.getGidForName(""),
                    KeyEvent.normalizeMetaState(0) + 48, (char) (TextUtils.getTrimmedLength("") + 54194)).intern());
            if (optLong2 > 0L) {
                elapsedTime = optLong2 + this.reportOffset;
            }
        }
        // elapsedTime is still null when no positive value was found, so nothing is written.
        if (elapsedTime == null) {
            return;
        }
        int next2 = stateIndex + 101;
        stateCount = next2 % 128;
        int parity2 = next2 % 2;
        try {
            // The shifted value goes into the nested object, not the top-level payload, and a
            // failed put is ignored.
            nestedJson.put(decode((ViewConfiguration.getScrollBarSize() >> 8) + 1,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 48,
                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54194)).intern(), elapsedTime);
        } catch (JSONException unused) {
        }
    }

    private boolean isWithinWindow(JSONObject json) {
        int index = stateIndex + 13;
        stateCount = index % 128;
        int parity = index % 2;
        // Compares the playback span (last minus first) with the span between two payload values
        // and passes when they differ by at most 10. Example: a span of 5000 against payload
        // values 9000 and 4005 gives a difference of 5, so it passes.
        if ((Math.abs(this.lastTimestamp - this.firstTimestamp - (json.optLong(decode(AndroidCharacter.getMirror('0') - 45, TextUtils.indexOf("", '0') + 28,
                (char) (TextUtils.indexOf("", '0') + 21592)).intern()) - json.optLong(decode(TextUtils.indexOf("", '0') + 3,
                25 - Color.green(0), (char) (49269 - TextUtils.lastIndexOf("", '0', 0, 0))).intern()))) <= 10L ? 46 : 7)
                != 7) {
            int index2 = stateCount + 3;
            stateIndex = index2 % 128;
            int parity2 = index2 % 2;
            return true;
        }
        return false;
    }

    private static boolean hasRequiredKeys(JSONObject json) {
        int next = stateIndex + 3;
        stateCount = next % 128;
        // Returns false only when the payload lacks both keys checked on the chosen branch; if
        // either key is present the result is true.
        if ((next % 2 != 0 ? 1 : 0) != 1
                ? (!json.has(decode("", TextUtils.lastIndexOf("", '0') + 6948).intern()) ? 0 : 1) == 0
                : (!json.has(decode("", 29841 << TextUtils.lastIndexOf("", ']')).intern()) ? 11 : 93)
                == 11) {
            int next2 = stateIndex + 1;
            stateCount = next2 % 128;
            int parity = next2 % 2;
            if (!json.has(decode(TextUtils.lastIndexOf("", '0', 0) + 4,
                    30 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) TextUtils.indexOf("", "", 0))
                    .intern())) {
                return false;
            }
        }
        return true;
    }

    private void fillPayload(JSONObject json) {
        int next = stateIndex + 1;
        stateCount = next % 128;
        int parity = next % 2;
        long elapsed;
        boolean fromStart;
        try {
            offsets: {
                useStart: {
                    // Uses the start offset when the payload's int (1 if absent) equals
                    // sessionType, or else when isWithinWindow accepts the spans; otherwise it
                    // uses the report offset. Example: with sessionType 2 and no such key, 1 is
                    // compared with 2, so the window check decides.
                    if ((json.optInt(decode("", 25522 - TextUtils.lastIndexOf("", '0', 0)).intern(), 1)
                            != this.sessionType ? 1 : 0) != 1) {
                        break useStart;
                    }
                    int next2 = stateIndex + 43;
                    stateCount = next2 % 128;
                    int parity2 = next2 % 2;
                    useReport: {
                        if ((parity2 != 0 ? 58 : 10) == 10) {
                            if (isWithinWindow(json)) {
                                break useStart;
                            }
                            break useReport;
                        }
                        boolean within = isWithinWindow(json);
                        int nullLength = ((Object[]) null).length;
                        if (within) {
                            break useStart;
                        }
                    }
                    // Report path: one payload time plus reportOffset becomes elapsed, and
                    // reportOffset itself is stored. Setting fromStart to false makes the helpers
                    // use their report keys as well.
                    elapsed = json.optLong(decode(TextUtils.lastIndexOf("", '0', 0, 0) + 4, 26 - MotionEvent.axisFromString(""),
                            (char) (View.resolveSize(0, 0) + 21591)).intern()) + this.reportOffset;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    json.put(decode(4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            30 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) KeyEvent.keyCodeFromString(""))
                            .intern(), this.reportOffset);
                    fromStart = false;
                    break offsets;
                }
                float maxVolume = AudioTrack.getMaxVolume();
                // Start path: mirrors the report path, using startOffset and its own keys.
                elapsed = json.optLong(decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1,
                        25 - Drawable.resolveOpacity(0, 0),
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 49270)).intern()) + this.startOffset;
                json.put(decode("", android.os.Process.getGidForName("") + 6948).intern(), this.startOffset);
                fromStart = true;
            }
            // elapsed is written on both paths before the helpers run.
            json.put(JsonKeys.ELAPSED, elapsed);
            // The extra false flag is added only when the reference time was unavailable, that is,
            // when the current playback time was zero.
            if (!this.isLimited.booleanValue()) {
                int next3 = stateCount + 29;
                stateIndex = next3 % 128;
                int parity3 = next3 % 2;
                json.put((parity3 == 0
                        ? decode(96 >> AndroidCharacter.getMirror('9'), 81 % TextUtils.getOffsetBefore("", 0),
                        (char) TextUtils.getCapsMode("", 1, 1))
                        : decode(51 - AndroidCharacter.getMirror('0'), TextUtils.getOffsetBefore("", 0) + 33,
                        (char) TextUtils.getCapsMode("", 0, 0))).intern(), false);
            }
            // The helpers depend on fromStart being set above. A JSONException from the earlier
            // puts skips both calls, while other exceptions pass up to process.
            addElapsedTimings(json, fromStart);
            addNestedTimings(json, fromStart);
        } catch (JSONException unused) {
        }
    }

    final boolean process(JSONObject json) {
        int next = stateIndex + 1;
        stateCount = next % 128;
        // process goes on only when hasRequiredKeys is false. A payload that carries any of the
        // checked keys is left alone, and process returns false.
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            boolean hasKeys = hasRequiredKeys(json);
            int flag;
            try {
                ((PlaybackTimingReporter) null).baseHashCode();
                flag = !hasKeys ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 0) {
                return false;
            }
        } else if ((!hasRequiredKeys(json) ? 1 : 0) == 0) {
            return false;
        }
        // Null means the listener has not run yet, so there are no offsets to apply.
        if (!(this.isLimited == null)) {
            int next2 = stateIndex + 59;
            stateCount = next2 % 128;
            int parity = next2 % 2;
            try {
                fillPayload(json);
                return true;
            } catch (Exception e) {
                DebugLogger.logThrowable(decode("", ExpandableListView.getPackedPositionGroup(0L) + 34031).intern(),
                        decode(25 - KeyEvent.keyCodeFromString(""), Color.blue(0),
                        (char) (45282 - KeyEvent.getDeadChar(0, 0))).intern(), e, false);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Calls Object's hashCode directly, skipping any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
