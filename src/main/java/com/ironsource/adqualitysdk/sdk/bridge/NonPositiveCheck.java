/*
 * Supplies a comparison operator that accepts a comparison result of zero or below and rejects a
 * positive one, plus a symbol string built by decodeChars. decodeChars runs under the
 * StringDecodeState lock because its loop index, current char and shift are static fields shared
 * with other callers. Both overrides rewrite two static counters modulo 128, and the parity of the
 * new value chooses a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class NonPositiveCheck extends ComparisonOperatorBase {
    /**
     * Subtracted after the offset is added, so a char of 100 with offset 192 becomes 100 + 192 -
     * 131 = 161.
     */
    private static int keyInt = 131;
    private static int counterA = 0;
    private static int counterB = 1;

    public NonPositiveCheck(final Expression left, final Expression right, final IndexedName indexedName) {
        super(left, right, indexedName);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeChars(final int offset, final boolean reverse, final int rotation, final String data, final int length) {
        final char[] charArray = data != null ? data.toCharArray() : null;
        synchronized (StringDecodeState.lock) {
            final char[] value = new char[length];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < length) {
                StringDecodeState.current = charArray[StringDecodeState.index];
                value[StringDecodeState.index] = (char)(StringDecodeState.current + offset);
                value[StringDecodeState.index] -= NonPositiveCheck.keyInt;
                ++StringDecodeState.index;
            }
            if (rotation > 0) {
                StringDecodeState.shift = rotation;
                final char[] value2 = new char[length];
                System.arraycopy(value, 0, value2, 0, length);
                // The first rotation chars go to the end and the rest slide to the front, so wxyz
                // with rotation 1 becomes xyzw.
                System.arraycopy(value2, 0, value, length - StringDecodeState.shift, StringDecodeState.shift);
                System.arraycopy(value2, StringDecodeState.shift, value, 0, length - StringDecodeState.shift);
            }
            char[] array = value;
            if (reverse) {
                final char[] value3 = new char[length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < length) {
                    value3[StringDecodeState.index] = value[length - StringDecodeState.index - 1];
                    ++StringDecodeState.index;
                }
                array = value3;
            }
            return new String(array);
        }
    }

    /**
     * A result of -3 or 0 passes the positive check and reaches the final return of true, while 2
     * returns false.
     */
    @Override
    final boolean acceptsCompare(final int compareResult) {
        final int counterA = NonPositiveCheck.counterB + 93;
        NonPositiveCheck.counterA = counterA % 128;
        if (counterA % 2 != 0) {
            final int length = ((Object[])null).length;
            if (compareResult > 0) {
                return false;
            }
        }
        else if (compareResult > 0) {
            return false;
        }
        final int counterB2 = NonPositiveCheck.counterA + 13;
        NonPositiveCheck.counterB = counterB2 % 128;
        final int n3 = counterB2 % 2;
        return true;
    }

    @Override
    public final String getSymbol() {
        final int counterB = NonPositiveCheck.counterA + 109;
        NonPositiveCheck.counterB = counterB % 128;
        final String label;
        // Parity of counterA + 109 picks the branch: the even branch asks for reversed output with
        // an offset of 30751 shifted right by the meta-state mask's low byte read as signed, and
        // the odd branch skips reversal and uses that signed byte plus 192.
        if (counterB % 2 == 0) {
            // axisFromString times 0 is always 0, so this branch requests zero characters from
            // decodeChars.
            label = decodeChars(30751 >>> (byte) KeyEvent.getModifierMetaStateMask(), true, AndroidCharacter.getMirror('\b') + 93, "", MotionEvent.axisFromString("") * 0);
        }
        else {
            label = decodeChars((byte) KeyEvent.getModifierMetaStateMask() + 192, false, AndroidCharacter.getMirror('0') - 46, "", 1 - MotionEvent.axisFromString(""));
        }
        return label.intern();
    }
}
