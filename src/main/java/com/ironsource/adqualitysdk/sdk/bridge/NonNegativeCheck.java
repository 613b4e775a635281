/*
 * Accepts a comparison when the compare value is zero or positive. Its operator symbol is built by
 * a table-driven decoder whose cursor, key and previous char are static fields of DecodeBuffer, so
 * each call runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class NonNegativeCheck extends ComparisonOperatorBase {
    /**
     * decode reads byteTable whenever it is non-null and uses shortTable only when byteTable is
     * null.
     */
    private static byte[] byteTable = new byte[]{-105, 0};
    private static int indexOffset = 332757684;
    private static short[] shortTable;
    private static int lengthShift = 62;
    private static int charBase = 745013558;

    // Decodes an obfuscated string as running sums of table deltas.
    private static String decode(int xb, int xc, byte initialChar, int index, short length) {
        synchronized (DecodeBuffer.lock) {
            StringBuilder key = new StringBuilder();
            // The output length is xb plus lengthShift. Only the sentinel -1 makes decode read the
            // length from the table instead, and a length of zero or less returns an empty string.
            int index2 = xb + lengthShift;
            boolean lengthFromTable = index2 == -1;
            if (lengthFromTable) {
                index2 = byteTable != null ? (byte) (byteTable[indexOffset + index] + lengthShift) :
                        (short) (shortTable[indexOffset + index] + lengthShift);
            }
            if (index2 > 0) {
                // pos starts at the highest delta slot and counts down to indexOffset + index, or
                // to one slot past it when that slot held the length, so the entries are read in
                // reverse order.
                DecodeBuffer.pos = index2 + indexOffset - 2 + index + (lengthFromTable ? 1 : 0);
                DecodeBuffer.key = initialChar;
                // The first char is charBase + xc itself. Each later char is the previous char
                // plus a table entry that is shifted by length and XORed with initialChar.
                DecodeBuffer.ch = (char)(charBase + xc);
                key.append(DecodeBuffer.ch);
                DecodeBuffer.prev = DecodeBuffer.ch;
                for (DecodeBuffer.idx = 1; DecodeBuffer.idx < index2; ++DecodeBuffer.idx) {
                    if (byteTable != null) {
                        DecodeBuffer.ch = (char)(DecodeBuffer.prev + ((byte)(byteTable[DecodeBuffer.pos--] + length) ^ DecodeBuffer.key));
                    } else {
                        DecodeBuffer.ch = (char)(DecodeBuffer.prev + ((short)(shortTable[DecodeBuffer.pos--] + length) ^ DecodeBuffer.key));
                    }

                    key.append(DecodeBuffer.ch);
                    DecodeBuffer.prev = DecodeBuffer.ch;
                }
            }

            return key.toString();
        }
    }

    public NonNegativeCheck(
            final Expression left,
            final Expression right,
            final IndexedName indexedName
    ) {
        super(left, right, indexedName);
    }

    @Override
    final boolean acceptsCompare(final int compare) {
        // Zero counts as a match, so equal operands pass: 0 and 5 return true, and -1 returns
        // false.
        if (compare >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
       return decode((ViewConfiguration.getScrollDefaultDelay() >> 16) - 60,
               -745013497 - (byte) KeyEvent.getModifierMetaStateMask(),
               (byte) (TextUtils.indexOf("", '0', 0, 0) + 61),
               -332757684 - (ViewConfiguration.getWindowTouchSlop() >> 8),
               (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44)).intern();
    }
}
