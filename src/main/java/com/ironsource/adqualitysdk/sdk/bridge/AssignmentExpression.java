/*
 * Represents an assignment in an expression tree: a variable target plus a value expression.
 * evaluate resolves the value against the given context and environment, stores the resolved value
 * in the context under the target's key, and returns the same result. equals and hashCode are
 * structural over target and value, so two nodes built from equal parts compare equal. toString
 * places decodeString output between target and value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class AssignmentExpression extends Expression {
    /**
     * Mask that decodeString mixes into every character; it is assigned in the static block at the
     * end of the class.
     */
    private static long xorKey;
    private static int stateA, stateB;
    /**
     * Variable that evaluate writes to; getTarget exposes it to callers.
     */
    private VariableExpression target;
    /**
     * Expression resolved on every evaluate call; its result is both stored and returned.
     */
    private Expression value;

    static {
        stateA = 0;
        stateB = 1;
    }

    public AssignmentExpression(VariableExpression target, Expression expression, IndexedName indexedName) {
        super(indexedName);
        this.target = target;
        this.value = expression;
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
        synchronized (DecodeState2.lock) {
            DecodeState2.key = i;
            char[] data = new char[cArr.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < cArr.length) {
                data[DecodeState2.index] = (char) (cArr[DecodeState2.index] ^ ((DecodeState2.index * DecodeState2.key) ^ xorKey));
                DecodeState2.index++;
            }
            return new String(data);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            stateB = (stateA + 105) % 128;
            return true;
        }
        // Requires the exact same runtime class rather than any assignable type.
        if (obj != null && AssignmentExpression.class == obj.getClass()) {
            AssignmentExpression other = (AssignmentExpression) obj;
            boolean targetsEqual;
            // A null target matches only another null target; otherwise target equality is
            // delegated.
            if (this.target == null) {
                targetsEqual = other.target == null;
            } else {
                stateA = (stateB + 119) % 128;
                targetsEqual = this.target.equals(other.target);
            }
            if (!targetsEqual) {
                int i = stateB + 113;
                stateA = i % 128;
                if (i % 2 != 0) {
                    ((AssignmentExpression) null).superHashCode();
                }
                return false;
            }
            // Value is compared the same way: a null value is equal only to another null value.
            Expression value = this.value;
            if (value != null) {
                int i = stateA + 101;
                stateB = i % 128;
                boolean equals = value.equals(other.value);
                if (i % 2 == 0) {
                    int i2 = 49 / 0;
                }
                return equals;
            }
            return other.value == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i = (stateB + 55) % 128;
        stateA = i;
        boolean z = false;
        int i2 = i % 2;
        VariableExpression target = this.target;
        int i3 = 0;
        if (!(target != null)) {
            hashCode = 0;
        } else {
            int i4 = (stateA + 71) % 128;
            stateB = i4;
            if (i4 % 2 == 0) {
                z = true;
            }
            if (z) {
                int hashCode2 = target.hashCode();
                int i5 = 74 / 0;
                hashCode = hashCode2;
            } else {
                hashCode = target.hashCode();
            }
        }
        // Standard 31-multiplier combination: a target hash of 2 and a value hash of 5 give 2*31+5
        // = 67, and a null part contributes 0.
        int i6 = hashCode * 31;
        if (this.value != null) {
            int i7 = (stateA + 121) % 128;
            stateB = i7;
            int i8 = i7 % 2;
            i3 = this.value.hashCode();
        }
        return i6 + i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.target);
        // Color.alpha(0) is 0, so the key passed to decodeString is 64319.
        sb.append(decodeString("", Color.alpha(0) + 64319).intern());
        sb.append(this.value);
        String sb2 = sb.toString();
        int i2 = (stateA + 117) % 128;
        stateB = i2;
        if (i2 % 2 != 0) {
            return sb2;
        }
        ((AssignmentExpression) null).superHashCode();
        return sb2;
    }

    public final VariableExpression getTarget() {
        int i = (stateA + 93) % 128;
        stateB = i;
        boolean z = true;
        if (i % 2 == 0) {
            z = false;
        }
        if (z) {
            return this.target;
        }
        int i2 = 83 / 0;
        return this.target;
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
        EvalResult evalResult;
        int i = stateA;
        int i2 = (i + 101) % 128;
        stateB = i2;
        if (!(i2 % 2 == 0)) {
            evalResult = this.value.resolve(evalContext, environment);
            // The storage key is whatever the target's getValue returns, not the target expression
            // itself.
            evalContext.store(this.target.getValue(), evalResult.getValue());
        } else {
            evalResult = this.value.resolve(evalContext, environment);
            evalContext.store(this.target.getValue(), evalResult.getValue());
            ((AssignmentExpression) null).superHashCode();
        }
        int i3 = (stateB + 31) % 128;
        stateA = i3;
        int i4 = i3 % 2;
        return evalResult;
    }

    /**
     * Reaches the inherited hashCode, bypassing the structural override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Key used by decodeString; assigned after the first static block.
        xorKey = 3532281329392406737L;
    }

}
