package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

/**
 * An evaluator that asks the parser for a single expression from a token list. It accepts the
 * result only when it is a FunctionReference or a VariableExpression; anything else makes the
 * parser fail with a decoded message and the offending expression appended.
 */
final class TypeCheckEvaluator implements ExpressionParser.Evaluator {
    private static int stateA = 0, stateB = 1;
    /**
     * Key schedule source; decodeString works on a clone, so this array stays unchanged between
     * calls.
     */
    private static int[] keys = new int[0];
    private ExpressionParser parser;

    TypeCheckEvaluator(ExpressionParser parser) {
        this.parser = parser;
    }

    private Expression evaluate(List list) {
        int i = stateA + 25;
        stateB = i % 128;
        Expression result;
        checked: {
            if (i % 2 == 0) {
                result = parser.evaluateOne(list);
                boolean z = result instanceof FunctionReference;
                ((TypeCheckEvaluator) null).superHashCode();
                if (z) {
                    break checked;
                }
            } else {
                result = parser.evaluateOne(list);
                // A FunctionReference skips the variable check and goes straight to return.
                if (result instanceof FunctionReference) {
                    break checked;
                }
            }
            int i3 = stateB + 101;
            stateA = i3 % 128;
            // Reached only for non-function results; a VariableExpression is accepted, and
            // anything else is reported.
            if (!(result instanceof VariableExpression)) {
                // getDoubleTapTimeout() >> 16 is 0 for timeouts below 65536 ms, giving a length of
                // 32.
                parser.fail(decodeString(new int[0], 32 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern() + result);
                throw null;
            }
        }
        int i5 = stateB + 117;
        stateA = i5 % 128;
        if (i5 % 2 != 0) {
            ((TypeCheckEvaluator) null).superHashCode();
        }
        return result;
    }

    // Decodes an embedded string constant.
    private static String decodeString(int[] input, int i) {
        String str;
        synchronized (BlockCipher.lock) {
            char[] arr = new char[4];
            // Two chars of output per input int.
            char[] data = new char[(input.length << 1)];
            int[] keysCopy = keys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < input.length) {
                arr[0] = (char) (input[BlockCipher.index] >> 16);
                arr[1] = (char) input[BlockCipher.index];
                arr[2] = (char) (input[BlockCipher.index + 1] >> 16);
                arr[3] = (char) input[BlockCipher.index + 1];
                BlockCipher.left = ((arr[0] << 16) + arr[1]);
                BlockCipher.right = ((arr[2] << 16) + arr[3]);
                // The schedule on the clone is updated before and after each block, so later
                // blocks see a changed key array.
                BlockCipher.scheduleKeys(keysCopy);
                for (int r = 0; r < 16; r++) {
                    int l = BlockCipher.left ^ keysCopy[r];
                    BlockCipher.left = l;
                    int r2 = BlockCipher.mix(l) ^ BlockCipher.right;
                    BlockCipher.right = r2;
                    int tmp = BlockCipher.left;
                    BlockCipher.left = r2;
                    BlockCipher.right = tmp;
                }
                int tmp2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tmp2;
                int tmp3 = BlockCipher.right ^ keysCopy[16];
                BlockCipher.right = tmp3;
                BlockCipher.left = BlockCipher.left ^ keysCopy[17];
                int tmpR = BlockCipher.right;
                arr[0] = (char) (BlockCipher.left >>> 16);
                arr[1] = (char) BlockCipher.left;
                arr[2] = (char) (BlockCipher.right >>> 16);
                arr[3] = (char) BlockCipher.right;
                BlockCipher.scheduleKeys(keysCopy);
                data[BlockCipher.index << 1] = arr[0];
                data[(BlockCipher.index << 1) + 1] = arr[1];
                data[(BlockCipher.index << 1) + 2] = arr[2];
                data[(BlockCipher.index << 1) + 3] = arr[3];
                BlockCipher.index += 2;
            }
            str = new String(data, 0, i);
        }
        return str;
    }

    @Override
    public final Object apply(List list) {
        int i = stateB + 7;
        stateA = i % 128;
        int i3 = i % 2 != 0 ? 70 : 51;
        Expression result = evaluate(list);
        if (i3 != 51) {
            ((TypeCheckEvaluator) null).superHashCode();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
