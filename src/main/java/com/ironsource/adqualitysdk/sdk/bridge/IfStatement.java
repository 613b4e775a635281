/*
 * Evaluates an if node. The condition is resolved once, then the true branch or the optional false
 * branch runs, and its result is returned as is. equals and hashCode cover the condition and both
 * branches null-safely. toString builds text from fragments decoded by a 16-round pair cipher,
 * choosing fragments by whether each branch is a BlockStatement.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class IfStatement extends Statement {

    private static int stateA=0;
    private static int stateB=1;

    /**
     * These four key words feed decodeText's round function, keyC and keyD in the first half of
     * each round and keyA and keyB in the second.
     */
    private static char keyA = (char) 61179;
    private static char keyB = (char) 10168;
    private static char keyC = (char) 36135;
    private static char keyD = (char) 10445;

    private Statement falseBranch;

    private Expression condition;

    private Statement trueBranch;

    public IfStatement(Expression condition, Statement trueBranch, Statement falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    /**
     * The branch result is returned unchanged, so break and return flags set inside a branch reach
     * the enclosing loop. trueBranch is called without a null check and must be present.
     */
    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {
        stateA=(stateB+87)%128;
        int b=stateA %2;
        if (!condition.resolve(ctx, env).isTrue()) {
            if (falseBranch != null) {
                EvalResult result = falseBranch.evaluate(ctx, env);
                int counter = stateB+87;
                stateA=counter%128;
                if (counter %2 != 0) {
                    // fails with a NullPointerException on odd counter values
                    int length = ((Object[]) null).length;
                }
                return result;
            }
            // When the condition is false and there is no else branch, the statement's value is
            // Boolean.FALSE rather than null.
            return new EvalResult(Boolean.FALSE);
        }
        return trueBranch.evaluate(ctx, env);
    }

    /**
     * Equal only for the same runtime class with condition, trueBranch and falseBranch each
     * pairwise equal or both null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj != null) {
            stateB=(stateA+23)%128;
            int a=stateB %2;
            if (getClass() == obj.getClass()) {
                IfStatement cond = (IfStatement) obj;
                if (condition != null) {
                    int counter = stateB+83;
                    stateA=counter%128;
                    boolean equal = condition.equals(cond.condition);
                    if (counter %2 != 0) {
                        // fails with an ArithmeticException on odd counter values
                        int trap = 69 / 0;
                    }
                    if (!equal) {
                        stateA=(stateB+91)%128;
                        return false;
                    }
                } else if (cond.condition != null) {
                    return false;
                }
                if (trueBranch != null) {
                    int counter = stateA+31;
                    stateB=counter%128;
                    boolean equal = trueBranch.equals(cond.trueBranch);
                    if (counter %2 == 0) {
                        // fails with a NullPointerException on even counter values
                        ((IfStatement) null).superHashCode();
                    }
                    if (!equal)
                        return false;
                } else if (cond.trueBranch != null) {
                    return false;
                }
                if (falseBranch != null) {
                    int counter = stateB+85;
                    stateA=counter%128;
                    boolean equal = falseBranch.equals(cond.falseBranch);
                    if (counter %2 != 0) {
                        // fails with an ArithmeticException on odd counter values
                        int trap = 2 / 0;
                    }
                    return equal;
                }
                return cond.falseBranch == null;
            }
        }
        return false;
    }

    /**
     * Computes 31 * (31 * condition + trueBranch) + falseBranch, with 0 for absent parts. A
     * condition hash of 2, a true branch hash of 3 and no else give 31 * 65 = 2015.
     */
    @Override
    public final int hashCode() {
        int result = 0;
        if (condition != null) {
            stateA=(stateB+105)%128;
            result = condition.hashCode();
            stateB=(stateA+19)%128;
        }
        if (trueBranch != null) {
            stateB=(stateA+9)%128;
        }
        result = 31 * result + (trueBranch != null ? trueBranch.hashCode() : 0);
        result = 31 * result + (falseBranch != null ? falseBranch.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder conditionExpression = new StringBuilder();
        conditionExpression.append(decodeText("", 4 - Drawable.resolveOpacity(0, 0)).intern());
        conditionExpression.append(condition);
        conditionExpression.append(decodeText("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern());

        // A BlockStatement branch and a plain statement branch get different separator fragments,
        // and the same choice is made again for the else branch below.
        if (!(trueBranch instanceof BlockStatement)){
            conditionExpression.append(decodeText("", -TextUtils.lastIndexOf("", '0')).intern());
        }
        else {
            stateB=(stateA+69)%128;
            conditionExpression.append(decodeText("", 1 - ExpandableListView.getPackedPositionType(0L)).intern());
        }
        conditionExpression.append(trueBranch);

        if (falseBranch != null) {
            if (falseBranch instanceof BlockStatement){
                stateA=(stateB+1)%128;
                conditionExpression.append(decodeText("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern());
            }
            else {
                conditionExpression.append(decodeText("", ExpandableListView.getPackedPositionGroup(0L) + 1).intern());
                stateB=(stateA+23)%128;
            }
            conditionExpression.append(decodeText("", 4 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
            if (falseBranch instanceof BlockStatement)
                conditionExpression.append(decodeText("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern());
            else {
                float length = PointF.length(0.0F, 0.0F);
                conditionExpression.append(decodeText("", 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
                stateB=(stateA+125)%128;
            }
            conditionExpression.append(falseBranch);
        }
        return conditionExpression.toString();
    }

    /**
     * Decrypts text in pairs of characters over 16 rounds. Each round subtracts from the second
     * character a mix of the first with keyC, keyD and sum, then from the first a mix of the new
     * second with keyA, keyB and sum, and sum steps down by 0x9e37 each round. The compound
     * subtractions narrow back to char, so the arithmetic wraps modulo 65536. The loop reads
     * pairs, so the input length must be even. Only the first offset characters are kept.
     */
    private static String decodeText(String text, int offset) {
        String result;
        char[] textChars=null;

        if (text!=null){
            textChars=text.toCharArray();
        }

        char[] resultChars;
        // The pair index is a static field of PairCipherState, so holding its lock keeps
        // concurrent decodes from sharing one position.
        synchronized (PairCipherState.lock){
            resultChars = new char[textChars.length];
            PairCipherState.index=0;
            char[] pair = new char[2];
            for (;PairCipherState.index<textChars.length;){
                pair[0] = textChars[PairCipherState.index];
                pair[1] = textChars[PairCipherState.index + 1];
                int sum = 0xe370;
                for(int i = 0; i < 16; i++){
                    pair[1] -= ((pair[0] << 4)+keyC) ^ (pair[0] + sum) ^ ((pair[0] >>> 5)+keyD);
                    pair[0] -= ((pair[1] << 4)+keyA) ^ (pair[1] + sum) ^ ((pair[1] >>> 5)+keyB);
                    sum -= 0x9e37;
                }
                resultChars[PairCipherState.index] = pair[0];
                resultChars[PairCipherState.index + 1] = pair[1];
                PairCipherState.index=PairCipherState.index+2;
            }
            result = new String(resultChars,0,offset);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
