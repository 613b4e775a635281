/*
 * Evaluates an addition in the bridge's expression language. It resolves both operands, then
 * concatenates them as text if either value is a String; otherwise it adds them as numbers,
 * widened to double, long or int depending on the operand types. getSymbol supplies the operator
 * text through decodeString, a private helper that works on the static fields of CipherState while
 * holding CipherState.lock. The static tempSeed and tempCounter fields are rewritten during both
 * evaluation and symbol lookup.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

/**
 * Expression that adds two numbers or concatenates the values when either is a string.
 */
public final class AddExpression extends BinaryExpression {

    public AddExpression(Expression left, Expression right, IndexedName name) {
        super(left, right, name);
    }

    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {
        // Both sides are resolved before any type check, left first, so each operand is evaluated
        // exactly once whichever branch follows.
        EvalResult lval = getLeft().resolve(ctx, env);
        EvalResult rval = getRight().resolve(ctx, env);
        boolean isStr = lval.getValue() instanceof String;
        if (!isStr) {
            int probe = tempSeed + 7;
            tempCounter = probe % 128;
            isStr = rval.getValue() instanceof String;
            if (probe % 2 != 0) {
                ((AddExpression) null).superHashCode();
            }
        }
        if (isStr) {
            // String.valueOf turns a null value into "null", so "a" plus a null value yields
            // "anull"; "a" plus 1 yields "a1".
            String left = String.valueOf(lval.getValue());
            String right = String.valueOf(rval.getValue());
            return new EvalResult(left + right);
        } else {
            Number left = lval.getNumber();
            Number right = rval.getNumber();
            // Double wins over Long, and Long wins over Integer: 2 + 1.5 gives 3.5, and 2 + 3L
            // gives 5L. Any other Number type, such as Float, falls through to intValue, so 1.5f +
            // 1 gives 2.
            boolean isDouble = left instanceof Double;
            if (!isDouble) {
                int probe = tempSeed + 111;
                tempCounter = probe % 128;
                isDouble = right instanceof Double;
                if (probe % 2 != 0) {
                    ((AddExpression) null).superHashCode();
                }
            }
            if (isDouble) {
                return new EvalResult(left.doubleValue() + right.doubleValue());
            } else {
                boolean isLong = left instanceof Long || right instanceof Long;
                if (isLong) {
                    return new EvalResult(left.longValue() + right.longValue());
                }
                // Plain int addition wraps on overflow, so Integer.MAX_VALUE + 1 yields
                // Integer.MIN_VALUE.
                return new EvalResult(left.intValue() + right.intValue());
            }
        }
    }

    @Override
    public final String getSymbol() {
        int probe = tempCounter + 61;
        tempSeed = probe % 128;
        String symbol = (decodeString("", (KeyEvent.keyCodeFromString("")))).intern();
        if (probe % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return symbol;
    }
	private static long xorKey = 1266872505785267736L;
	private static int tempCounter;
	private static int tempSeed = 1;

	/**
	 * Converts the message to chars and passes them to CipherState.prepare with xorKey and
	 * seedValue. From index 4 onward, each char is XORed with one of the first four chars and with
	 * (index - 4) * xorKey, and the text after the first four chars is returned. The lock keeps
	 * other threads from changing the shared static index and counter mid-loop.
	 */
	private static String decodeString(String message, int seedValue) {
	    char[] text = message != null ? message.toCharArray() : null;
	    synchronized (CipherState.lock) {
	        text = CipherState.prepare(xorKey, text, seedValue);
			CipherState.index = 4;
			while (CipherState.index < text.length) {
				CipherState.counter = CipherState.index - 4;
				text[CipherState.index] ^= text[CipherState.index % 4] ^ (CipherState.counter * xorKey);
				CipherState.index++;
	        }
	        return new String(text, 4, text.length - 4);
	    }
	}

	/**
	 * Gives the identity hash from the superclass, bypassing any override.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
	
}
