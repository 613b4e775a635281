/*
 * An evaluator the parser applies to a token list. It asks the parser to evaluate every item and
 * keeps the last result only when it is a VariableExpression or an AssignmentExpression. Any other
 * kind of result makes the parser fail with a decoded message followed by the offending
 * expression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

import java.util.List;

final class ListEvaluator implements ExpressionParser.Evaluator {
    private static int stateA = 0, stateB = 1;
    /**
     * Parser whose evaluateAll produces the candidate and whose fail reports rejection.
     */
    private ExpressionParser parser;

    ListEvaluator(ExpressionParser parser) {
        this.parser = parser;
    }

    private Expression evaluateList(List list) {
        Expression lastResult = this.parser.evaluateAll(list);
        int i = 69;
        // i works as a flag: 69 means a variable, 29 means the result is not a variable and still
        // needs checking, and 51 means it is neither kind. For example, a FieldAccessExpression
        // result moves i from 69 to 29 to 51 and fails.
        if (!(lastResult instanceof VariableExpression)) {
            i = 29;
        }
        if (i != 69) {
            int i2 = (stateA + 99) % 128;
            stateB = i2;
            if (!(lastResult instanceof AssignmentExpression)) {
                i = 51;
            }
            if (i == 51) {
                // getPackedPositionChild(0) is -1 because packed position 0 is a group position,
                // so the length passed is 31.
                this.parser.fail(decodeString("", 30 - ExpandableListView.getPackedPositionChild(0)).intern() + lastResult);
                // fail is expected not to return; if it does, throw null raises a
                // NullPointerException, so this branch never returns normally.
                throw null;
            }
        }
        int i3 = (stateB + 1) % 128;
        stateA = i3;
        int i4 = i3 % 2;
        return lastResult;
    }

    @Override
    public final Object apply(List list) {
        int i2 = (stateA + 77) % 128;
        stateB = i2;
        Expression result = evaluateList(list);
        int i3 = stateB + 99;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((ListEvaluator) null).superHashCode();
        }
        return result;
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
                    state[1] = (char) (state[1] - (((state[0] << 4) + keyD) ^ (state[0] + s) ^ ((state[0] >>> 5) + keyE)));
                    state[0] = (char) (state[0] - (((state[1] << 4) + keyB) ^ (state[1] + s) ^ ((state[1] >>> 5) + keyC)));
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

    /**
     * Round keys for decodeString, declared after it.
     */
    private static char keyB = '\u3bf4';
    private static char keyC = '\uabf2';
    private static char keyD = '\u0a3c';
    private static char keyE = '\u7782';
}
