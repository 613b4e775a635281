/*
 * Implements multiplication for the BinaryOperator framework: compute multiplies in the widest
 * numeric type found among the two operands, and getSymbol produces the operator's text through
 * decode. decode reads one of three inputs, chosen by flagB and then flagA, and keeps its length
 * and index in static DecodeState4 fields guarded by that class's lock. Both overrides rewrite
 * static counters modulo 128, and getSymbol uses their parity to pick its offset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.nio.charset.Charset;

public final class MultiplyOperation extends BinaryOperator {
    private static char[] keyChars = new char[]{'\u0111'};
    private static int keyInt = 231;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * flagB selects the bytes input first; flagA is checked only when flagB is false, and picks
     * chars over codes.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;

    public MultiplyOperation(final Expression left, final Expression right, final IndexedName indexedName) {
        super(left, right, indexedName);
    }

    // Decodes an obfuscated string by mapping reversed codes through the key characters.
    private static String decode(final int offset, final int[] codes, final String chars, final String bytes) {
        // ISO-8859-1 maps each char from 0 to 255 to one byte, but Java bytes are signed, so chars
        // above 127 become negative values before offset is added.
        final byte[] byteCodes = bytes != null ? bytes.getBytes(Charset.forName("ISO-8859-1")) : null;
        final char[] charCodes = chars != null ? chars.toCharArray() : null;
        synchronized (DecodeState4.lock) {
            final char[] keyChars = MultiplyOperation.keyChars;
            final int keyInt = MultiplyOperation.keyInt;
            if (flagB) {
                DecodeState4.length = byteCodes.length;
                final char[] value = new char[DecodeState4.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    // Input is read back to front: output index i takes byte length-1-i, adds
                    // offset to index keyChars, and subtracts keyInt. Because keyChars holds a
                    // single entry, each byte plus offset must equal 0 or indexing throws.
                    value[DecodeState4.index] = (char)(keyChars[byteCodes[DecodeState4.length - 1 - DecodeState4.index] + offset] - keyInt);
                    ++DecodeState4.index;
                }
                return new String(value);
            }
            if (flagA) {
                DecodeState4.length = charCodes.length;
                final char[] value2 = new char[DecodeState4.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    // This branch and the codes branch subtract offset instead of adding it.
                    value2[DecodeState4.index] = (char)(keyChars[charCodes[DecodeState4.length - 1 - DecodeState4.index] - offset] - keyInt);
                    ++DecodeState4.index;
                }
                return new String(value2);
            }
            DecodeState4.length = codes.length;
            final char[] value3 = new char[DecodeState4.length];
            DecodeState4.index = 0;
            while (DecodeState4.index < DecodeState4.length) {
                value3[DecodeState4.index] = (char)(keyChars[codes[DecodeState4.length - 1 - DecodeState4.index] - offset] - keyInt);
                ++DecodeState4.index;
            }
            return new String(value3);
        }
    }

    @Override
    public final Number compute(final Number left, final Number right) {
        // Promotion order: a Double on either side gives a double product, otherwise a Long on
        // either side gives a long product, otherwise both operands are read with intValue, so a
        // Float 2.5 contributes only 2.
        if (!(left instanceof Double)) {
            final int counterB = MultiplyOperation.counterA + 107;
            MultiplyOperation.counterB = counterB % 128;
            final int n = counterB % 2;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    final int counterB2 = MultiplyOperation.counterA + 93;
                    MultiplyOperation.counterB = counterB2 % 128;
                    if (counterB2 % 2 == 0) {
                        final boolean isLong = right instanceof Long;
                        ((MultiplyOperation) null).hashCode();
                        if (!isLong) {
                            // int multiplication wraps on overflow: 65536 times 65536 yields 0,
                            // not 4294967296.
                            return left.intValue() * right.intValue();
                        }
                    }
                    else if (!(right instanceof Long)) {
                        return left.intValue() * right.intValue();
                    }
                }
                return left.longValue() * right.longValue();
            }
        }
        return left.doubleValue() * right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        final int counterA = MultiplyOperation.counterB + 73;
        MultiplyOperation.counterA = counterA % 128;
        // The counter's parity chooses between two offsets derived from the long-press timeout,
        // and the result is interned so equal text is shared as one String instance.
        final String intern = decode(counterA % 2 == 0 ? 127 - (ViewConfiguration.getLongPressTimeout() >> 16)
                : 47 - (ViewConfiguration.getLongPressTimeout() << 16), null, null, "").intern();
        final int counterB = MultiplyOperation.counterA + 81;
        MultiplyOperation.counterB = counterB % 128;
        if (counterB % 2 == 0) {
            final int length = ((Object[])null).length;
            return intern;
        }
        return intern;
    }

}
