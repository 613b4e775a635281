/*
 * Holds one flag entry of an ad network: two booleans and a token string, each read once from the
 * JSON object under a key produced by decodeString. The decoder builds each key from a slice of a
 * static char table. It can then unpack the slice against a per-char bit array, rotate it, reverse
 * it and shift every char down. FlagConfigParser creates one instance for each entry of the flags
 * object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class FlagConfig {

    private boolean enabled;
    private boolean strict;
    private String token;

    /**
     * Both booleans fall back to false when their keys are absent, and the token is interned.
     */
    public FlagConfig(JSONObject jsonObject) {
        enabled = jsonObject.optBoolean(decodeString(false, new int[]{}, "").intern());
        strict = jsonObject.optBoolean(decodeString(false, new int[]{}, "").intern());
        token = StringInterner.intern(jsonObject.optString(decodeString(true, new int[]{}, "").intern()));
    }

    /**
     * Returns the enabled flag read at construction.
     */
    public final boolean isEnabled() {
        int i = decodeIndex + 105;
        int i2 = i % 128;
        boolean z;
        if ((i % 2 == 0 ? 88 : 45) != 45) {
            z = this.enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            z = this.enabled;
        }
        return z;
    }

    /**
     * Returns the interned token read at construction.
     */
    public final String getToken() {
        int i = decodeIndex + 99;
        int i2 = i % 128;
        int i3 = i % 2;
        String str = this.token;
        int i4 = decodeIndex + 121;
        int i5 = i4 % 128;
        int i6 = i4 % 2;
        return str;
    }

    /**
     * Returns the strict flag read at construction.
     */
    public final boolean isStrict() {
        int i = decodeIndex + 73;
        int i2 = i % 128;
        int i3 = i % 2;
        boolean strict2 = this.strict;
        int i4 = decodeIndex + 77;
        int i5 = i4 % 128;
        int i6 = i4 % 2;
        return strict2;
    }

    /**
     * The source chars for every decoded key; decodeString copies a slice of it chosen by offset
     * and length.
     */
    private static char[] decodeTable = {};

    private static int decodeIndex;

    /**
     * Decodes an obfuscated string constant from the character table.
     */
    private static String decodeString(boolean swapAdjacent, int[] rearrange, final String string) {
        // rearrange must hold at least four ints, in this order: offset, length, shift and
        // rotation. offset plus length must fall inside decodeTable. Any failure, including a
        // checked encoding exception from getBytes, is rethrown unchanged through sneakyThrow.
        try {
            // When string is non-null, its encoded bytes drive the unpack step, so there must be a
            // byte at every index below length.
            byte[] bytes = string != null ? string.getBytes("") : null;
            String decodeString;
            // StringDecoderState.index is static, so the lock keeps concurrent decodes from
            // sharing a loop position.
            synchronized (StringDecoderState.lock) {
                int offset = rearrange[0];
                int length = rearrange[1];
                int shift = rearrange[2];
                int rotation = rearrange[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    StringDecoderState.index = 0;
                    char prevChar = '\0';
                    while (StringDecoderState.index < length) {
                        // Each char is doubled, gets the byte as its low bit and has the previous
                        // result subtracted. For example, chars {3, 5} with bytes {1, 0} give
                        // 3*2+1-0 = 7, then 5*2-7 = 3.
                        if (bytes[StringDecoderState.index] == 1) {
                            unpacked[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) + 1 - prevChar);
                        } else {
                            unpacked[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - prevChar);
                        }
                        prevChar = unpacked[StringDecoderState.index];
                        StringDecoderState.index++;
                    }
                    chars = unpacked;
                }

                //  Rotate the chars
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This rotates left by rotation places. For example, length 5 and rotation 2
                    // give split 3, so abcde becomes cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                //  Reverse the chars
                if (swapAdjacent) {
                    // This reverses the whole array, so abcd becomes dcba.
                    char[] reversed = new char[length];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length) {
                        reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
                        StringDecoderState.index++;
                    }
                    chars = reversed;
                }

                //  Shift every char down
                if (shift > 0) {
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length) {
                        // This subtracts rearrange[2], the same value as shift, and the char cast
                        // wraps the result modulo 65536; for example, with shift 3, 'd' becomes
                        // 'a'.
                        chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - rearrange[2]);
                        StringDecoderState.index++;
                    }
                }

                decodeString = new String(chars);
            }
            return decodeString;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
