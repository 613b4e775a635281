package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.Charset;

/**
 * Evaluates the left expression (lhs) and if it is not true evaluates and returns the right
 * expression (rhs).
 */
public final class OrOperator extends BinaryExpression {
    private static char[] keyChars = new char[]{'>', '|'};
    private static int counterA = 0;
    private static int counterB = 1;

    public OrOperator(final Expression left, final Expression right, final IndexedName indexedName) {
        super(left, right, indexedName);
    }

    // Decodes an obfuscated string from the key characters, a bit pattern and the given offsets.
    private static String decode(final boolean reverse, final int[] params, final String bits) {
        final byte[] bitBytes = bits != null ? bits.getBytes(Charset.forName("ISO-8859-1")) : null;
        synchronized (StringDecoderState.lock) {
            final int offset = params[0];
            final int length = params[1];
            final int shift = params[2];
            final int rotation = params[3];
            final char[] keyChars = OrOperator.keyChars;
            char[] value = new char[length];
            System.arraycopy(keyChars, offset, value, 0, length);
            if (bitBytes != null) {
                final char[] decoded = new char[length];
                StringDecoderState.index = 0;
                char c = '\0';
                while (StringDecoderState.index < length) {
                    if (bitBytes[StringDecoderState.index] == 1) {
                        decoded[StringDecoderState.index] = (char)((value[StringDecoderState.index] << 1) + 1 - c);
                    }
                    else {
                        decoded[StringDecoderState.index] = (char)((value[StringDecoderState.index] << 1) - c);
                    }
                    c = decoded[StringDecoderState.index];
                    ++StringDecoderState.index;
                }
                value = decoded;
            }
            if (rotation > 0) {
                final char[] copy = new char[length];
                System.arraycopy(value, 0, copy, 0, length);
                System.arraycopy(copy, 0, value, length - rotation, rotation);
                System.arraycopy(copy, rotation, value, 0, length - rotation);
            }
            if (reverse) {
                final char[] reversed = new char[length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    reversed[StringDecoderState.index] = value[length - StringDecoderState.index - 1];
                    ++StringDecoderState.index;
                }
                value = reversed;
            }
            if (shift > 0) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    value[StringDecoderState.index] = (char)(value[StringDecoderState.index] - params[2]);
                    ++StringDecoderState.index;
                }
            }
            return new String(value);
        }
    }

    /**
     * If true returns the result otherwise returns the result by evaluating the rhs expression
     * (right side).
     *
     * @param evalContext Evaluate context
     * @param environment Environment
     * @return resolved result
     */
    @Override
    public final EvalResult evaluate(final EvalContext evalContext, final Environment environment) {
        final int n = OrOperator.counterB + 23;
        OrOperator.counterA = n % 128;
        final int n1 = n % 2;
        final EvalResult left = this.getLeft().evaluate(evalContext, environment);
        if (left.isTrue()) {
            final int n2 = OrOperator.counterA + 43;
            OrOperator.counterB = n2 % 128;
            final int n3 = n2 % 2;
            return left;
        }
        return this.getRight().evaluate(evalContext, environment);
    }

    @Override
    public final String getSymbol() {
        final int counterA = OrOperator.counterA + 29;
        OrOperator.counterB = counterA % 128;
        final String label;
        if (counterA % 2 == 0) {
            label = decode(false, new int[]{}, "\u0000\u0000");
        }
        else {
            label = decode(true, new int[]{}, "\u0000\u0000");
        }
        return label.intern();
    }
}
