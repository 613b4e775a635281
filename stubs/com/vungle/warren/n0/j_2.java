package com.vungle.warren.n0;

import java.util.function.Supplier;

/** Stand-in for the Vungle SDK: a store that holds nothing, so what it loads is absent. */
public class j_2 {
	public <T> Supplier<T> load(String id, Class<T> type) {
		return () -> null;
	}
}
