/*
 * Supplies the tests the equality base uses: a compare value of zero, reference identity for
 * objects and String.equals for strings each count as a match. The symbol comes from a
 * position-keyed XOR transform that runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class EqualityOperator extends EqualityOperatorBase {
    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decrypt(String a, int b) {
        char[] string = a == null ? null : a.toCharArray();
        // The key and index are static fields of DecodeState2, so the lock stops concurrent calls
        // from overwriting them in the middle of the loop.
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

    private static long mixKey = 5370463917356922454L;

    public EqualityOperator(
            final Expression a,
            final Expression b,
            final IndexedName defGroup
    ) {
        super(a, b, defGroup);
    }

    @Override
    final boolean matchesCompare(final int compare) {
        if (compare == 0) {
            return true;
        }
        return false;
    }

    @Override
    final boolean matchesObjects(
            final Object a,
            final Object b
    ) {
        // Uses ==, so two distinct Long objects that both hold 1000 do not match here.
        return ( a == b );
    }

    @Override
    final boolean matchesStrings(
            final String a,
            final String b
    ) {
       return a.equals(b);
    }

    @Override
    public final String getSymbol() {
        return decrypt("",   41333 - KeyEvent.keyCodeFromString(""))
            .intern();
    }
}
