/*
 * Provides a shared expression that evaluates to a null-valued result. It is built once in the
 * static initializer and handed out by getInstance, with an IndexedName made from empty text and
 * -1. toString gets its label from decodeLabel, which depends on the seed that initSeed assigns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

/**
 * Empty expression.
 */
public final class EmptyExpression extends Expression {

	/**
	 * Stays 0 until initSeed runs; decodeLabel reads it as its key.
	 */
	private static long seed = 0;
	private static int seedCounter = 1;
    /**
     * Shared instance; the constructor is still public, so other separate instances can be
     * created.
     */
    private static EmptyExpression instance;
	private static int counter3;

	static {
		// initSeed runs before the instance exists, so the key is already set before anything
		// calls toString.
		initSeed();
		instance = new EmptyExpression();
		int probe = seedCounter + 3;
		counter3 = probe % 128;
	}

    /**
     * Synchronized on the class; it returns the instance made in the static initializer.
     */
    public static synchronized EmptyExpression getInstance() {
        int probe = counter3 + 55;
        seedCounter = probe % 128;
        EmptyExpression result = instance;
        if (probe % 2 == 0) {
            ((EmptyExpression) null).superHashCode();
        }
        probe = seedCounter + 123;
        counter3 = probe % 128;
        return result;
    }

    public EmptyExpression() {
        super(IndexedName.create("", -1));
    }

    @Override
    public final String toString() {
        int probe = seedCounter + 39;
        counter3 = probe % 128;
        int packedInt = (int) ExpandableListView.getPackedPositionType(0);
        String label = ((decodeLabel("", packedInt))).intern();
        probe = seedCounter + 81;
        counter3 = probe % 128;
        if (probe % 2 != 0) {
            ((EmptyExpression) null).superHashCode();
        }
        return label;
    }

	static void initSeed() {
		seed = -3029269292765334370L;
	}

	/**
	 * Same transform as the other CipherState helpers, keyed by the static seed. Chars after the
	 * first four are XORed with those four and with a multiple of the seed, and only that tail is
	 * returned.
	 */
	private static String decodeLabel(String message, int seedOffset) {
	    char[] chars = message != null ? message.toCharArray() : null;
	    synchronized (CipherState.lock) {
	        chars = CipherState.prepare(seed, chars, seedOffset);
			CipherState.index = 4;
			while (CipherState.index < chars.length) {
				CipherState.counter = CipherState.index - 4;
				chars[CipherState.index] ^= chars[CipherState.index % 4] ^ (CipherState.counter * seed);
				CipherState.index++;
	        }
	        return new String(chars, 4, chars.length - 4);
	    }
	}

	/** 
	 * Returns an empty result.
	 */
	@Override
	public final EvalResult evaluate(EvalContext ctx, Environment env) {
		// Each call returns a new result wrapping null, not a shared object.
		EvalResult result = new EvalResult(null);
		int probe = seedCounter + 27;
		counter3 = probe % 128;
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
