/*
 * Implements logical negation: the operand is resolved, and the result is a Boolean that is the
 * opposite of its truthiness as judged by EvalResult.isTrue. toString puts a prefix from
 * decodePairs in front of the operand's text. decodePairs works two chars at a time and keeps its
 * shared state in PairCipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Boolean not expression.
 */
public final class NotExpression extends Expression {

    /**
     * The sub-expression being negated; it is resolved once on each evaluation.
     */
    private Expression operand;

    public NotExpression(Expression operand, IndexedName name) {
        super(name);
        this.operand = operand;
    }

    /**
     * Return boolean reverse to the operand.
     */
    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {
        EvalResult operand = this.operand.resolve(ctx, env);
        // Whatever rule isTrue uses for truthiness decides the outcome; this line only inverts it.
        boolean not = !operand.isTrue();
        return new EvalResult(not);
    }

    @Override
    public final String toString() {
        int xorKey = ViewConfiguration.getWindowTouchSlop() >> 8;
        int keyLength = xorKey + 1;

        String prefix = (decodePairs("", keyLength)).intern();
        // String concatenation calls the operand's toString, or writes "null" if the field is
        // null.
        String result = prefix + operand;
        return result;
    }
	private static char firstKey = '\u7726';
	private static char secondKey = '\u56a8';
	private static char thirdKey = '\u89db';
	private static char fourthKey = '\u9d7a';

	/**
	 * Takes chars in pairs and runs 16 rounds of shift, add and XOR steps on each pair, using the
	 * four key chars and a running sum. The sum starts at 58224 and drops by 40503 each round. The
	 * message needs an even char count, or reading the second char of the last pair goes past the
	 * end. Only the first length chars are returned.
	 */
	private static String decodePairs(String message, int length) {
	    char[] chars = message != null ? message.toCharArray() : null;
	    synchronized (PairCipherState.lock) {
	        char[] buffer = new char[chars.length];
			PairCipherState.index = 0;
			char[] pair = new char[2];
			while (PairCipherState.index < chars.length) {
				pair[0] = chars[PairCipherState.index];
				pair[1] = chars[PairCipherState.index + 1];
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					int value1 = (pair[0] << 4) + thirdKey;
					int value2 = (pair[0] + sum) ^ value1;
					int value3 = (pair[0] >>> 5) + fourthKey;
					pair[1] -= value2 ^ value3;
					int value5 = (pair[1] << 4) + firstKey;
					int value6 = (pair[1] + sum) ^ value5;
					int value7 = (pair[1] >>> 5) + secondKey;
					pair[0] -= value6 ^ value7;
					sum -= 40503;
				}
				buffer[PairCipherState.index] = pair[0];
				buffer[PairCipherState.index + 1] = pair[1];
				PairCipherState.index += 2;
	        }
	        return new String(buffer, 0, length);
	    }
	}
	
}
