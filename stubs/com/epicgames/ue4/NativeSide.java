package com.epicgames.ue4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the engine's native side: the shadows beside this file hand it every native call
 * of the bridges, and it keeps them in order for the example and the tests.
 */
public class NativeSide {
	public static final List<Call> calls = new ArrayList<>();

	public static void record(String name, Object... args) {
		calls.add(new Call(name, args));
	}

	public static class Call {
		public final String name;
		public final Object[] args;

		Call(String name, Object[] args) {
			this.name = name;
			this.args = args;
		}

		@Override
		public String toString() {
			return name + Arrays.deepToString(args);
		}
	}
}
