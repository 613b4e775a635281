/*
 * Checks that one JsEngine keeps its global state across shared loads and synchronous and
 * asynchronous evaluation, and exposes Java objects to scripts. It also checks that each failure
 * comes back as null or false and is reported once to the error listeners.
 */
package com.draratix.android.sdk.core.js;

import static com.draratix.android.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsEngineTest {
	/**
	 * Public, so the engine can reach the object and its method from script.
	 */
	public static class Greeter {
		public String greet(String name) {
			return "hello " + name;
		}
	}

	@Test
	public void evaluatesInOneKeptStateReportsFailuresAndExposesObjects() throws Exception {
		JsEngine engine = JsEngineFactory.createJsEngine();
		List<String> errors = new ArrayList<>();
		// Every error message the engine reports is added to this list, and the count is checked
		// at the end.
		engine.addListener(errors::add);

		assertEquals(true, await(c -> engine.loadSharedJS("var shared = {n: 1.5};", c)));
		await(c -> engine.evaluate("shared.n += 1;", c));
		// The shared value went from 1.5 to 2.5 through evaluate, so state persists between calls.
		assertEquals(2.5, await(c -> engine.evaluateForResponse("shared.n", c)));
		assertEquals("n=2.5", engine.evaluateSync("'n=' + shared.n"));
		engine.exposeObject(new Greeter(), "greeter");
		assertEquals("hello js", engine.evaluateSync("greeter.greet('js')"));

		// Four failures follow: a thrown error in each mode, a reference to an undefined name and
		// a syntax error. They give null, null, nothing and false, and each one is reported.
		assertNull(engine.evaluateSync("throw new Error('sync')"));
		assertNull(await(c -> engine.evaluateForResponse("throw new Error('async')", c)));
		await(c -> engine.evaluate("missing.name", c));
		assertEquals(false, await(c -> engine.loadSharedJS("}", c)));
		assertEquals(4, errors.size());
		assertTrue(errors.get(0).contains("sync"));
		engine.close();
	}
}
