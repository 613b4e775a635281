/*
 * Represents a string literal. Its value goes through StringInterner.intern before being stored,
 * so equal literals can share one instance. toString places the value between two strings produced
 * by xorString, which holds DecodeState2.lock while it works on that class's static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

/**
 * String constant expression; the value is interned on creation.
 */
public final class StringConstantExpression extends ValueExpression<String> {

    public StringConstantExpression(String value, IndexedName name) {
        super(StringInterner.intern(value), name);
    }

    @Override
	public final String toString() {
		String before = ((xorString("", (Process.myTid() >> 22) + 28621))
				.intern());
		String value = super.toString();
		String after = ((xorString("", 28621 - (Process.myTid() >> 22)))
				.intern());
		// The value sits between the two decoded pieces, in the order before, value, after.
		String combined = before.concat(value).concat(after);
		int probe = counter4 + 97;
		if (probe % 2 == 0) {
			int quotient = 72 / 0;
		}
		return combined;
	}
	private static long xorKey = -2310615139284856471L;
	private static int counter4;

	/**
	 * XORs each char with its index times seedValue and with xorKey; the cast to char keeps only
	 * the low 16 bits. Output length equals input length.
	 */
	private static String xorString(String message, int seedValue) {
	    char[] chars = message != null ? message.toCharArray() : null;
	    synchronized (DecodeState2.lock) {
	        DecodeState2.seed = seedValue;
			char[] buffer = new char[chars.length];
			DecodeState2.index = 0;
			while (DecodeState2.index < chars.length) {
				buffer[DecodeState2.index] = (char) (chars[DecodeState2.index] ^ (DecodeState2.index * DecodeState2.seed) ^ xorKey);
				DecodeState2.index++;
	        }
	        return new String(buffer);
	    }
	}
	
}
