/*
 * Validates a custom-mediation revenue record and, if it is accepted, schedules a task that sends
 * it to an AdInitializer as one JSON event. The constructor registers an ActivityDestroyListener
 * for this instance with the ActivityTracker singleton. reportRevenue calls isValidRevenue, which
 * checks null, negative revenue, network name and ad type in that order and logs an error for the
 * last three. Accepted records go to the Dispatcher with the ConfigManager delay, and the task
 * builds its JSON through buildRevenueJson and getNetworkName. The static counters sequenceSeed
 * and sequenceIndex are shared by many methods, and their parity picks between alternative
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

import org.json.JSONObject;

public final class RevenueReporter {
    /**
     * Final XOR mask in decryptString; after the char casts, only its low 16 bits affect the
     * result.
     */
    private static long xorKey = -8172646247909493253L;
    /**
     * Rolling counters: a step adds a constant to one counter, stores the sum mod 128 in the
     * other, and the sum's parity picks a branch. Example: from sequenceSeed 1, the ADMOB case
     * computes 100, sets sequenceIndex to 100 and, because 100 is even, takes the second return.
     */
    static int sequenceSeed = 1;
    static int sequenceIndex = 0;
    /**
     * Table that decryptChars reads from, beginning at its i2 argument.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplier for the position key in decryptChars: character n is XORed with n times this
     * value.
     */
    private static long decryptKey = -5123908835845607487L;
    /**
     * Receives the revenue event sent by the task that reportRevenue submits.
     */
    final AdInitializer eventSink;
    /**
     * Set to true once that task has sent an event; nothing in this class resets or reads it.
     */
    boolean reported;

    /**
     * Each constructed reporter passes a fresh ActivityDestroyListener holding itself to the
     * ActivityTracker singleton, so destroy events can reach this instance.
     */
    public RevenueReporter(AdInitializer eventSink) {
        this.eventSink = eventSink;
        ActivityTracker.getInstance()
                .addListener(new ActivityDestroyListener(this));
    }

    /**
     * Turns each listed mediation network into its name string through the decrypt helpers and
     * interns it, so equal names share one instance. A null or unlisted network falls through to
     * the empty string, which hasNetworkName treats as having no name.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        if (mediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            int i = sequenceSeed + 99;
            sequenceIndex = i % 128;
            if (i % 2 != 0) {
                return decryptChars(43 << Long.signum(ExpandableListView.getPackedPositionForChild(0, 1)), Long.signum(android.os.Process.getElapsedCpuTime()) + 19, (char) (TextUtils.lastIndexOf("", 'd', 1, 0) - 1)).intern();
            }
            return decryptChars(Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 6, 68 - Long.signum(android.os.Process.getElapsedCpuTime()), (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int i2 = sequenceIndex + 59;
            sequenceSeed = i2 % 128;
            if (i2 % 2 == 0) {
                return decryptChars(ViewConfiguration.getEdgeSlop() * 92 * 19, 60 >>> Color.alpha(0), (char) (-1 - ImageFormat.getBitsPerPixel(1))).intern();
            }
            return decryptChars(7 - (ViewConfiguration.getEdgeSlop() >> 16), 72 - Color.alpha(0), (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            int i3 = sequenceIndex + 113;
            sequenceSeed = i3 % 128;
            int i4 = i3 % 2;
            return decryptString("", 17681 - View.MeasureSpec.getSize(0)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decryptString("", 16799127 + Color.rgb(0, 0, 0)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.MAX) {
            return decryptChars(Long.signum(SystemClock.elapsedRealtime()) + 7, ExpandableListView.getPackedPositionChild(0L) + 80, (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 21686)).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            int i5 = sequenceIndex + 59;
            sequenceSeed = i5 % 128;
            if (i5 % 2 == 0) {
                return decryptString("", 33703 / TextUtils.indexOf("", "")).intern();
            }
            return decryptString("", TextUtils.indexOf("", "") + 33703).intern();
        }
        if (mediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return decryptChars((ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, 86 - TextUtils.indexOf("", '0'), (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 43227)).intern();
        }
        // Like ADMOB, this case reads sequenceSeed and writes sequenceIndex; the other cases do
        // the reverse or leave both counters alone.
        if (mediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            int i6 = sequenceSeed + 49;
            sequenceIndex = i6 % 128;
            if (i6 % 2 != 0) {
                long uptime = SystemClock.uptimeMillis();
                float maxVolume = AudioTrack.getMaxVolume();
                return decryptChars(4 >> Long.signum(uptime), 95 / (maxVolume > 2.0f ? 1 : (maxVolume == 2.0f ? 0 : -1)), (char) (ViewConfiguration.getLongPressTimeout() >> 22)).intern();
            }
            long uptime = SystemClock.uptimeMillis();
            float maxVolume = AudioTrack.getMaxVolume();
            return decryptChars(Long.signum(uptime) + 4, 100 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        }
        return "";
    }

    /**
     * Validation runs on the calling thread, and only accepted records are queued; the caller gets
     * no return value and learns of a rejection only through the error log.
     */
    public final void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue ad) {
        int i = sequenceSeed + 35;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        if (isValidRevenue(ad)) {
            // The anonymous task keeps a reference to ad, so its getters are read when the task
            // runs after the ConfigManager delay, not at submit time; the delay is read once per
            // call.
            Dispatcher.submit(new Task() {
                private static int seed;
                // Supplies the characters that decodeString slices.
                private static char[] charTable = {};

                // Decodes an obfuscated string from the char table using the given offset, length, shift and rotation
                private static String decodeString(boolean reverse, int[] params, String bitMask) throws UnsupportedEncodingException {
                    byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
                    String result;
                    // BitDecodeState.lock serializes use of the shared BitDecodeState.index
                    // counter, which each loop below uses as its position.
                    synchronized (BitDecodeState.lock) {
                        // params needs four ints: offset and length pick the slice of charTable,
                        // shift is later subtracted from every char, and rotation moves the start
                        // of the slice.
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] table = charTable;
                        char[] chars = new char[length];
                        System.arraycopy(table, offset, chars, 0, length);
                        // With a mask, each output is twice the input, plus one where the mask
                        // byte is exactly 1, minus the previous output. Example: inputs 3 and 5
                        // with mask 1,0 give 7, then 10 - 7 = 3. The mask needs at least length
                        // bytes.
                        if (bits != null) {
                            char[] decoded = new char[length];
                            BitDecodeState.index = 0;
                            char previous = '\0';
                            while (BitDecodeState.index < length) {
                                if (bits[BitDecodeState.index] == 1) {
                                    decoded[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) + 1 - previous);
                                } else {
                                    decoded[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) - previous);
                                }
                                previous = decoded[BitDecodeState.index];
                                BitDecodeState.index++;
                            }
                            chars = decoded;
                        }
                        // Rotates left by rotation places, which must not exceed length: with
                        // length 5 and rotation 2, abcde becomes cdeab.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int rest = length - rotation;
                            System.arraycopy(copy, 0, chars, rest, rotation);
                            System.arraycopy(copy, rotation, chars, 0, rest);
                        }
                        // Reversal comes after the mask and rotation steps and before the shift,
                        // so changing this order changes the decoded text.
                        if (reverse) {
                            char[] reversed = new char[length];
                            BitDecodeState.index = 0;
                            while (BitDecodeState.index < length) {
                                reversed[BitDecodeState.index] = chars[length - BitDecodeState.index - 1];
                                BitDecodeState.index++;
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            BitDecodeState.index = 0;
                            while (BitDecodeState.index < length) {
                                chars[BitDecodeState.index] = (char) (chars[BitDecodeState.index] - params[2]);
                                BitDecodeState.index++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                }

                @Override
                public final void execute() throws UnsupportedEncodingException {
                    int i = seed + 7;
                    int i2 = i % 128;
                    String eventName = decodeString(false, new int[]{}, "");
                    RevenueReporter.this.eventSink.sendEvent(eventName.intern(), Collections.singletonList(RevenueReporter.buildRevenueJson(ad)));
                    RevenueReporter.this.reported = true;
                }
            }, ConfigManager.getInstance().getDispatchDelay());
            int i2 = sequenceSeed + 9;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * The checks run in the order null, negative revenue, network name, then ad type, and a
     * failing check ends the method with false. Each failure after the null check logs a tag and
     * message produced by the decrypt helpers.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue ad) {
        int i = sequenceIndex + 27;
        sequenceSeed = i % 128;
        if (i % 2 != 0) {
            if (ad == null) {
                return false;
            }
        } else {
            ((RevenueReporter) null).superHashCode();
            if (ad == null) {
                return false;
            }
        }
        // Only values below 0.0 fail, so a zero revenue passes, while -0.01 logs an error and
        // returns false.
        if (ad.getRevenue() < 0.0d) {
            AdQualityLogger.errorMessage(decryptString("", View.combineMeasuredStates(0, 0) + 56417).intern(), decryptChars(67 + TextUtils.indexOf("", "", 0, 0), TextUtils.getOffsetAfter("", 0), (char) (33613 + (KeyEvent.getMaxKeyCode() >> 16))).intern());
            return false;
        }
        // The two branches differ only in how the tag and message arguments are formed; both log
        // an error and return false.
        if (!hasNetworkName(ad.getMediationNetwork())) {
            int i2 = sequenceSeed + 83;
            sequenceIndex = i2 % 128;
            if (i2 % 2 == 0) {
                String tag = decryptString("", 56418 - Long.signum(android.os.Process.getElapsedCpuTime())).intern();
                float length = PointF.length(0.0f, 0.0f);
                AdQualityLogger.errorMessage(tag, decryptString("", (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 10079).intern());
                return false;
            }
            String tag = decryptString("", 56418 >>> Long.compare(android.os.Process.getElapsedCpuTime(), 1L)).intern();
            float length = PointF.length(2.0f, 2.0f);
            AdQualityLogger.errorMessage(tag, decryptString("", (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) * 10252).intern());
            return false;
        }
        // Ad type is checked last, so a record with both a bad network and a bad type logs only
        // the network error.
        if (isReportableAdType(ad.getAdType())) {
            return true;
        }
        AdQualityLogger.errorMessage(decryptString("", 56369 + AndroidCharacter.getMirror('0')).intern(), decryptString("", 51991 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern());
        return false;
    }

    /**
     * The ad types for which this can return true are INTERSTITIAL, VIDEO, REWARDED_VIDEO and
     * REWARDED; the first two return true without touching the counters.
     */
    private static boolean isReportableAdType(ISAdQualityAdType adType) {
        if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO) {
            int i = sequenceIndex + 87;
            sequenceSeed = i % 128;
            if (i % 2 == 0) {
                ISAdQualityAdType rewardedVideo = ISAdQualityAdType.REWARDED_VIDEO;
                ((RevenueReporter) null).superHashCode();
                if (adType == rewardedVideo) {
                    return true;
                }
            } else if (adType == ISAdQualityAdType.REWARDED_VIDEO) {
                return true;
            }
            if (adType != ISAdQualityAdType.REWARDED) {
                int i2 = sequenceIndex + 69;
                sequenceSeed = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
        }
        return true;
    }

    /**
     * True only for a non-null network whose getNetworkName result is non-empty; the counters
     * advance on both paths.
     */
    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        int i = sequenceIndex + 63;
        sequenceSeed = i % 128;
        int i1 = i % 2;
        if (network != null) {
            int i2 = sequenceSeed + 55;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
            if (!TextUtils.isEmpty(getNetworkName(network))) {
                return true;
            }
        }
        int i4 = sequenceIndex + 43;
        sequenceSeed = i4 % 128;
        if (i4 % 2 != 0) {
            return false;
        }
        ((RevenueReporter) null).superHashCode();
        return false;
    }

    /**
     * Always marks the record as custom mediation, then copies the revenue, the placement and the
     * network name from getNetworkName into a JsonBuilder before converting it to a JSONObject.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue ad) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.setCustomMediation(true);
        jsonBuilder.setRevenue(Double.valueOf(ad.getRevenue()));
        jsonBuilder.setMediationNetwork(getNetworkName(ad.getMediationNetwork()));
        jsonBuilder.setPlacement(ad.getPlacement());
        JSONObject json = jsonBuilder.toJson();
        int i = sequenceIndex + 13;
        sequenceSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 15) == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return json;
    }

    // Decodes an obfuscated string with a position-dependent XOR key
    private static String decryptString(String str, int i) {
        // Character n of str is XORed with n times the key i, then with xorKey, and cut to 16
        // bits; DecodeState2.lock guards the shared key and index fields. Example: with key 3,
        // position 2 is XORed with 6 before xorKey.
        char[] charArray = str != null ? str.toCharArray() : (char[]) null;
        String result;
        synchronized (DecodeState2.lock) {
            DecodeState2.key = i;
            char[] cArr = new char[charArray.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < charArray.length) {
                cArr[DecodeState2.index] = (char) ((char) ((charArray[DecodeState2.index] ^ (DecodeState2.index * DecodeState2.key)) ^ xorKey));
                DecodeState2.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    // Decodes a slice of the encoded char table with a position-dependent XOR key
    private static String decryptChars(int i, int i2, char c) {
        // Builds i chars: char n is encodedChars[i2 + n] XOR n times decryptKey XOR c, cut to 16
        // bits, so i2 + i must stay within the table; DecodeState.lock guards the shared index.
        String str;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i];
            DecodeState.index = 0;
            while (DecodeState.index < cArr.length) {
                cArr[DecodeState.index] = (char) ((char) ((encodedChars[DecodeState.index + i2] ^ ((long) (DecodeState.index * decryptKey))) ^ ((long) c)));
                DecodeState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    /**
     * RevenueReporter extends only Object, so this returns Object's identity hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
