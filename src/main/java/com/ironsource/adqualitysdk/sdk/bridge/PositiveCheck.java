/*
 * Accepts a comparison only when the compare value is strictly positive. The operator symbol comes
 * from a decoder that turns a table of deltas into a running sum of chars, with its working state
 * kept in static fields of DecodeBuffer under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

public final class PositiveCheck extends ComparisonOperatorBase {
    /**
     * byteTable takes priority: shortTable is read only when byteTable is null.
     */
    private static byte[] byteTable = new byte[]{-106};
    private static int indexOffset = -1086258224;
    private static short[] shortTable;
    private static int lengthShift = 107;
    private static int charBase = 49848151;

    // Decodes an obfuscated string as running sums of table deltas.
    private static String decode(int xb, int xc, byte initialChar, int index, short length) {
        // pos, key, ch, prev and idx are shared static fields, so without this lock concurrent
        // symbol lookups in any class that uses DecodeBuffer would interleave.
        synchronized (DecodeBuffer.lock) {
            StringBuilder key = new StringBuilder();
            // A computed length of -1 is a sentinel that means the length is read from the table
            // entry at indexOffset + index; zero or any other negative value yields an empty
            // string.
            int index2 = xb + lengthShift;
            boolean lengthFromTable = index2 == -1;
            if (lengthFromTable) {
                index2 = byteTable != null ? (byte) (byteTable[indexOffset + index] + lengthShift) :
                        (short) (shortTable[indexOffset + index] + lengthShift);
            }
            if (index2 > 0) {
                // Deltas are read from pos downward, one per char after the first, so index2 chars
                // use index2 - 1 entries, shifted one slot up when the first slot held the length.
                DecodeBuffer.pos = index2 + indexOffset - 2 + index + (lengthFromTable ? 1 : 0);
                DecodeBuffer.key = initialChar;
                // The first char is charBase + xc. Each next char adds the table entry, offset by
                // length and XORed with initialChar, to the char before it.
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

    public PositiveCheck(
            final Expression left,
            final Expression right,
            final IndexedName indexedName
    ) {
        super(left, right, indexedName);
    }

    @Override
    final boolean acceptsCompare(final int compare) {
        // Strictly greater than zero: 1 passes, while 0 and -1 do not.
        return compare > 0;
    }

    @Override
    public final String getSymbol() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return decode(Long.compare(currentThreadTimeMillis, -1L) - 109,
                -49848088 - Long.compare(elapsedRealtime, 0L),
                (byte) (-68 - KeyEvent.getDeadChar(0, 0)),
                TextUtils.lastIndexOf("", '0', 0) + 1086258225,
                (short) KeyEvent.getDeadChar(0, 0)).intern();
    }
}
