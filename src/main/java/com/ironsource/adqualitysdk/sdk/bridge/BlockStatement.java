/*
 * Runs a sequence of statements in order inside one child EvalContext. It stops at the first
 * result flagged as return, break or continue and hands that result unchanged to its caller.
 * toString frames the operands' text with segments produced by decodeSegment, a private helper
 * guarded by CipherState.lock. equals and hashCode compare the operand arrays element by element,
 * so statement order matters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.Process;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * Holds a block of statements that are evaluated one after another until
 * a return, break or continue result is found.
 */
public final class BlockStatement extends Statement {

    /**
     * Filled from the constructor's list as a separate array, so adding to or removing from that
     * list afterwards does not change the block.
     */
    private Statement[] operands;

    public BlockStatement(List<Statement> ops) {
        operands = new Statement[ops.size()];
        ops.toArray(operands);
    }

    /**
     * Returns the first return, break or continue result, else the last result.
     */
    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {
        // An empty block returns this null-valued result with no control flag set.
        EvalResult result = new EvalResult(null);
        // Every statement in the block receives this same wrapped context rather than the caller's
        // ctx directly.
        EvalContext current = new EvalContext(ctx);
        for (Statement e : operands) {
            int probe = counter + 19;
            seed = probe % 128;
            result = e.evaluate(current, env);
            // Return is checked first, then break, then continue. The first flagged result ends
            // the loop, and the statements after it are never evaluated.
            if (result.isReturn()) {
                return result;
            }
            probe = counter + 41;
            seed = probe % 128;
            if (result.isBreak()) {
                return result;
            }
            probe = counter + 11;
            seed = probe % 128;
            if (probe % 2 != 0) {
                if (result.isContinue()) {
                    return result;
                }
            } else {
                boolean isContinue = result.isContinue();
                ((BlockStatement) null).superHashCode();
                if (isContinue) {
                    return result;
                }
            }
        }
        // With no flagged result, the block yields the result of its last statement; statements
        // yielding 1, 2 and 3 give 3.
        return result;
    }

    /** 
	 * Returns the string form of the chain of operands.
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		int keylen1 = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		builder.append((decodeSegment("", keylen1)).intern());
		// Each operand's text is placed between two decoded segments, and the whole list is framed
		// by one segment before it and one after it.
		for (Statement e : operands) {
			int probe = seed + 95;
			counter = probe % 128;
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			builder.append((decodeSegment("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1))
					.intern());
			builder.append(e.toString());
			float minVolume = AudioTrack.getMinVolume();
			builder.append((decodeSegment("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1))
					.intern());
			probe = seed + 71;
			counter = probe % 128;
		}
		builder.append((decodeSegment("", ((Process.getThreadPriority(0) + 20) >> 6) + 1))
				.intern());
		return builder.toString();
	}
	private static long xorKey = 441478452100316729L;
	private static int counter;
	private static int seed = 1;

	/**
	 * Uses the same char transform as the other CipherState-based helpers, here with this class's
	 * xorKey. It XORs each char after the first four against those four chars and against a
	 * multiple of the key, and returns only the text after the first four chars.
	 */
	private static String decodeSegment(String message, int seedValue) {
	    char[] chars = message != null ? message.toCharArray() : null;
	    synchronized (CipherState.lock) {
	        chars = CipherState.prepare(xorKey, chars, seedValue);
			CipherState.index = 4;
			while (CipherState.index < chars.length) {
				CipherState.counter = CipherState.index - 4;
				chars[CipherState.index] ^= chars[CipherState.index % 4] ^ (CipherState.counter * xorKey);
				CipherState.index++;
	        }
	        return new String(chars, 4, chars.length - 4);
	    }
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			int probe = seed + 103;
			counter = probe % 128;
			if (probe % 2 != 0) {
				int quotient = 47 / 0;
			}
			return true;
		}
		if (o == null) return false;
		int probe = seed + 101;
		counter = probe % 128;
		Class<?> otherClass = o.getClass();
		if (probe % 2 != 0) {
			int quotient = 64 / 0;
		}
		// Requires the exact class, not a subclass, before comparing operands.
		if (BlockStatement.class != otherClass) return false;
		BlockStatement that = (BlockStatement) o;
		if (operands != null) {
			probe = counter + 97;
			seed = probe % 128;
			// Arrays.equals calls each Statement's equals pairwise, so two blocks are equal only
			// if they hold equal statements in the same order and have the same count.
			return Arrays.equals(operands, that.operands);
		}
		if (that.operands == null) {
			probe = seed + 115;
			counter = probe % 128;
			if (probe % 2 != 0) {
				int length = ((Object[]) null).length;
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		if (operands != null) {
			int probe = counter + 89;
			seed = probe % 128;
			// Arrays.hashCode matches the element-wise comparison in equals, so equal blocks hash
			// alike.
			int result = Arrays.hashCode(operands);
			probe = counter + 65;
			seed = probe % 128;
			return result;
		}
		int probe = seed + 39;
		counter = probe % 128;
		if (probe % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return 0;
	}

	private int superHashCode() {
		return super.hashCode();
	}

}
