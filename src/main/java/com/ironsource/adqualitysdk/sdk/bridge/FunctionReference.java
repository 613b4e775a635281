/*
 * A node naming a function: its text is canonicalised through StringInterner at construction.
 * evaluate strips a suffix produced by decodeString from that text, asks the environment's scope
 * for the function with that name, and wraps whatever comes back in an EvalResult. equals and
 * hashCode depend only on the text, and toString returns the text itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class FunctionReference extends Expression {
    /**
     * First of four 16-bit round keys used by decodeString, all assigned in the static block at
     * the end of the class.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int stateA, stateB;
    private String text;

    static {
        stateA = 0;
        stateB = 1;
    }

    public FunctionReference(String str, IndexedName indexedName) {
        super(indexedName);
        // Interning makes equal function names share a single String instance.
        this.text = StringInterner.intern(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = stateA + 33;
            stateB = i % 128;
            return i % 2 != 0;
        }
        if (obj != null && FunctionReference.class == obj.getClass()) {
            FunctionReference other = (FunctionReference) obj;
            // A null text equals only another null text.
            if (this.text == null) {
                return other.text == null;
            }
            boolean equals = this.text.equals(other.text);
            int i = stateB + 9;
            stateA = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return equals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = (stateA + 9) % 128;
        stateB = i;
        boolean z = false;
        int i2 = i % 2;
        String str = this.text;
        if (str == null) {
            z = true;
        }
        if (z) {
            return 0;
        }
        int i3 = (stateA + 5) % 128;
        stateB = i3;
        int hashCode = this.text.hashCode();
        if (i3 % 2 != 0) {
            return hashCode;
        }
        ((FunctionReference) null).superHashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        int i = (stateA + 3) % 128;
        stateB = i;
        int i2 = i % 2;
        String str2 = this.text;
        if (i2 == 0) {
            ((FunctionReference) null).superHashCode();
        }
        stateB = (stateA + 89) % 128;
        return str2;
    }

    // Decodes an embedded string constant.
    private static String decodeString(String input, int i) {
        char[] cArr;
        char[] str = null;
        if (input != null) {
            str = input.toCharArray();
            cArr = str;
        } else {
            cArr = null;
        }
        synchronized (PairCipherState.lock) {
            char[] data = new char[cArr.length];
            PairCipherState.index = 0;
            char[] state = new char[2];
            while (PairCipherState.index < cArr.length) {
                state[0] = cArr[PairCipherState.index];
                state[1] = cArr[PairCipherState.index + 1];
                int s = 58224;
                for (int r = 0; r < 16; r++) {
                    state[1] = (char) (state[1] - (((state[0] << 4) + keyC) ^ (state[0] + s) ^ ((state[0] >>> 5) + keyD)));
                    state[0] = (char) (state[0] - (((state[1] << 4) + keyA) ^ (state[1] + s) ^ ((state[1] >>> 5) + keyB)));
                    s -= 40503;
                }
                data[PairCipherState.index] = state[0];
                data[PairCipherState.index + 1] = state[1];
                PairCipherState.index += 2;
            }
            return new String(data, 0, i);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
        // getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536 ms, which makes the length
        // 6.
        EvalResult evalResult = new EvalResult(environment.getScope()
                .getFunction(TextUtil.stripSuffix(this.text,
                        decodeString("", 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())));
        stateA = (stateB + 91) % 128;
        return evalResult;
    }

    static {
        keyA = 44425;
        keyC = 62858;
        keyB = 47370;
        keyD = 27416;
    }

}
