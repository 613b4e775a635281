/*
 * Implements a break statement: evaluating it yields a null-valued result with the break flag set,
 * which BlockStatement stops on and returns to its caller. toString builds its label with
 * rotateText, a helper that shifts, rotates and reverses chars. rotateText works on the static
 * fields of StringDecodeState and holds StringDecodeState.lock while it does so.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * Returns a break result with no value.
 */
public final class BreakStatement extends Statement {
    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {
        // The value is null; only the break flag carries meaning.
        EvalResult result = new EvalResult(null);
        result.setBreak();
        int probe = counter + 73;
        seed = probe % 128;
        if (probe % 2 == 0) {
            ((BreakStatement) null).superHashCode();
        }
        return result;
    }
    
    @Override
    public final String toString() {
        int probe = seed + 55;
        counter = probe % 128;
        int specialString = ((TextUtils.indexOf("", "", 0))) + 179;
        int maxLines = ((TextUtils.getOffsetAfter("", 0)));
        int keyTimeout = ((ViewConfiguration.getScrollBarFadeDuration()) >> 16);
        int scrollBar = 9 - keyTimeout;
        // Reversal is turned on, and the last argument fixes how many chars of the message are
        // read.
        String resultStr = (rotateText(specialString, true, 9 - maxLines, "", scrollBar)).intern();
        probe = counter + 61;
        seed = probe % 128;
        return resultStr;
    }
	private static int shiftKey = 76;
	private static int counter;
	private static int seed = 1;

	/**
	 * Adds delta minus shiftKey to each of the first count chars, rotates the buffer left by
	 * rotations places when that number is positive, then reverses it if asked. For example,
	 * "abcde" rotated by 2 becomes "cdeab", and reversing that gives "baedc". The message must
	 * hold at least count chars, and rotations must not exceed count, or the copies fail.
	 */
	private static String rotateText(int delta, boolean reverse, int rotations, String message, int count) {
	    char[] chars = message != null ? message.toCharArray() : null;
	    synchronized (StringDecodeState.lock) {
	        char[] buffer = new char[count];
			StringDecodeState.index = 0;
			while (StringDecodeState.index < count) {
				StringDecodeState.currentChar = chars[StringDecodeState.index];
				buffer[StringDecodeState.index] = (char) (StringDecodeState.currentChar + delta);
				buffer[StringDecodeState.index] -= shiftKey;
				StringDecodeState.index++;
	        }
	        if (rotations > 0) {
				StringDecodeState.shift = rotations;
				char[] copy = new char[count];
				System.arraycopy(buffer, 0, copy, 0, count);
				System.arraycopy(copy, 0, buffer, count - StringDecodeState.shift, StringDecodeState.shift);
				System.arraycopy(copy, StringDecodeState.shift, buffer, 0, count - StringDecodeState.shift);
	        }
	        if (reverse) {
				char[] flipped = new char[count];
				StringDecodeState.index = 0;
				while (StringDecodeState.index < count) {
					flipped[StringDecodeState.index] = buffer[count - StringDecodeState.index - 1];
					StringDecodeState.index++;
				}
				buffer = flipped;
	        }
	        return new String(buffer);
	    }
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
