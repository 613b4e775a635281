/*
 * Implements a not-equal operator on top of EqualityOperatorBase by supplying three match tests
 * and a symbol. matchesCompare returns false for a zero comparison result, matchesObjects returns
 * false for two references to the same object, and matchesStrings returns false for strings that
 * String.equals reports equal. getSymbol builds its text through decodeChars, which runs its loops
 * on the static StringDecodeState fields while holding that class's lock. Each of the four
 * overrides rewrites one of two static counters from the other plus a constant, reduced modulo
 * 128, and some use the result's parity to pick a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.ViewConfiguration;

public final class InequalityOperator extends EqualityOperatorBase {

    /**
     * Subtracted from every shifted character in decodeChars; for example, an input char of 65
     * with offset 91 becomes 65 + 91 - 43 = 113.
     */
    private static int keyInt = 43;
    private static int counterA = 0;
    private static int counterB = 1;

    public InequalityOperator(final Expression left, final Expression right, final IndexedName indexedName) {
        super(left, right, indexedName);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeChars(final int offset, final boolean reverse, final int rotation, final String data, final int length) {
        final char[] charArray = data != null ? data.toCharArray() : null;
        // The index, current char and shift are static StringDecodeState fields, so holding the
        // lock keeps concurrent decodes from overwriting each other's loop state.
        synchronized (StringDecodeState.lock) {
            final char[] value = new char[length];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < length) {
                StringDecodeState.current = charArray[StringDecodeState.index];
                value[StringDecodeState.index] = (char)(StringDecodeState.current + offset);
                value[StringDecodeState.index] -= InequalityOperator.keyInt;
                ++StringDecodeState.index;
            }
            // Rotates left by rotation places: abcde with rotation 2 moves the first two chars to
            // the end, giving cdeab, and a set reverse flag then turns that into baedc.
            if (rotation > 0) {
                StringDecodeState.shift = rotation;
                final char[] value2 = new char[length];
                System.arraycopy(value, 0, value2, 0, length);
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
     * A zero result returns false; for a nonzero result the return value is the parity test at the
     * end, so with counterB at its initial 1, counterA becomes 22 and true is returned.
     */
    @Override
    final boolean matchesCompare(final int compareResult) {
        if (compareResult == 0) {
            final int counterB = InequalityOperator.counterA + 63;
            InequalityOperator.counterB = counterB % 128;
            final int n = counterB % 2;
            return false;
        }
        final int counterA = InequalityOperator.counterB + 21;
        InequalityOperator.counterA = counterA % 128;
        return counterA % 2 == 0;
    }

    /**
     * Compares references with ==, not equals, so two distinct Integer objects both holding 5
     * count as different.
     */
    @Override
    final boolean matchesObjects(final Object o, final Object obj) {
        final int counterA = InequalityOperator.counterB + 81;
        InequalityOperator.counterA = counterA % 128;
        if (counterA % 2 != 0) {
            final int length = ((Object[])null).length;
            if (o == obj) {
                return false;
            }
        }
        else if (o == obj) {
            return false;
        }
        final int counterA2 = InequalityOperator.counterB + 29;
        InequalityOperator.counterA = counterA2 % 128;
        final int n = counterA2 % 2;
        return true;
    }

    /**
     * Calls equals on the first argument, so a null first string throws NullPointerException,
     * while a null second string simply compares unequal.
     */
    @Override
    final boolean matchesStrings(final String obj, final String anotherString) {
        final int n = InequalityOperator.counterA + 113;
        InequalityOperator.counterB = n % 128;
        final boolean equals = obj.equals(anotherString);
        if (n % 2 == 0) {
            ((InequalityOperator) null).hashCode();
            if (equals) {
                return false;
            }
        }
        else if (equals) {
            return false;
        }
        final int counterB = InequalityOperator.counterA + 1;
        InequalityOperator.counterB = counterB % 128;
        final int n2 = counterB % 2;
        return true;
    }

    @Override
    public final String getSymbol() {
        final int counterB = InequalityOperator.counterA + 5;
        InequalityOperator.counterB = counterB % 128;
        final int n1 = counterB % 2;
        // The sign of the elapsed CPU time, folded to -1, 0 or 1, makes the decode offset 92, 91
        // or 90.
        final long elapsedCpuTime = Process.getElapsedCpuTime();
        int n;
        if (elapsedCpuTime < 0L) {
            n = -1;
        }
        else if (elapsedCpuTime == 0L) {
            n = 0;
        }
        else {
            n = 1;
        }
        final String intern = decodeChars(91 - n, false, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2, "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2).intern();
        final int counterB2 = InequalityOperator.counterA + 111;
        InequalityOperator.counterB = counterB2 % 128;
        final int n2 = counterB2 % 2;
        return intern;
    }

}
