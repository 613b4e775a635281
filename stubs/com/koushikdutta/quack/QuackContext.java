package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

/**
 * Stand-in for the native JS engine: hands each script to Rhino, interpreted, in one global scope
 * kept between evaluations. JS booleans come back as Boolean, strings as String, numbers as
 * Integer when whole (as 'abc'.length) and Double otherwise, undefined and null as null; a script error is thrown as Rhino's RuntimeException. Calls
 * may come from any thread and run one at a time; after close every call throws.
 */
public class QuackContext {
	final Scriptable scope;
	private boolean closed;

	private QuackContext() {
		Context context = Context.enter();
		try {
			scope = context.initStandardObjects();
		} finally {
			Context.exit();
		}
	}

	public static QuackContext create() {
		return new QuackContext();
	}

	public synchronized Object evaluate(String script) {
		Context context = enter();
		try {
			Object value = context.evaluateString(scope, script, "script", 1, null);
			if (value instanceof Wrapper) {
				value = ((Wrapper) value).unwrap();
			}
			if (value instanceof CharSequence) {
				return value.toString();
			}
			return value == null || value instanceof Undefined ? null : value;
		} finally {
			Context.exit();
		}
	}

	public JavaScriptObject getGlobalObject() {
		return new JavaScriptObject(this);
	}

	public synchronized void close() {
		closed = true;
	}

	/** Enters a Rhino context for the calling thread; the caller exits it. */
	Context enter() {
		if (closed) {
			throw new IllegalStateException("context is closed");
		}
		Context context = Context.enter();
		context.setOptimizationLevel(-1);
		return context;
	}
}
