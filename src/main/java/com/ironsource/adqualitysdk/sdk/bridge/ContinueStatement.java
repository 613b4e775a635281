/*
 * Implements a continue statement: evaluating it yields a null-valued result with the continue
 * flag set. BlockStatement returns such a result at once, skipping the statements after it.
 * toString builds its label with rotateString, a shift, rotate and reverse helper that holds
 * StringDecodeState.lock while it works on that class's static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Returns a continue result with no value.
 */
public final class ContinueStatement extends Statement {

    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {
        // The value is null, and the continue flag is the only signal passed outward.
        EvalResult result = new EvalResult(null);
        result.setContinue();
        int probe = counter + 53;
        if (probe % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    @Override
    public final String toString() {
        int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
        int shift = 227 - touchSlop;
        int validator = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        int rotations = validator + 4;
        int flag = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        int index = 6 - flag;
        // Reversal is on; the shift, rotation count and length come from the values computed just
        // above.
        String label = (rotateString(shift, true, rotations, "", index)).intern();
        return label;
    }
	private static int shiftAmount = 131;
	private static int counter;

	/**
	 * Same steps as the rotate helper of the break statement, but it subtracts shiftAmount after
	 * adding delta. With a shift of 1 and a count of 3, "xyz" rotates to "yzx" and is then
	 * reversed to "xzy". Sharing StringDecodeState.lock keeps the static index and shift fields
	 * from being interleaved with other decoding work.
	 */
	private static String rotateString(int delta, boolean reverse, int shift, String message, int count) {
	    char[] chars = message != null ? message.toCharArray() : null;
	    synchronized (StringDecodeState.lock) {
	        char[] buffer = new char[count];
			StringDecodeState.index = 0;
			while (StringDecodeState.index < count) {
				StringDecodeState.currentChar = chars[StringDecodeState.index];
				buffer[StringDecodeState.index] = (char) (StringDecodeState.currentChar + delta);
				buffer[StringDecodeState.index] -= shiftAmount;
				StringDecodeState.index++;
	        }
	        if (shift > 0) {
				StringDecodeState.shift = shift;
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
	
}
