/*
 * Routes SDK errors, exceptions, events and info messages to AdQualityLogger output and to an
 * ErrorReportListener that is held weakly. The public entry points funnel into two private
 * workers. logInternal handles errors and events and forwards them through sendEvent with a stack
 * trace, while logTagged handles info and forwards through sendMessage. The logging paths wrap
 * their work in catch-all blocks that return quietly. Text fragments joined into the messages come
 * from decode, which rebuilds strings from keyChars under a shared lock, and most methods rewrite
 * the static counters tick and seed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class DebugLogger {
    /**
     * Held weakly so the logger never keeps the listener alive; once it is collected, or before
     * setListener runs, the listener lookup in logInternal and logTagged returns early or throws
     * into a catch that returns, so nothing is forwarded.
     */
    private static WeakReference<ErrorReportListener> listener;
    /**
     * tick and seed are bounded counters: each update sets one to the other plus a constant,
     * modulo 128, so both stay in 0..127, and their parity selects branches in several methods.
     */
    private static int tick = 0;
    private static int seed = 1;
    private static char[] keyChars = {};

    /**
     * Forwards message unchanged to the listener through logError with isEvent, debugLog and
     * toFile all false, so nothing is written to AdQualityLogger first.
     */
    public static void reportError(final String TAG, final String reason, final String message, final Throwable error) {
        int i = tick + 83;
        seed = i % 128;
        int r1 = i % 2;
        try {
            logError(TAG, reason, message, error, false);
        } catch (Throwable e) {
            return;
        }
        int i2 = seed + 125;
        tick = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Replaces any earlier listener; passing null makes get return null, which stops forwarding.
     */
    public static void setListener(ErrorReportListener reportListener) {
        listener = new WeakReference<>(reportListener);
        int i = tick + 33;
        seed = i % 128;
        int r1 = i % 2;
    }

    /**
     * Walks the cause chain until getCause returns null and returns that last throwable; error
     * must not be null, and a throwable with no cause is returned itself.
     */
    public static Throwable getRootCause(Throwable error) {
        while (true) {
            if (error.getCause() == null) {
                return error;
            }
            int i = seed + 73;
            tick = i % 128;
            int r1 = i % 2;
            error = error.getCause();
            if (r1 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        }
    }

    /**
     * The force flag comes from the counter's parity: with tick 0, i is 113, which is odd, so
     * force is false and seed becomes 113.
     */
    public static void logThrowable(String tag, String message, Throwable error, boolean isMajor) {
        int i = tick + 113;
        seed = i % 128;
        try {
            if (i % 2 != 0) {
                logThrowable(tag, message, error, isMajor, false);
            } else {
                logThrowable(tag, message, error, isMajor, true);
            }
        } catch (Throwable e) {
        }
    }

    public static void logThrowable(String tag, String message, Throwable error, boolean isMajor, boolean force) {
        int i = seed + 119;
        tick = i % 128;
        int r1 = i % 2;
        try {
            logException(tag, message, error, isMajor, force, false);
        } catch (Throwable e) {
            return;
        }
        int i2 = seed + 111;
        tick = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Delegates to logTagged, so an empty message produces no output at all.
     */
    public static void logInfo(String tag, String info, String message, String fullError) {
        int i = seed + 49;
        tick = i % 128;
        try {
            if (i % 2 == 0) {
                logTagged(tag, info, message, fullError);
            } else {
                logTagged(tag, info, message, fullError);
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * When isEventException is true, the reason and the throwable are logged as two separate
     * lines; otherwise one errorWithFlag line carries both. Either way the call ends in
     * logInternal with isEvent false, so the listener receives the decoded prefix plus TAG as its
     * message and canReport as its debug flag.
     */
    public static void logException(String TAG, String reason, Throwable error, boolean isEventException, boolean canReport, boolean toFile) {
        int i = seed + 105;
        tick = i % 128;
        try {
            if (i % 2 != 0) {
                int r1 = 58 / 0;
            }
        } catch (Throwable e) {
            return;
        }
        try {
            if (isEventException) {
                int i2 = tick + 11;
                seed = i2 % 128;
                AdQualityLogger.errorByFlag(TAG, reason, toFile);
                if (i2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                if (error != null) {
                    AdQualityLogger.errorWithFlag(TAG, decode(false, new int[]{}, "").intern(), error, toFile);
                }
            } else {
                AdQualityLogger.errorWithFlag(TAG, reason, error, toFile);
            }
        } catch (Throwable e) {
            return;
        }
        try {
            logInternal(TAG, reason, decode(true, new int[]{}, "").intern() + TAG, error, null, false, canReport, toFile);
        } catch (Throwable e) {
        }
    }

    /**
     * canReport is not read; logInternal always receives false for debugLog and toFile and a null
     * bundle.
     */
    private static void logError(String TAG, String reason, String message, Throwable error, boolean canReport) {
        int i = tick + 29;
        seed = i % 128;
        int r1 = i % 2;
        try {
            logInternal(TAG, reason, message, error, null, false, false, false);
        } catch (Throwable e) {
            return;
        }
        int i2 = tick + 17;
        seed = i2 % 128;
        int r3 = i2 % 2;
    }

    /**
     * The only caller here that passes isEvent true, so the event is also written locally before
     * being forwarded with its JSON data.
     */
    public static void logEvent(String TAG, String reason, String message, Throwable error, JSONObject data, boolean toFile) {
        int i = tick + 11;
        seed = i % 128;
        int r1 = i % 2;
        try {
            logInternal(TAG, reason, message, error, data, true, false, toFile);
        } catch (Throwable e) {
            return;
        }
        int i2 = tick + 63;
        seed = i2 % 128;
        int r3 = i2 % 2;
    }

    /**
     * Events get a composed message of extraInfo, a separator and TAG, which is logged together
     * with reason; non-events forward extraInfo untouched as the message.
     */
    private static void logInternal(String TAG, String reason, String extraInfo, Throwable cause, JSONObject bundle, boolean isEvent, boolean debugLog, boolean toFile) {
        int i = seed + 33;
        tick = i % 128;
        int r1 = i % 2;
        String message;
        ErrorReportListener reportListener;
        try {
            if (isEvent) {
                StringBuilder sb = new StringBuilder();
                sb.append(extraInfo);
                message = sb.append(decode(false, new int[]{}, "").intern()).append(TAG).toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(reason);
                sb2.append(decode(true, new int[]{}, "").intern());
                String fullMessage = sb2.append(message).append(decode(true, new int[]{}, null).intern()).toString();
                AdQualityLogger.errorWithFlag(TAG, fullMessage, cause, toFile);
            } else {
                message = extraInfo;
            }
            reportListener = listener.get();
            if (reportListener == null) {
                return;
            }
        } catch (Throwable th) {
            return;
        }
        int i3 = seed + 31;
        tick = i3 % 128;
        int r52 = i3 % 2;
        try {
            if (r52 != 0) {
                // Log.getStackTraceString yields an empty string for a null cause, so events
                // without a throwable still reach the listener.
                reportListener.sendEvent(TAG, reason, message, Log.getStackTraceString(cause), bundle, debugLog);
                int r6 = 42 / 0;
            } else {
                reportListener.sendEvent(TAG, reason, message, Log.getStackTraceString(cause), bundle, debugLog);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns before any output when extraInfo is null or empty.
     */
    private static void logTagged(String TAG, String reason, String extraInfo, String exceptionMessage) {
        int i = seed + 113;
        tick = i % 128;
        int r1 = i % 2;
        String message;
        StringBuilder sb3;
        String suffix;
        buildSuffix:
        {
            try {
                if (TextUtils.isEmpty(extraInfo)) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(extraInfo);
                sb.append(decode(false, new int[]{}, "").intern());
                message = sb.append(TAG).toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(decode(false, new int[]{}, "").intern());
                AdQualityLogger.errorByFlag(TAG, sb2.append(message).append(decode(false, new int[]{}, "").intern()).toString(), false);
                sb3 = new StringBuilder();
                sb3.append(reason);
                // A null exceptionMessage gives an empty suffix, and the break skips the counter
                // update below; the listener still receives the null itself.
                if (exceptionMessage == null) {
                    suffix = "";
                    break buildSuffix;
                }
                StringBuilder sb4 = new StringBuilder();
                sb4.append(decode(true, new int[]{}, "").intern());
                sb4.append(exceptionMessage);
                suffix = sb4.toString();
            } catch (Throwable th) {
                return;
            }
            int i2 = seed + 39;
            tick = i2 % 128;
            int r2 = i2 % 2;
        }
        ErrorReportListener reportListener;
        try {
            // Second local line: reason followed by the optional suffix.
            AdQualityLogger.errorByFlag(TAG, sb3.append(suffix).toString(), false);
            reportListener = listener.get();
            if (reportListener == null) {
                return;
            }
        } catch (Throwable th) {
            return;
        }
        int i3 = seed + 19;
        tick = i3 % 128;
        try {
            if (i3 % 2 == 0) {
                reportListener.sendMessage(TAG, reason, message, exceptionMessage);
            } else {
                reportListener.sendMessage(TAG, reason, message, exceptionMessage);
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable th) {
        }
    }

    // Rebuilds a string from a slice of keyChars: optional bit mask, rotation, reversal and shift.
    private static String decode(boolean reverse, int[] layout, String bits) throws UnsupportedEncodingException {
        // mask holds one byte per output char; a null bits string skips the masking step.
        byte[] mask = bits != null ? bits.getBytes("") : null;
        String result;
        // The lock guards StringDecoderState.index, a shared static loop counter that every loop
        // below reuses.
        synchronized (StringDecoderState.lock) {
            // layout is read as offset, length, shift, rotation; it needs at least four entries,
            // and offset plus length must fit in keyChars.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = keyChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (mask != null) {
                char[] masked = new char[length];
                StringDecoderState.index = 0;
                char previous = '\0';
                while (StringDecoderState.index < length) {
                    if (mask[StringDecoderState.index] == 1) {
                        // Each char is doubled, plus the mask bit, minus the previous result char:
                        // with chars 3 and 5 and mask 1, 0, the outputs are 6+1-0=7 and 10-7=3.
                        masked[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) + 1 - previous);
                    } else {
                        masked[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - previous);
                    }
                    previous = masked[StringDecoderState.index];
                    StringDecoderState.index++;
                }
                chars = masked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                // Rotates left by rotation: for abcde with rotation 2, split is 3 and the result
                // is cdeab; rotation must not exceed length.
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
                    StringDecoderState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    // The shift runs last, after masking, rotation and reversal, and subtracts
                    // layout[2] from every char.
                    chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - layout[2]);
                    StringDecoderState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
