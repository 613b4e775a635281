/*
 * Holds one session's device-id state: the id and its type, a tag, a label, enabled and limited
 * flags, a dirty flag and string maps, plus app key, initialization source, COPPA and metadata
 * settings. Most accessors also step two shared static counters modulo 128 and throw when the new
 * value has a given parity, so the order of calls across all instances decides whether a call
 * returns. The tag starts as a string decoded by decrypt, and its getter and setter synchronize on
 * the instance. resetUserId raises the dirty flag, isDirty reports it and resetDirty clears it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;

public final class DeviceIdState {
    private String deviceId = "";
    /**
     * The length argument is 7 minus the thread id shifted right by 22, so it stays 7 while the
     * thread id is below 2^22.
     */
    private String deviceTag = decrypt("\u5b99\uc139\ud3b1\ua18c\u7f9f\ud011\u7ded\u78dd", 7 - (android.os.Process.myTid() >> 22)).intern();
    private boolean enabled = true;
    private String label = "";
    private boolean limited = false;
    private boolean dirty = false;
    private Map<String, String> extras;
    private ISAdQualityDeviceIdType deviceIdType;

    // Shared rolling counters; accessors throw on certain parity states.
    private static int checkCounter = 0;
    private static int flowCounter = 1;

    // Key words used by decrypt().
    private static char key0 = '\u61eb';

    private static char key1 = '\u5bfb';

    private static char key2 = '\ubce7';

    private static char key3 = '\u7b7e';

    /**
     * Worked example from checkCounter 0: i = 21, then i2 = (21 + 99) % 128 = 120, which is even,
     * so the flag is returned; an odd i2 throws a NullPointerException.
     */
    public final boolean isDirty() {
        int i = (checkCounter + 21) % 128;
        flowCounter = i;
        boolean z2 = this.dirty;
        int i2 = (i + 99) % 128;
        checkCounter = i2;
        if (i2 % 2 == 0) {
            return z2;
        }
        throw null;
    }

    /**
     * Clears the flag raised by resetUserId; this method only steps the counters and never throws.
     */
    public final void resetDirty() {
        int i = (flowCounter + 107) % 128;
        checkCounter = i;
        this.dirty = false;
        checkCounter = (flowCounter + 41) % 128;
    }

    // Decodes an embedded string in 16-round blocks of two chars; the lock guards the shared cursor.
    private static String decrypt(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // Holding the lock for the whole loop keeps another decrypt call from moving the shared
        // cursor partway through this string.
        synchronized (CipherState.lock) {
            char[] cArr = new char[charArray.length];
            CipherState.cursor = 0;
            char[] cArr2 = new char[2];
            // Each pass consumes two chars, so the input length must be even.
            while (CipherState.cursor < charArray.length) {
                cArr2[0] = charArray[CipherState.cursor];
                cArr2[1] = charArray[CipherState.cursor + 1];
                // The round value starts at 58224 and drops by 40503 each round in int arithmetic;
                // each round changes the second char first, then the first, using the other char
                // and the four key words.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - ((((cArr2[0] << 4) + key2) ^ (cArr2[0] + i2)) ^ ((cArr2[0] >>> 5) + key3)));
                    cArr2[0] = (char) (cArr2[0] - ((((cArr2[1] << 4) + key0) ^ (cArr2[1] + i2)) ^ ((cArr2[1] >>> 5) + key1)));
                    i2 -= 40503;
                }
                cArr[CipherState.cursor] = cArr2[0];
                cArr[CipherState.cursor + 1] = cArr2[1];
                CipherState.cursor += 2;
            }
            // Only the first i decoded chars are kept; an i larger than the input length throws
            // IndexOutOfBoundsException.
            return new String(cArr, 0, i);
        }
    }

    /**
     * The label is stored before either parity check, so it stays set even when the call throws.
     */
    public final void setLabel(String label) {
        int i = (checkCounter + 109) % 128;
        flowCounter = i;
        this.label = label;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int i2 = (checkCounter + 5) % 128;
        flowCounter = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Synchronized like getDeviceTag, so reads and writes of the tag on one instance do not
     * interleave.
     */
    public final synchronized void setDeviceTag(String deviceTag) {
        int i = (checkCounter + 85) % 128;
        flowCounter = i;
        this.deviceTag = deviceTag;
        if (i % 2 == 0) {
            throw null;
        }
        flowCounter = (checkCounter + 63) % 128;
    }

    /**
     * From checkCounter 0, i = 87, which is odd, so the call returns; from checkCounter 1, i = 88
     * and it throws after the id is already stored.
     */
    public final void setDeviceId(String deviceId) {
        flowCounter = (checkCounter + 77) % 128;
        this.deviceId = deviceId;
        int i = (checkCounter + 87) % 128;
        flowCounter = i;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Steps checkCounter only and never throws.
     */
    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        checkCounter = (flowCounter + 11) % 128;
        this.deviceIdType = deviceIdType;
        checkCounter = (flowCounter + 115) % 128;
    }

    public final String getDeviceId() {
        int i = (checkCounter + 65) % 128;
        flowCounter = i;
        String str = this.deviceId;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        checkCounter = (flowCounter + 77) % 128;
        return str;
    }

    public final boolean isEnabled() {
        int i = (checkCounter + 85) % 128;
        flowCounter = i;
        boolean z = this.enabled;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return z;
    }

    public final String getDeviceTag() {
        synchronized (this) {
            checkCounter = (flowCounter + 91) % 128;
            String str = this.deviceTag;
            int i = (checkCounter + 83) % 128;
            flowCounter = i;
            if (i % 2 != 0) {
                return str;
            }
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Returns only if the first value is even and the second odd; flowCounter 1 gives 108, then
     * (108 + 93) % 128 = 73, so it returns.
     */
    public final void setEnabled(boolean enabled) {
        int i = (flowCounter + 107) % 128;
        checkCounter = i;
        this.enabled = enabled;
        if (i % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        int i2 = (checkCounter + 93) % 128;
        flowCounter = i2;
        if (i2 % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * The label is returned only when (flowCounter + 19) % 128 is even; for example, flowCounter 1
     * gives 20.
     */
    public final String getLabel() {
        checkCounter = (flowCounter + 49) % 128;
        String str = this.label;
        int i = (flowCounter + 19) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * From checkCounter 0, i = 11 passes the first check, then (11 + 61) % 128 = 72 passes the
     * second, so the call returns.
     */
    public final void setLimited(boolean limited) {
        int i = (checkCounter + 11) % 128;
        flowCounter = i;
        this.limited = limited;
        if (i % 2 == 0) {
            throw null;
        }
        int i2 = (flowCounter + 61) % 128;
        checkCounter = i2;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Since 128 is even, both checks depend only on the parity of flowCounter: an odd value makes
     * both sums even and returns the flag, while an even value throws at the first check.
     */
    public final boolean isLimited() {
        int i = (flowCounter + 39) % 128;
        checkCounter = i;
        boolean z = this.limited;
        if (i % 2 != 0) {
            throw null;
        }
        int i2 = (flowCounter + 103) % 128;
        checkCounter = i2;
        if (i2 % 2 == 0) {
            return z;
        }
        throw null;
    }

    /**
     * Returns the stored map itself, which is null until setExtras runs; this getter never throws.
     */
    public final Map<String, String> getExtras() {
        checkCounter = (flowCounter + 57) % 128;
        Map<String, String> map = this.extras;
        flowCounter = (checkCounter + 55) % 128;
        return map;
    }

    /**
     * The map is stored first; the call then returns only when flowCounter is odd, since that
     * makes flowCounter + 99 even.
     */
    public final void setExtras(Map<String, String> map) {
        int i = (flowCounter + 99) % 128;
        checkCounter = i;
        this.extras = map;
        if (i % 2 != 0) {
            throw null;
        }
        flowCounter = (checkCounter + 113) % 128;
    }

    /**
     * Returns only when flowCounter is odd, making flowCounter + 51 even.
     */
    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = (flowCounter + 51) % 128;
        checkCounter = i;
        int i2 = i % 2;
        ISAdQualityDeviceIdType iSAdQualityDeviceIdType = this.deviceIdType;
        if (i2 != 0) {
            throw null;
        }
        return iSAdQualityDeviceIdType;
    }

    private String appKey;
    private String initializationSource;
    private boolean coppa;
    private Map<String, String> metaData;

    /**
     * These setters store the value directly, without stepping the counters or throwing.
     */
    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setInitializationSource(String initializationSource) {
        this.initializationSource = initializationSource;
    }

    public final void setCoppa(boolean coppa) {
        this.coppa = coppa;
    }

    public final void setMetaData(Map<String, String> metaData) {
        this.metaData = metaData;
    }

    /** The app gave no user id: the next request says the id was made anew. */
    public final void resetUserId() {
        this.dirty = true;
    }
}
