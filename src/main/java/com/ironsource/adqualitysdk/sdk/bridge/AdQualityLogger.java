/*
 * Static logging facade that sends tagged messages to android.util.Log at verbose, debug, info and
 * error levels. Public methods pass the caller's tag as both the debug-mode tag and the normal
 * tag, and funnel into one of four workers: verboseLog, debugLog, infoLog or errorLog. Each worker
 * first asks SdkController whether debug mode is on and, if so, logs at once under the debug tag.
 * Otherwise it logs under the normal tag only when the caller's enabled flag is true and the
 * configured ISAdQualityLogLevel accepts that level; verbose has no such flag. Tags are a decoded
 * prefix followed by the given name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {

    /**
     * Key passed to CipherState.transform and mixed into every character from the fifth onward in
     * decode.
     */
    private static long cipherKey = -3077246183162797397L;
    /**
     * Shared static counters that most methods here rewrite. Each assignment reduces modulo 128,
     * so both stay between 0 and 127, and some callers derive their enabled flag from the parity
     * of these counters.
     */
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    /**
     * Forwards to debugLog with enabled set from the parity of evenCounter + 43, so level-gated
     * output is on only when evenCounter is even; for example, evenCounter 0 gives 43, which is
     * odd, so enabled is true.
     */
    private static void debugWithLevelCheck(String debugTag, String tag, String message, Object obj) {
        int i = evenCounter + 43;
        oddCounter = i % 128;
        if (i % 2 != 0) {
            debugLog(debugTag, tag, message, obj, true);
        } else {
            debugLog(debugTag, tag, message, obj, false);
        }
    }

    /**
     * Reads the debug flag from the SdkController singleton on each call; when it is true, every
     * worker ignores both the enabled flag and the log level.
     */
    private static boolean debugModeEnabled() {
        int i = oddCounter + 3;
        evenCounter = i % 128;
        boolean z = SdkController.getInstance().isDebugMode();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = evenCounter + 61;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    /**
     * The tag is a decoded prefix followed by name, and intern returns the canonical copy of that
     * decoded prefix.
     */
    private static String buildTag(String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", -TextUtils.lastIndexOf("", '0')).intern());
        sb.append(name);
        String sb2 = sb.toString();
        int i = oddCounter + 59;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sb2;
    }

    /**
     * Queries SdkController on every call instead of caching, so a level change applies from the
     * next message on.
     */
    private static ISAdQualityLogLevel currentLogLevel() {
        int i = oddCounter + 107;
        evenCounter = i % 128;
        ISAdQualityLogLevel isAdQualityLogLevel = SdkController.getInstance().getLogLevel();
        if (i % 2 != 0) {
            int i2 = 36 / 0;
        }
        evenCounter = (oddCounter + 23) % 128;
        return isAdQualityLogLevel;
    }

    /**
     * Verbose output has no caller flag: outside debug mode it depends only on whether the
     * configured level accepts VERBOSE.
     */
    private static void verboseLog(String debugTag, String tag, String message) {
        int i = evenCounter + 7;
        oddCounter = i % 128;
        boolean debugMode;
        if (i % 2 == 0) {
            debugMode = debugModeEnabled();
            int length = ((Object[]) null).length;
        } else {
            debugMode = debugModeEnabled();
        }
        if (debugMode) {
            int i2 = evenCounter + 45;
            oddCounter = i2 % 128;
            Log.v(buildTag(debugTag), message);
            if (i2 % 2 == 0) {
                int i3 = 92 / 0;
            }
            return;
        }
        if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            oddCounter = (evenCounter + 117) % 128;
            Log.v(buildTag(tag), message);
        }
    }

    /**
     * Outside debug mode, output needs both enabled and a level that accepts INFO; info passes
     * true and infoMessage passes false, so infoMessage prints only in debug mode.
     */
    private static void infoLog(String debugTag, String tag, String message, boolean enabled) {
        evenCounter = (oddCounter + 77) % 128;
        if (debugModeEnabled()) {
            evenCounter = (oddCounter + 115) % 128;
            Log.i(buildTag(debugTag), message);
            return;
        }
        if (enabled) {
            int i = evenCounter + 123;
            oddCounter = i % 128;
            if (i % 2 != 0) {
                if (!currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                    return;
                }
            } else {
                boolean shouldPrintLog = currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO);
                Object obj = null;
                obj.hashCode();
                if (!shouldPrintLog) {
                    return;
                }
            }
            int i2 = oddCounter + 29;
            evenCounter = i2 % 128;
            Log.i(buildTag(tag), message);
            if (i2 % 2 != 0) {
                int i3 = 94 / 0;
            }
        }
    }

    /**
     * Uses tag for both debug-mode and level-gated output.
     */
    public static void verbose(String tag, String message) {
        oddCounter = (evenCounter + 45) % 128;
        verboseLog(tag, tag, message);
        oddCounter = (evenCounter + 61) % 128;
    }

    /**
     * The object is appended to the message inside debugLog, and debugWithLevelCheck picks enabled
     * from the counter parity.
     */
    public static void logObject(String tag, String message, Object obj) {
        int i = evenCounter + 89;
        oddCounter = i % 128;
        boolean z = i % 2 == 0;
        debugWithLevelCheck(tag, tag, message, obj);
        if (z) {
            Object nullRef = null;
            nullRef.hashCode();
        }
        int i2 = evenCounter + 3;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 15 / 0;
        }
    }

    /**
     * Routes through debugWithObject with no object, so enabled is false and the message appears
     * only in debug mode.
     */
    public static void debugMessage(String tag, String message) {
        int i = oddCounter + 15;
        evenCounter = i % 128;
        boolean z = i % 2 != 0;
        debugWithObject(tag, message, null);
        if (z) {
            int i3 = 39 / 0;
        }
        int i2 = oddCounter + 85;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passes enabled as false, so the message and obj reach the log only while debug mode is on.
     */
    public static void debugWithObject(String tag, String message, Object obj) {
        evenCounter = (oddCounter + 41) % 128;
        debugLog(tag, tag, message, obj, false);
        oddCounter = (evenCounter + 55) % 128;
    }

    /**
     * Only public worker: debugTag names the debug-mode output and tag names the level-gated
     * output, so callers can give them different values.
     */
    public static void debugLog(String debugTag, String tag, String message, Object obj, boolean enabled) {
        // A non-null obj is joined to the message with a decoded separator and its toString before
        // either branch runs, so both debug-mode and level-gated output carry it.
        if (obj != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(message);
            sb.append(decode("", -TextUtils.indexOf("", '0', 0)).intern());
            sb.append(obj.toString());
            message = sb.toString();
        }
        if (debugModeEnabled()) {
            Log.d(buildTag(debugTag), message);
            int i = evenCounter + 11;
            oddCounter = i % 128;
            if (i % 2 == 0) {
                int i2 = 15 / 0;
            }
            return;
        }
        // With enabled false and debug mode off, the message is dropped without the level ever
        // being queried.
        if (enabled) {
            int i = evenCounter + 51;
            oddCounter = i % 128;
            if (i % 2 == 0) {
                boolean shouldPrintLog = currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG);
                int length = ((Object[]) null).length;
                if (shouldPrintLog) {
                    Log.d(buildTag(tag), message);
                }
            } else if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                Log.d(buildTag(tag), message);
            }
        }
        evenCounter = (oddCounter + 61) % 128;
    }

    /**
     * enabled true: printed when the configured level accepts INFO.
     */
    public static void info(String tag, String message) {
        oddCounter = (evenCounter + 97) % 128;
        infoLog(tag, tag, message, true);
    }

    /**
     * enabled false: printed only in debug mode.
     */
    public static void infoMessage(String tag, String message) {
        oddCounter = (evenCounter + 49) % 128;
        infoLog(tag, tag, message, false);
        evenCounter = (oddCounter + 113) % 128;
    }

    /**
     * error may be null, in which case Log.e prints the message without a stack trace; outside
     * debug mode, output needs both enabled and a level that accepts ERROR.
     */
    private static void errorLog(String debugTag, String tag, String message, Throwable error, boolean enabled) {
        evenCounter = (oddCounter + 39) % 128;
        if (debugModeEnabled()) {
            Log.e(buildTag(debugTag), message, error);
            return;
        }
        if (enabled && currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            oddCounter = (evenCounter + 29) % 128;
            Log.e(buildTag(tag), message, error);
        }
    }

    /**
     * enabled is true when oddCounter + 99 is even; with the initial oddCounter of 1 the sum is
     * 100, so the first call logs if the level accepts ERROR.
     */
    public static void error(String tag, String message, Throwable error) {
        int i = oddCounter + 99;
        evenCounter = i % 128;
        errorLog(tag, tag, message, error, i % 2 == 0);
    }

    /**
     * Delegates to error with no throwable, so the same parity rule decides whether level-gated
     * output is on.
     */
    public static void errorMessage(String tag, String message) {
        oddCounter = (evenCounter + 43) % 128;
        error(tag, message, null);
        oddCounter = (evenCounter + 49) % 128;
    }

    /**
     * Same as logObject without an object: debugWithLevelCheck picks enabled from evenCounter.
     */
    public static void debug(String tag, String message) {
        evenCounter = (oddCounter + 63) % 128;
        debugWithLevelCheck(tag, tag, message, null);
        int i = evenCounter + 73;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * enabled is fixed at false, so the error and its stack trace are printed only in debug mode.
     */
    public static void errorThrowable(String tag, String message, Throwable error) {
        evenCounter = (oddCounter + 41) % 128;
        errorLog(tag, tag, message, error, false);
        int i = oddCounter + 9;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 87 / 0;
        }
    }

    /**
     * The caller chooses enabled, and no throwable is passed.
     */
    public static void errorByFlag(String tag, String message, boolean enabled) {
        int i = evenCounter + 99;
        oddCounter = i % 128;
        boolean z2 = i % 2 == 0;
        errorTagged(tag, tag, message, enabled);
        if (z2) {
            int i2 = 75 / 0;
        }
        evenCounter = (oddCounter + 67) % 128;
    }

    /**
     * The caller chooses enabled, and the throwable is passed through to Log.e.
     */
    public static void errorWithFlag(String tag, String message, Throwable error, boolean enabled) {
        evenCounter = (oddCounter + 25) % 128;
        errorLog(tag, tag, message, error, enabled);
        oddCounter = (evenCounter + 105) % 128;
    }

    /**
     * Goes through errorThrowable with no throwable, so the message prints only in debug mode.
     */
    public static void errorQuiet(String tag, String message) {
        int i = evenCounter + 125;
        oddCounter = i % 128;
        boolean z = i % 2 == 0;
        errorThrowable(tag, message, null);
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = oddCounter + 85;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Lets the caller use distinct tags: debugTag in debug mode and tag for level-gated output.
     */
    public static void errorTagged(String debugTag, String tag, String message, boolean enabled) {
        evenCounter = (oddCounter + 43) % 128;
        errorLog(debugTag, tag, message, null, enabled);
        oddCounter = (evenCounter + 49) % 128;
    }

    // Decodes an encoded string literal; the first four chars of the result act as the key.
    private static String decode(String str, int i) {
        // A null input reaches CipherState.transform as a null array.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // CipherState.index and offset are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's loop position.
        synchronized (CipherState.lock) {
            char[] chars = CipherState.transform(cipherKey, charArray, i);
            CipherState.index = 4;
            while (CipherState.index < chars.length) {
                CipherState.offset = CipherState.index - 4;
                // From the fifth char on, each char is XORed with one of the first four (index % 4
                // cycles 0 to 3) and with offset times cipherKey, of which only the low 16 bits
                // survive the char cast; at index 5 the offset is 1, so chars[1] and the key's low
                // bits are applied.
                chars[CipherState.index] = (char) (chars[CipherState.index] ^ chars[CipherState.index % 4] ^ CipherState.offset * cipherKey);
                CipherState.index++;
            }
            // The first four chars are left out of the result, so the transformed array needs at
            // least four chars, and exactly four yields an empty string.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
