/*
 * Implements subtraction for BinaryOperator: compute subtracts in double, long or int depending on
 * the operand types, and getSymbol produces the operator's text by running decode, a four-slot
 * keystream generator, over its inputs. decode clones the seed and key so that its slot updates
 * stay local, and it guards the static KeystreamState fields with that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class SubtractOperation extends BinaryOperator {
    private static char keyChar = '\ucdc0';
    private static int keyInt;
    private static long keyLong = 0;
    private static int counterA = 0;
    private static int counterB = 1;

    public SubtractOperation(final Expression left, final Expression right, final IndexedName indexedName) {
        super(left, right, indexedName);
    }

    // Decodes an obfuscated string with a keystream built from the seed and key characters.
    private static String decode(final String seed, final String key, final int keyOffset, final String data, final char mask) {
        final char[] charArray = data != null ? data.toCharArray() : null;
        final char[] charArray2 = key != null ? key.toCharArray() : null;
        final char[] charArray3 = seed != null ? seed.toCharArray() : null;
        synchronized (KeystreamState.lock) {
            // The seed and key must each hold at least four chars, because slots 0 to 3 are read
            // and written.
            final char[] copy = charArray3.clone();
            final char[] copy2 = charArray2.clone();
            copy[0] = (char)(mask ^ copy[0]);
            copy2[2] += (char)keyOffset;
            final int length = charArray.length;
            final char[] value = new char[length];
            KeystreamState.index = 0;
            while (KeystreamState.index < length) {
                // At index 0, n is 2 and n2 is 3: the quotient by 0xffff of the old seed[3] times
                // 0x7fce plus key[2] becomes key[3], and seed[0] times 0x7fce plus key[2], modulo
                // 0xffff, becomes the new seed[3]. The carry line must run before seed[n2] is
                // overwritten.
                final int n = (KeystreamState.index + 2) % 4;
                final int n2 = (KeystreamState.index + 3) % 4;
                final char c2 = (char)((copy[KeystreamState.index % 4] * '\u7fce' + copy2[n]) % '\uffff');
                KeystreamState.current = c2;
                copy2[n2] = (char)((copy[n2] * '\u7fce' + copy2[n]) / '\uffff');
                copy[n2] = c2;
                // Each output char XORs the input char with the freshly stored seed slot and with
                // all three static keys.
                value[KeystreamState.index] = (char)(charArray[KeystreamState.index] ^ copy[n2] ^ (int)SubtractOperation.keyLong ^ SubtractOperation.keyInt ^ SubtractOperation.keyChar);
                ++KeystreamState.index;
            }
            return new String(value);
        }
    }

    @Override
    public final Number compute(final Number left, final Number right) {
        final int subtract = SubtractOperation.counterA + 81;
        SubtractOperation.counterB = subtract % 128;
        final int n4 = subtract % 2;
        // A Double on either side yields a Double difference; otherwise a Long on either side
        // yields long, and the remaining case is int, where Integer.MIN_VALUE minus 1 wraps to
        // Integer.MAX_VALUE.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long) && !(right instanceof Long)) {
                return left.intValue() - right.intValue();
            }
            return left.longValue() - right.longValue();
        }
        final Double value = left.doubleValue() - right.doubleValue();
        final int subtract2 = SubtractOperation.counterB + 61;
        SubtractOperation.counterA = subtract2 % 128;
        if (subtract2 % 2 != 0) {
            final int length = ((Object[])null).length;
        }
        return value;
    }

    @Override
    public final String getSymbol() {
        final int counterA = SubtractOperation.counterB + 83;
        SubtractOperation.counterA = counterA % 128;
        final int n = counterA % 2;
        // decode narrows keyOffset to char before adding it to key[2], so only its low 16 bits
        // matter; interning lets equal results share one instance.
        final String s = decode("", "", -1776068179 - TextUtils.getTrimmedLength(""), "", (char)('\u9c2f' - ExpandableListView.getPackedPositionChild(0L))).intern();
        final int counterA2 = SubtractOperation.counterB + 91;
        SubtractOperation.counterA = counterA2 % 128;
        if (counterA2 % 2 != 0) {
            final int n2 = 0 / 0;
            return s;
        }
        return s;
    }
}
