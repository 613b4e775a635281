/*
 * Wraps an ActionHandler so that every tracked ad event is filled in, logged and then passed on.
 * Each public track method first adds the ad unit's key and a timestamp to the event JSON when
 * they are absent. It then logs a debug line built from the concrete class name and an event name.
 * Last, it forwards the same params object, now changed, with the original key and ad unit to the
 * delegate. Subclasses supply only getKey. Event names and the log tag come from two static string
 * decoders whose loop state sits in static fields under locks, and two static counters are shared
 * by all instances and updated by each track method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base event tracker that adds common fields to each event, reports it and
 * forwards it to a delegate.
 *
 * @param <K> the key type
 * @param <T> the ad unit type
 */
public abstract class BaseEventTracker<K, T> implements ActionHandler<K, T> {
    /**
     * Fallback returned by getDelegate while no delegate is set, so the track methods can always
     * forward without a null check.
     */
    private ActionHandler<K, T> noOpDelegate = new NoOpActionHandler();
    /**
     * Set through setDelegate; while null, events go to noOpDelegate instead.
     */
    private ActionHandler<K, T> delegate;

    /**
     * get key
     *
     * @param adUnit the ad unit
     * @return key of the ad unit
     */
    protected abstract String getKey(T adUnit);

    /**
     * Set delegate.
     *
     * @param actionHandler the listener
     */
    public final void setDelegate(ActionHandler<K, T> actionHandler) {
        // Each counter step adds a constant and reduces modulo 128, so slot and slotNext stay in 0
        // to 127.
        int i = slotNext + 73;
        slot = i % 128;
        // Passing null here switches forwarding back to the no-op handler, because getDelegate
        // checks for null on every call.
        this.delegate = actionHandler;
        int i2 = slotNext + 53;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            // deliberately dereferences null
            ((BaseEventTracker) null).superHashCode();
        }
    }

    /**
     * Resolves the target at call time, so a delegate set later takes effect from the next event;
     * the early return for a null delegate leaves the counters untouched.
     */
    private ActionHandler<K, T> getDelegate() {
        if (this.delegate == null) {
            return this.noOpDelegate;
        }
        int i = slot + 105;
        slotNext = i % 128;
        ActionHandler<K, T> actionHandler = this.delegate;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = slot + 107;
        slotNext = i2 % 128;
        return actionHandler;
    }

    /**
     * track initialization event.
     *
     * @param params  the event parameters
     * @param key     the listener key
     * @param adUnits the ad units
     */
    @Override
    public void trackInit(JSONObject params, K key, T adUnits) {
        int i = slot + 31;
        slotNext = i % 128;
        // Runs before logging and forwarding, so both the log line and the delegate see the key
        // and timestamp.
        addCommonFields(params, adUnits);
        // getPackedPositionChild(0L) treats 0 as a group position and returns -1, so the length
        // argument is 19.
        reportEvent(decodeTable(18 - ExpandableListView.getPackedPositionChild(0L), "",
                (byte) (25 - (byte) KeyEvent.getModifierMetaStateMask())).intern(), params);
        // Forwarding comes after logging, and an exception thrown by the delegate reaches the
        // caller because nothing here catches it.
        getDelegate().trackInit(params, key, adUnits);
        int i2 = slot + 45;
        slotNext = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 50 / 0;
        }
    }

    /**
     * track click event.
     *
     * @param params  the event parameters
     * @param key     the listener key
     * @param adUnits the ad units
     */
    @Override
    public void trackClick(JSONObject params, K key, T adUnits) {
        int i = slotNext + 69;
        slot = i % 128;
        String event;
        // Both branches add the common fields and differ only in how the decoder multiplier is
        // computed; for any tap timeout below 65536 the else branch gives 56249.
        if (i % 2 != 0) {
            addCommonFields(params, adUnits);
            event = decodeXor("", 56249 % (ViewConfiguration.getTapTimeout() + 93));
        } else {
            addCommonFields(params, adUnits);
            event = decodeXor("", (ViewConfiguration.getTapTimeout() >> 16) + 56249);
        }
        reportEvent(event.intern(), params);
        getDelegate().trackClick(params, key, adUnits);
    }

    /**
     * track load event.
     *
     * @param params  the event parameters
     * @param key     the listener key
     * @param adUnits the ad units
     */
    @Override
    public final void trackLoad(JSONObject params, K key, T adUnits) {
        int i = slot + 37;
        slotNext = i % 128;
        addCommonFields(params, adUnits);
        // getOffsetBefore returns 0 for offset 0, so the multiplier is 44071.
        reportEvent(decodeXor("", TextUtils.getOffsetBefore("", 0) + 44071).intern(), params);
        getDelegate().trackLoad(params, key, adUnits);
        int i2 = slot + 79;
        slotNext = i2 % 128;
    }

    /**
     * track view event.
     *
     * @param params  the event parameters
     * @param key     the listener key
     * @param adUnits the ad units
     */
    @Override
    public final void trackView(JSONObject params, K key, T adUnits) {
        int i = slotNext + 95;
        slot = i % 128;
        addCommonFields(params, adUnits);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        // Each ternary maps the timeout to its sign (-1, 0 or 1), so the length is 7 to 9 and the
        // shift 0 to 2.
        reportEvent(decodeTable((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8, "",
                (byte) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 1)).intern(), params);
        getDelegate().trackView(params, key, adUnits);
        int i2 = slot + 91;
        slotNext = i2 % 128;
    }

    /**
     * track view event.
     *
     * @param params  the event parameters
     * @param key     the listener key
     * @param arg     the arg
     * @param adUnits the ad units
     */
    @Override
    public final void trackViewWithArg(JSONObject params, K key, Object arg, T adUnits) {
        int i = slot + 111;
        slotNext = i % 128;
        addCommonFields(params, adUnits);
        // The long-press timeout shifted right by 16 bits is 0 for any timeout below 65536, which
        // makes the shift 11.
        reportEvent(decodeTable(18 - android.os.Process.getGidForName(""), "",
                (byte) (11 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), params);
        getDelegate().trackViewWithArg(params, key, arg, adUnits);
        int i2 = slotNext + 41;
        slot = i2 % 128;
    }

    /**
     * track error event.
     *
     * @param params  the event parameters
     * @param key     the listener key
     * @param adUnits the ad units
     */
    @Override
    public final void trackError(JSONObject params, K key, T adUnits) {
        int i = slotNext + 31;
        slot = i % 128;
        addCommonFields(params, adUnits);
        // Color.green(0) extracts the green byte of 0, which is 0, so the multiplier is 49663.
        reportEvent(decodeXor("", Color.green(0) + 49663).intern(), params);
        getDelegate().trackError(params, key, adUnits);
    }

    /**
     * track impression event.
     *
     * @param params  the event parameters
     * @param key     the listener key
     * @param arg     the arg
     * @param adUnits the ad units
     */
    @Override
    public final void trackImpression(JSONObject params, K key, Object arg, T adUnits) {
        int i = slot + 121;
        slotNext = i % 128;
        addCommonFields(params, adUnits);
        // The >> 16 term is 0 for durations under 65536, which makes the length 11; a positive
        // elapsedRealtime makes the shift 78.
        int length = 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        reportEvent(decodeTable(length, "",
                (byte) (79 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(), params);
        getDelegate().trackImpression(params, key, arg, adUnits);
        int i2 = slotNext + 45;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 74 / 0;
        }
    }

    /**
     * track request event.
     *
     * @param params   the event parameters
     * @param key      the listener key
     * @param callback the callback
     * @param adUnits  the ad units
     */
    @Override
    public final void trackRequest(JSONObject params, K key, Object callback, T adUnits) {
        int i = slotNext + 83;
        slot = i % 128;
        addCommonFields(params, adUnits);
        // A packed position for group 0 is non-negative, so the sign term is 0 or 1 and the length
        // 10 or 11; resolveSize(0, 0) returns 0 for an unspecified spec, giving shift 80.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        reportEvent(decodeTable((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10, "",
                (byte) (View.resolveSize(0, 0) + 80)).intern(), params);
        getDelegate().trackRequest(params, key, callback, adUnits);
        int i2 = slotNext + 31;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Builds the message from the concrete class name, a decoded separator and the event name, and
     * passes params along as the logged object.
     */
    private void reportEvent(String event, JSONObject params) {
        AdQualityLogger.debugWithObject(decodeXor("", 43711 - KeyEvent.getDeadChar(0, 0)).intern(),
                new StringBuilder().append(getClass().getName())
                        .append(decodeXor("", 12781 - View.MeasureSpec.getMode(0)).intern()).append(event).toString(),
                params);
        int i = slotNext + 93;
        slot = i % 128;
    }

    /**
     * Changes params in place and returns that same object. Existing key or timestamp entries are
     * kept, so a caller can supply its own values.
     */
    private JSONObject addCommonFields(JSONObject params, T adUnit) {
        int i = slot + 97;
        slotNext = i % 128;
        try {
            boolean hasKey = params.has(EventKeys.KEY);
            if (i % 2 == 0) {
                int i1 = 65 / 0;
            }
            if (!hasKey) {
                // getKey is called only when the key is absent, so subclasses are not asked for a
                // key on events that already carry one.
                params.put(EventKeys.KEY, getKey(adUnit));
                int i2 = slot + 123;
                slotNext = i2 % 128;
            }
            if (!params.has(EventKeys.TIMESTAMP)) {
                int i2 = slot + 85;
                slotNext = i2 % 128;
                params.put(EventKeys.TIMESTAMP, SdkUtils.currentTimeMillis());
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            int i3 = slot + 63;
            slotNext = i3 % 128;
            return params;
        } catch (JSONException e) {
            // The exception is logged, not rethrown. params is returned with whatever entries were
            // added before the failure, so the track method still logs and forwards the event.
            String tag = decodeXor("", KeyEvent.getDeadChar(0, 0) + 43711).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign comparisons give -1, 0 or 1, so the message length falls between 23 and 25
            // and the shift between 36 and 38.
            AdQualityLogger.errorThrowable(tag,
                    decodeTable((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24, "",
                            (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 37)).intern(),
                    e);
            return params;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Only its low 16 bits affect decodeXor, because each XOR result is narrowed to a char.
     */
    private static long XOR_KEY;

    // Decodes an obfuscated string by XOR with the index, a multiplier and the key.
    private static String decodeXor(String encoded, int multiplier) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The index and multiplier live in static fields of DecodeState2, so the lock keeps
        // concurrent decodes from interleaving them.
        synchronized (DecodeState2.lock) {
            DecodeState2.multiplier = multiplier;
            char[] cArr = new char[chars.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < chars.length) {
                // Example: with multiplier 3 at index 2, the char is XORed with 6 and then with
                // the key's low bits; because XOR undoes itself, applying the same step to the
                // output gives back the input.
                cArr[DecodeState2.index] = (char) (int) (chars[DecodeState2.index] ^ DecodeState2.index * DecodeState2.multiplier ^ XOR_KEY);
                DecodeState2.index++;
            }
            decoded = new String(cArr);
        }
        return decoded;
    }

    // Decodes an obfuscated string pair by pair using the lookup table.
    private static String decodeTable(int length, String encoded, byte shift) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // DecodeState3 holds the pair loop state in static fields, so the whole decode runs under
        // its lock.
        synchronized (DecodeState3.lock) {
            char[] cArr = table;
            char c = modulus;
            char[] cArr2 = new char[length];
            // An odd length leaves one unpaired final char, which only has shift subtracted; the
            // even prefix before it is decoded in pairs.
            if (length % 2 != 0) {
                length--;
                cArr2[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < length) {
                    DecodeState3.first = chars[DecodeState3.index];
                    DecodeState3.second = chars[DecodeState3.index + 1];
                    // Identical pairs skip the table; each char just has shift subtracted.
                    if (DecodeState3.first == DecodeState3.second) {
                        cArr2[DecodeState3.index] = (char) (DecodeState3.first - shift);
                        cArr2[DecodeState3.index + 1] = (char) (DecodeState3.second - shift);
                    } else {
                        // Otherwise each char is treated as a cell in a grid that is modulus
                        // columns wide: row is value / modulus, column is value % modulus.
                        DecodeState3.firstRow = DecodeState3.first / c;
                        DecodeState3.firstCol = DecodeState3.first % c;
                        DecodeState3.secondRow = DecodeState3.second / c;
                        DecodeState3.secondCol = DecodeState3.second % c;
                        // Same column: both rows move up one, wrapping from 0 to modulus - 1. With
                        // modulus 5, values 7 and 12 sit at (1,2) and (2,2), move to (0,2) and
                        // (1,2), and read table[2] and table[7].
                        if (DecodeState3.firstCol == DecodeState3.secondCol) {
                            DecodeState3.firstRow = (DecodeState3.firstRow + c - 1) % c;
                            DecodeState3.secondRow = (DecodeState3.secondRow + c - 1) % c;
                            int i1 = DecodeState3.firstRow * c + DecodeState3.firstCol;
                            int i2 = DecodeState3.secondRow * c + DecodeState3.secondCol;
                            cArr2[DecodeState3.index] = cArr[i1];
                            cArr2[DecodeState3.index + 1] = cArr[i2];
                        } else if (DecodeState3.firstRow == DecodeState3.secondRow) {
                            DecodeState3.firstCol = (DecodeState3.firstCol + c - 1) % c;
                            DecodeState3.secondCol = (DecodeState3.secondCol + c - 1) % c;
                            int i1 = DecodeState3.firstRow * c + DecodeState3.firstCol;
                            int i2 = DecodeState3.secondRow * c + DecodeState3.secondCol;
                            cArr2[DecodeState3.index] = cArr[i1];
                            cArr2[DecodeState3.index + 1] = cArr[i2];
                        } else {
                            int i1 = DecodeState3.firstRow * c + DecodeState3.secondCol;
                            int i2 = DecodeState3.secondRow * c + DecodeState3.firstCol;
                            cArr2[DecodeState3.index] = cArr[i1];
                            cArr2[DecodeState3.index + 1] = cArr[i2];
                        }
                    }
                    DecodeState3.index += 2;
                }
            }
            decoded = new String(cArr2);
        }
        return decoded;
    }

    /**
     * Grid width used by decodeTable for its row and column arithmetic.
     */
    private static char modulus;

    /**
     * Grid read by decodeTable, indexed as row * modulus + column.
     */
    private static char[] table;

    // Counters updated on each call to steer branch selection.
    private static int slot = 0;

    /**
     * Paired with slot: each counter update reads one of the two and writes the other.
     */
    private static int slotNext = 1;

    static {
        modulus = (char) 5;
        table = new char[]{};
        XOR_KEY = -6026126046740549344L;
    }
}
