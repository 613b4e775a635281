package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

/**
 * Stand-in for a JS object of the native engine: here only the global object, whose set binds a
 * Java object under a name so that scripts call its public methods (through Rhino).
 */
public class JavaScriptObject {
	private final QuackContext context;

	JavaScriptObject(QuackContext context) {
		this.context = context;
	}

	public void set(String name, Object value) {
		synchronized (context) {
			context.enter();
			try {
				ScriptableObject.putProperty(context.scope, name, Context.javaToJS(value, context.scope));
			} finally {
				Context.exit();
			}
		}
	}
}
