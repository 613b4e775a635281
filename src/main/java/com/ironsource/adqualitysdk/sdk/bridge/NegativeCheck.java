/*
 * Accepts a comparison only when the compare value passed in by the comparison base is below zero.
 * Its symbol comes from a position-keyed XOR transform that works on static state shared through
 * DecodeState2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NegativeCheck extends ComparisonOperatorBase {
    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decrypt(String a, int b) {
        char[] string = a == null ? null : a.toCharArray();
        // Holding the lock keeps other calls from changing DecodeState2.key and index while this
        // loop reads them.
        synchronized (DecodeState2.lock) {
            DecodeState2.key = b;
            char[] res = new char[string.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < string.length) {
                res[DecodeState2.index] = (char) (string[DecodeState2.index] ^ DecodeState2.index * DecodeState2.key ^ mixKey);
                DecodeState2.index++;
            }
            return new String(res);
        }
    }

    private static long mixKey = 1616708016029997795L;

    public NegativeCheck(
            final Expression left,
            final Expression right,
            final IndexedName indexedName
    ) {
        super(left, right, indexedName);
    }

    @Override
    final boolean acceptsCompare(final int compare) {
        // Only strictly negative values pass: -1 returns true, while 0 and 1 return false.
        if (compare < 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        return decrypt("", 48612 + TextUtils.indexOf("", '0'))
                .intern();
    }
}
