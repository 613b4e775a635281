/*
 * Divides two numbers for the expression evaluator, picking double, long or int arithmetic from
 * the operand types. It also supplies an operator symbol built at call time by a keyed character
 * transform that runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class DivideOperator extends BinaryOperator {
    // Decodes an obfuscated string with two rolling key arrays.
    private static String decrypt(String a, String b, int i, String s, char e) {
        char[] buff = s == null ? null : s.toCharArray();
        char[] seed1 = b == null ? null : b.toCharArray();
        char[] seed2 = a == null ? null : a.toCharArray();
        // The loop index and last key value are static fields of CipherLockA, so the lock must
        // cover the whole loop or concurrent calls would corrupt each other's output.
        synchronized (CipherLockA.lock) {
            // Both key arrays are cloned so the mixing below never alters the seed arrays; each
            // needs at least four chars because indices run modulo 4.
            char[] key1 = seed2.clone();
            char[] key2 = seed1.clone();

            key1[0] = (char) (e ^ key1[0]);
            key2[2] = (char) ((char) i + key2[2]);
            int len = buff.length;
            char[] res = new char[len];
            CipherLockA.index = 0;
            while (CipherLockA.index < len) {
                int k = (CipherLockA.index + 2) % 4;
                int k1 = (CipherLockA.index + 3) % 4;
                char temp = key2[k];
                CipherLockA.last = (char) ((key1[CipherLockA.index % 4] * 32718 + temp) % 65535);
                key2[k1] = (char) ((key1[k1] * 32718 + temp) / 65535);
                key1[k1] = CipherLockA.last;
                // Each output char also XORs in the static timeSeed, callCount and xorMask, so
                // changing any of them changes every char produced.
                res[CipherLockA.index] = (char) (buff[CipherLockA.index] ^ ((int) key1[k1] ^ timeSeed) ^ callCount ^ xorMask);
                CipherLockA.index++;
            }
            return new String(res);
        }
    }

    private static long timeSeed;

    private static int callCount;

    private static char xorMask = '\u76be';

    public DivideOperator(
            final Expression a,
            final Expression b,
            final IndexedName defGroup
    ) {
        super(a, b, defGroup);
    }

    @Override
    public final Number compute(
            final Number a,
            final Number b
    ) {
        // Double takes priority over Long, and Long over anything else: 7.0 / 2 gives 3.5 and 7L /
        // 2 gives Long 3. A Float falls to the int path, so 7.5f / 2 gives 3. Int and long
        // division by zero throw ArithmeticException, while double division gives Infinity or NaN.
        if (a instanceof Double || b instanceof Double) {
            return a.doubleValue() / b.doubleValue();
        } else if (a instanceof Long || b instanceof Long) {
            return a.longValue() / b.longValue();
        }
        return a.intValue() / b.intValue();
    }

    @Override
    public final String getSymbol() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int seed = Long.compare(currentThreadTimeMillis, -1L) + 376159821;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char mask = (char) (24104 - Long.compare(zoomControlsTimeout, 0L));
        return decrypt("", "", seed, "", mask)
            .intern();
    }
}
